package app.ui.callbacks;

import com.jalvavia.mytv.ui.loading.LoadingFragment;

/**
 * Receives the loading fragment that produced the result, so the implementer can act on it.
 */
public interface LoadingCallback {

    void onLoadingResult(LoadingFragment fragment);
}
