package com.jalvavia.base;

import androidx.lifecycle.ViewModel;

import eg.d_2;

import zf.a0_2;
import zf.p0_2;

/**
 * Each instance builds its scope on a new job, so scopes never share cancellation.
 */
public class BaseVM extends ViewModel {
    public final d_2 viewModelScope;

    public BaseVM() {
        p0_2 job = new p0_2(null);
        this.viewModelScope = androidx.fragment.app.p0_2.n(a0_2.b.plus(job));
    }

    @Override
    public final void onCleared() {
        androidx.fragment.app.p0_2.r(this.viewModelScope);
    }
}
