package app.core;

import com.jalvavia.mytv.MainActivity;

/**
 * BaseActivity.generatedComponent() must return an object of this type, because MainActivityInjector casts to it.
 */
public interface MainActivityInjection {
    void injectMainActivity(MainActivity mainActivity);
}
