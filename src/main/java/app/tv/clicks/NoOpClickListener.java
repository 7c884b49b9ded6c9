/*
 * Accepts clicks and does nothing with them beyond reading the BaseTvFragment companion value.
 */
package app.tv.clicks;

import android.view.View;

import com.jalvavia.mytv.ui.tv.BaseTvFragment;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int companion = BaseTvFragment.Companion;
    }
}
