package components;

/** An alias of Hilt's GeneratedComponentManager. */
public interface GeneratedComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
