package a;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** R8 name of OnContextAvailableListener, with the context parameter stripped from {@code a()}. */
public interface b_2 extends OnContextAvailableListener {
    void a();

    @Override
    default void onContextAvailable(Context context) {
        a();
    }
}
