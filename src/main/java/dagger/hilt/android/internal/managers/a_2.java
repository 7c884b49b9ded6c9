package dagger.hilt.android.internal.managers;

import android.app.Activity;

/** R8 name of Hilt's ActivityComponentManager: {@code a()} is generatedComponent(). */
public class a_2 extends ActivityComponentManager {
    public a_2(Activity activity) {
        super(activity);
    }

    public Object a() {
        return generatedComponent();
    }

    public interface a_3 extends ActivityComponentBuilderEntryPoint {
    }
}
