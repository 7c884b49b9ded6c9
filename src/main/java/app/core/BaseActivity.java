/*
 * Activity base that creates its Hilt activity component on first use and builds its default
 * view-model factory from that component. The constructor registers a MainActivityInjector, which
 * calls generatedComponent when a context becomes available, so the component manager usually
 * exists before any other caller asks for it.
 */
package app.core;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Objects;

public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by MainActivityInjector so injection runs at most once for this activity instance.
     */
    public boolean injected = false;
    public BaseActivity() {
        this.addOnContextAvailableListener(new MainActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under the lock stops two threads from each creating a
        // manager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        le.a_2.c activityComponentBuilder = EntryPoints.get(this, le.a_2.a_3.class).a();
        if (getIntent() != null) {
            getIntent().getExtras();
        }
        // The Hilt factory wraps the superclass default factory and takes fields a and b of the
        // object read through the entry point; requireNonNull throws at once if the superclass
        // returned null.
        return new HiltViewModelFactory(activityComponentBuilder.a, Objects.requireNonNull(defaultFactory), activityComponentBuilder.b);
    }
}
