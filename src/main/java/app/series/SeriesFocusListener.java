/*
 * Focus listener that writes into the series fragment's isContentFocused field whether the watched
 * view has focus, overwriting it on every gain and every loss.
 */
package app.series;

import android.view.View;

import com.jalvavia.mytv.ui.series.BaseSeriesFragment;

import rf.f_2;

public final class SeriesFocusListener implements View.OnFocusChangeListener{

    public final BaseSeriesFragment fragment;
    public SeriesFocusListener(BaseSeriesFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        BaseSeriesFragment baseSeriesFragment = this.fragment;

        f_2.f("this$0", baseSeriesFragment);

        baseSeriesFragment.isContentFocused = hasFocus;
    }
}
