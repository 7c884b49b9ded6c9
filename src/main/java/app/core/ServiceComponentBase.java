package app.core;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Abstract base with no members; subclasses implement ServiceComponent and GeneratedComponent.
 */
public abstract class ServiceComponentBase implements ServiceComponent, GeneratedComponent {

}
