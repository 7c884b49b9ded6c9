/*
 * View-model scope component type that exposes the entry point through which HiltViewModelFactory
 * gets view-model factories.
 */
package app.core;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
