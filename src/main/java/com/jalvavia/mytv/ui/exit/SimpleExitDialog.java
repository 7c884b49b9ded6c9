/*
 * Simple exit prompt on the same layout as the player prompt. The description text is left as the
 * layout sets it. "Yes" goes to a SimpleExitClickListener bound to this dialog.
 */
package com.jalvavia.mytv.ui.exit;

import com.jalvavia.base.BaseDialogFragment;
import com.jalvavia.mytv.formula_mobile.mobile.R;

import java.util.LinkedHashMap;

import binding.FragmentSimpleExitDialogBinding;

import listeners.DismissClickListener;
import listeners.SimpleExitClickListener;

public final class SimpleExitDialog extends BaseDialogFragment<FragmentSimpleExitDialogBinding> {

    public LinkedHashMap findViewCache = new LinkedHashMap<>();

    public SimpleExitDialog() {
        super(R.layout.fragment_simple_exit_dialog);
    }


    @Override
    public final void onViewSetup() {
        // DismissClickListener is built with only an int and no reference to this dialog.
        binding.no.setOnClickListener(new DismissClickListener(0));
        binding.yes.setOnClickListener(new SimpleExitClickListener(0,this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public final void clearFindViewByIdCache() {
        findViewCache.clear();
    }

    public static final int INITIAL_INDEX = 0;
}
