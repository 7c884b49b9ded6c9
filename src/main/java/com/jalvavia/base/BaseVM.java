/*
 * View model base whose viewModelScope combines the IO dispatcher with its own Job, so its
 * coroutines run off the main thread; onCleared passes that scope to p0_2.r.
 */
package com.jalvavia.base;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public class BaseVM extends ViewModel {
    public final CoroutineScope viewModelScope;

    public BaseVM() {
        CompletableJob job = JobKt.Job(null);
        this.viewModelScope = androidx.fragment.app.p0_2.n(Dispatchers.getIO().plus(job));
    }

    @Override
    public final void onCleared() {
        androidx.fragment.app.p0_2.r(this.viewModelScope);
    }
}
