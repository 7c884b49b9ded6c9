/*
 * Application base that owns the singleton Hilt component and injects the application before
 * normal startup. The component manager holds a supplier that builds an AppComponent from new
 * module instances. generatedComponent hands back what the manager produces, and onCreate asks for
 * it first, so the build happens no later than application creation.
 */
package app.core;

import android.app.Application;

import androidx.fragment.app.p0_2;

import com.jalvavia.di.module.RetrofitModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;
import com.jalvavia.mytv.MyTvApplication;

import zf.v;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The modules are created inside get, so they exist only once the manager calls the supplier.
     * Several variables share a type (four are r9.b_2, three are v), so swapping two of them in
     * the AppComponent call still compiles; the argument order must follow the AppComponent
     * constructor.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        public final AppComponent get() {
            me.a_2 appContextModule = new me.a_2(BaseApplication.this);
            p0_2 prefModule = new p0_2();
            r9.b_2 epgDaoModule = new r9.b_2();
            r9.b_2 iptvDaoModule = new r9.b_2();
            cb.b_2 iptvDatabaseModule = new cb.b_2();
            r9.b_2 databaseModule = new r9.b_2();
            androidx.activity.n_2 savedStateHandleModule = new androidx.activity.n_2();
            v workerModule = new v();
            v dispatcherModule = new v();
            r9.b_2 microImageModule = new r9.b_2();
            RetrofitModule retrofitModule = new RetrofitModule();
            r9.b_2 chuckModule = new r9.b_2();
            p0_2 encryptionModule = new p0_2();
            v networkModule = new v();
            g6.a_2 playerModule = new g6.a_2();
            return new AppComponent(prefModule, appContextModule, epgDaoModule, iptvDaoModule, iptvDatabaseModule, databaseModule, savedStateHandleModule, workerModule, dispatcherModule, microImageModule, retrofitModule, chuckModule, encryptionModule, networkModule, playerModule);
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    /**
     * Injecting before super.onCreate means a subclass that calls super.onCreate first already
     * sees its fields set. The cast requires the running application to be a MyTvApplication,
     * otherwise a ClassCastException is thrown here.
     */
    @Override
    public void onCreate() {
        ((ApplicationInjection)this.generatedComponent()).injectApplication((MyTvApplication)this);
        super.onCreate();
    }
}
