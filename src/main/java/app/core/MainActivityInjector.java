/*
 * Context-available listener that injects the main activity at most once. It sets the activity's
 * injected flag before injecting, so a repeat callback, including one during injection, does
 * nothing. It casts to MainActivity, so any other BaseActivity subclass fails with
 * ClassCastException.
 */
package app.core;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalvavia.mytv.MainActivity;

public final class MainActivityInjector implements OnContextAvailableListener {
    public final BaseActivity activity;

    public MainActivityInjector(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseActivity act = this.activity;
        if(!act.injected) {
            act.injected = true;
            ((MainActivityInjection)act.generatedComponent()).injectMainActivity((MainActivity) act);
        }
    }
}
