package com.jalvavia.mytv.ui.series.info;

import com.jalvavia.tvmanager.data.series.Series;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine SeriesInfoObserver launches for a series: it keeps the favourite button in step with the store. */
public final class CollectFavouriteJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final SeriesInfoFragment fragment;
    private final Series series;

    public CollectFavouriteJob(SeriesInfoFragment fragment, Series series, Continuation<?> completion) {
        this.fragment = fragment;
        this.series = series;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return SeriesInfoExtrasKt.favouriteOf(fragment, series, continuation);
    }
}
