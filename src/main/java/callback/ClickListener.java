package callback;

import android.view.View;

/** A binding's click listener: hands the click to the binding with the id it was made with. */
public final class ClickListener implements View.OnClickListener {
    public interface Listener {
        void onClick(int sourceId);
    }

    private final Listener listener;
    private final int sourceId;

    public ClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId);
    }
}
