package app.core;

/**
 * Abstract base with no members of its own.
 */
public abstract class ViewModelComponentBase implements le.d_2.a_2, oe.a_2 {
}
