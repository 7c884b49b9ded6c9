/*
 * Player exit prompt on the simple exit layout. It sets the description to the exit_player string,
 * sends "yes" to an ActionClickListener and "no" to a DialogDismissListener, and both listeners
 * are given this dialog.
 */
package com.jalvavia.mytv.ui.exit;

import com.jalvavia.base.BaseDialogFragment;
import com.jalvavia.mytv.formula_mobile.mobile.R;

import java.util.LinkedHashMap;

import binding.FragmentSimpleExitDialogBinding;

import listeners.DialogDismissListener;

import ui.listeners.ActionClickListener;

public final class PlayerExitDialog extends BaseDialogFragment<FragmentSimpleExitDialogBinding> {

    public LinkedHashMap findViewCache = new LinkedHashMap<>();

    public PlayerExitDialog() {
        super(R.layout.fragment_simple_exit_dialog);
    }


    @Override
    public final void onViewSetup() {
        binding.description.setText(p(R.string.exit_player));
        // The two listeners get different ints, 0 and 1, along with this dialog.
        binding.yes.setOnClickListener(new ActionClickListener(0,this));
        binding.no.setOnClickListener(new DialogDismissListener(1,this));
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

    public BaseDialogFragment<?> parentDialog;

    public static final int INITIAL_INDEX = 0;
}
