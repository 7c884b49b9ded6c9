/*
 * Wires the player's control bar to an AndroidPlayerControls object. The constructor finds every
 * view and attaches click handlers to play/pause, stop, forward and rewind. Each handler reads
 * mPlayerControls when it is clicked and does nothing while it is null. The movie set through
 * setMovie reaches the screen through the inherited rebind, which writes only the movie's name,
 * while subtitle lines go straight to their view. Buttons r, v, y, A, E and G get no handler here.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.mytv.player.AndroidPlayerControls;
import com.jalvavia.tvmanager.data.movie.Movie;

/**
 * Hand-written stand-in for the binding generated for player_android_controller.xml: the
 * MediaPlayer screens' controls. The buttons drive the controls presenter; the short-named fields
 * are the buttons under the presenter's (R8) names.
 */
public class PlayerAndroidControllerBinding extends app.binding.PlayerControlsBinding {
    @NonNull public final ConstraintLayout layout;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;
    @NonNull public final AppCompatTextView positionText;
    @NonNull public final AppCompatTextView durationText;
    @NonNull public final AppCompatSeekBar seekBar;
    @NonNull public final AppCompatTextView infoText;
    @NonNull public final RecyclerView recommendList;
    @NonNull public final MaterialButton playPauseButton;
    @NonNull public final MaterialButton audioButton;
    @NonNull public final MaterialButton subtitleButton;
    /** audios, forward, info, next, previous, rewind, sizes, stop, subtitles. */
    @NonNull public final MaterialButton r, u, v, y, A, C, E, F, G;
    @Nullable public Movie mMovie;
    /**
     * Read on every click, so it can be supplied or replaced after construction. Setting it does
     * not trigger a rebind.
     */
    @Nullable public AndroidPlayerControls mPlayerControls;

    public PlayerAndroidControllerBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        layout = root.findViewById(R.id.controller_layout);
        titleText = root.findViewById(R.id.movie_title);
        subtitleText = root.findViewById(R.id.subtitle_text);
        positionText = root.findViewById(R.id.current_time);
        durationText = root.findViewById(R.id.total_time);
        seekBar = root.findViewById(R.id.seekbar);
        infoText = root.findViewById(R.id.info_text);
        recommendList = root.findViewById(R.id.recommend_recycler);
        playPauseButton = root.findViewById(R.id.play_button);
        r = root.findViewById(R.id.audios);
        u = root.findViewById(R.id.forward_button);
        v = root.findViewById(R.id.info);
        y = root.findViewById(R.id.next_button);
        A = root.findViewById(R.id.previous_button);
        C = root.findViewById(R.id.rewind_button);
        E = root.findViewById(R.id.sizes);
        F = root.findViewById(R.id.stop_button);
        G = root.findViewById(R.id.subtitles);
        // audioButton and subtitleButton are the same views as r and G, so a listener set through
        // one name replaces a listener set through the other.
        audioButton = r;
        subtitleButton = G;
        playPauseButton.setOnClickListener(view -> {
            if (mPlayerControls != null) {
                mPlayerControls.togglePlayback();
                // The icon is refreshed right after the toggle, so it follows the new playback
                // state at once.
                mPlayerControls.updatePlayPauseIcon();
            }
        });
        F.setOnClickListener(view -> {
            if (mPlayerControls != null) mPlayerControls.stopPlayback();
        });
        // Forward and rewind each move by 10000 ms, that is ten seconds, in either direction.
        u.setOnClickListener(view -> seekBy(10000L));
        C.setOnClickListener(view -> seekBy(-10000L));
    }

    /** Moves the playback by the given milliseconds; no position (no player) passes null on. */
    private void seekBy(long millis) {
        if (mPlayerControls == null) return;
        Long position = mPlayerControls.getPosition();
        // Forward from position 65000 gives seekTo(75000); rewind from 65000 gives seekTo(55000).
        mPlayerControls.seekTo(position != null ? position + millis : null);
    }

    public void setMovie(@Nullable Movie movie) {
        mMovie = movie;
        // Only the movie's name is written at rebind; mMovie itself stays readable by callers.
        changed();
    }

    public void setPlayerControls(@Nullable AndroidPlayerControls controls) {
        // Stores the controls only; the click handlers pick up the new value on their next click.
        mPlayerControls = controls;
    }

    /** Shows the current subtitle line. */
    public void setSubtitleText(@Nullable CharSequence text) {
        // Written straight to the view rather than through the rebind, so the line changes at
        // once.
        subtitleText.setText(text);
    }

    @Override
    protected void bind() {
        // A null movie clears the title.
        titleText.setText(mMovie == null ? null : mMovie.name);
    }
}
