/*
 * Acts as one click listener for several screens, doing the action picked by kind and casting
 * target and payload to the types that action expects. Kind 0 hands the clicked movie and view to
 * the suggested-movie adapter's listener; kind 2 dismisses the player view; kind 1 and every other
 * kind flip the liked state of the current channel in the view model and in the channel adapter's
 * item. All but kind 0 then call the Function1 in target with Unit.
 */
package app.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.TvFragmentBinding;

import com.jalvavia.base.BaseFragment;
import com.jalvavia.mytv.ui.tv.BaseModernTvFragment;
import com.jalvavia.mytv.ui.tv.BaseTvFragment;
import com.jalvavia.mytv.ui.tv.base.BaseSagaTvFragment;
import com.jalvavia.tvmanager.data.Channel;
import com.jalvavia.tvmanager.data.movie.Movie;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// kind selects which of the click actions below this listener performs
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickHandler(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                SuggestedMovieAdapter adapter = (SuggestedMovieAdapter) target;
                Movie movie = (Movie) payload;
                // The listener is read at click time, so one set after this handler was made still
                // applies; when it is null the click does nothing.
                Function2<? super Movie, ? super View, Unit> listener = adapter.itemClickListener;
                if (listener != null) {
                    listener.invoke(movie, v);
                }
                return;
            }
            case 1: {
                Function1 callback = (Function1) target;
                BaseModernTvFragment fragment = (BaseModernTvFragment) payload;
                // A null or false isFavorite counts as not liked, so both become true; only
                // Boolean.TRUE flips to false.
                boolean newLiked = !Objects.equals(fragment.getPlayedChannel().isFavorite, Boolean.TRUE);
                fragment.getChannelVm().updateChannelLiked(newLiked, fragment.getPlayedChannel());
                // The adapter's item at channelPosition gets the same value as the view model
                // update, so the list agrees with it.
                fragment.getChannelAdapter().items.get(fragment.channelPosition).isFavorite = newLiked;
                callback.invoke(Unit.INSTANCE);
                return;
            }
            case 2: {
                Function1 callback = (Function1) target;
                BaseFragment fragment = (BaseTvFragment) payload;
                ViewDataBinding binding = fragment.binding;
                ((TvFragmentBinding) binding).playerView.dismiss();
                callback.invoke(Unit.INSTANCE);
                return;
            }
            default: {
                Function1 callback = (Function1) target;
                BaseSagaTvFragment fragment = (BaseSagaTvFragment) payload;
                Channel current = fragment.currentChannelData.data;
                // With no current channel newLiked is true and the view model call below is
                // skipped, yet the adapter item at the stored position is still set.
                boolean newLiked = !(current != null ? Objects.equals(current.isFavorite, Boolean.TRUE) : false);
                Channel channel = fragment.currentChannelData.data;
                if (channel != null) {
                    fragment.getChannelVm().updateChannelLiked(newLiked, channel);
                }
                fragment.getChannelTvAdapter().items.get(fragment.currentChannelData.position).data.isFavorite = newLiked;
                callback.invoke(Unit.INSTANCE);
                return;
            }
        }
    }
}
