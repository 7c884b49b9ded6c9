package je;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** R8 name of Hilt's FragmentGetContextFix. */
public final class a_2 {
    public static boolean a(android.content.Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public interface a_3 extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    }
}
