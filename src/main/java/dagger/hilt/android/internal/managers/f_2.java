package dagger.hilt.android.internal.managers;

import android.content.Context;

import androidx.fragment.app.Fragment;

/** R8 name of Hilt's FragmentComponentManager: {@code a()} is generatedComponent(), {@code c} findActivity. */
public class f_2 extends FragmentComponentManager {
    public f_2(Fragment fragment) {
        super(fragment);
    }

    public Object a() {
        return generatedComponent();
    }

    public static Context c(Context context) {
        return findActivity(context);
    }

    public interface a_2 extends FragmentComponentBuilderEntryPoint {
    }
}
