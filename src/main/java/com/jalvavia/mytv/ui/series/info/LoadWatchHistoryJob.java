/*
 * Adapts watchHistoryOf to a coroutine body that takes a scope and a continuation, carrying the
 * fragment, series and history it was built with.
 */
package com.jalvavia.mytv.ui.series.info;

import com.jalvavia.tvmanager.data.series.Series;
import com.jalvavia.tvmanager.data.series.SeriesHistory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine SeriesHistoryObserver launches for each history: it looks up the episode's saved position. */
public final class LoadWatchHistoryJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final SeriesInfoFragment fragment;
    private final Series series;
    private final SeriesHistory history;

    public LoadWatchHistoryJob(SeriesInfoFragment fragment, Series series, SeriesHistory history,
                               Continuation<?> completion) {
        this.fragment = fragment;
        this.series = series;
        this.history = history;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The Kotlin suspend function receives the continuation as an extra last argument. Its
        // result, which may be the suspension marker, is returned unchanged.
        return SeriesInfoExtrasKt.watchHistoryOf(fragment, series, history, continuation);
    }
}
