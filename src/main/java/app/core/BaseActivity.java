package app.core;

import androidx.lifecycle.n0_2;

import java.util.Objects;

public abstract class BaseActivity extends androidx.appcompat.app.c implements oe.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public BaseActivity() {
        this.l(new MainActivityInjector(this));
    }

    @Override
    public final Object a() {
        // Double-checked locking: volatile makes the unlocked read see a fully built manager, and
        // the lock ensures only one is created.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }

        return this.componentManager.a();
    }

    @Override
    public final n0_2.b_2 b() {
        // The default factory must not be null; requireNonNull below throws if it is.
        n0_2.b_2 defaultFactory = super.b();
        le.a_2.c activityComponentBuilder = ((le.a_2.a_3) d8.a_2.y(le.a_2.a_3.class, this)).a();
        if (getIntent() != null) {
            getIntent().getExtras();
        }
        return new le.d_2(activityComponentBuilder.a, Objects.requireNonNull(defaultFactory), activityComponentBuilder.b);
    }
}
