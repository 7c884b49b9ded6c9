/*
 * UI state that wraps a LoginState and takes its hash and text form from the wrapped value.
 */
package app.ui.state;

import app.mvi.UiState;

import rf.f_2;

public final class LoadingViewState implements UiState {

    public final LoginState loadingState;

    /**
     * The constructor accepts only the loading variant, so every instance holds a LoginLoading
     * even though the field is typed as the wider LoginState.
     */
    public LoadingViewState(LoginState.LoginLoading loginLoading) {
        f_2.f("loadingState", loginLoading);
        this.loadingState = loginLoading;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LoadingViewState)) {
            return false;
        }
        LoadingViewState other = (LoadingViewState) object;
        return f_2.a(this.loadingState, other.loadingState);
    }

    @Override
    public final int hashCode() {
        return this.loadingState.hashCode();
    }

    @Override
    public final String toString() {
        return "State(loadingState=" + this.loadingState + ")";
    }
}
