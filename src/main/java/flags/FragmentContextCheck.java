/*
 * Forwards to FragmentGetContextFix, reporting whether Hilt's fragment getContext fix is disabled
 * for this context.
 */
package flags;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** An alias of Hilt's FragmentGetContextFix. */
public final class FragmentContextCheck {
    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
