/*
 * Binds one episode row: setEpisode stores the episode and binds it at once, so the episode's name
 * is in the text view before the call returns.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.model.series.Episode;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for item_episode.xml: one episode's name. */
public class ItemEpisodeBinding extends HandBinding {
    @NonNull public final AppCompatTextView textItem;
    @Nullable public Episode episode;

    public ItemEpisodeBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        textItem = root.findViewById(R.id.text_item);
    }

    public void setEpisode(@Nullable Episode episode) {
        this.episode = episode;
        changed();
        // executePendingBindings runs bind synchronously instead of waiting for the rebind that
        // changed requested. A null episode clears the text.
        executePendingBindings();
    }

    @Override
    protected void bind() {
        textItem.setText(episode == null ? null : episode.episodeName);
    }
}
