package app.core;

import com.jalvavia.mytv.MainActivity;

public final class MainActivityInjector implements a.b_2 {
    public final BaseActivity activity;

    public MainActivityInjector(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // The injected flag makes this run once; later calls leave the activity's members
        // untouched.
        BaseActivity act = this.activity;
        if(!act.injected) {
            act.injected = true;
            ((MainActivityInjection)act.a()).injectMainActivity((MainActivity) act);
        }
    }
}
