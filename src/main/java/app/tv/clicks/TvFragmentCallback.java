/*
 * Single-method callback that hands a TvFragment to its implementer.
 */
package app.tv.clicks;

import com.jalvavia.mytv.ui.tv.TvFragment;

public interface TvFragmentCallback {
    void onFragment(TvFragment tvFragment);
}
