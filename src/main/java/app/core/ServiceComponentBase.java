package app.core;

/**
 * Abstract base with no members; subclasses implement be.a_2 and oe.a_2.
 */
public abstract class ServiceComponentBase implements be.a_2, oe.a_2 {

}
