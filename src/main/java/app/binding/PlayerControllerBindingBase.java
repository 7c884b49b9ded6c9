/*
 * Holds the player controls' views twice: once under descriptive names and once under the names
 * the presenter reads. The constructor fills both sets from the same arguments, so each alias is
 * the same view object as its descriptive field. movie and player are public and nullable, while
 * subclasses implement setPlayer and setMovie. setVariable accepts no variable by id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.player.ExoPlayerControls;
import com.jalvavia.tvmanager.data.movie.Movie;

/**
 * Base of the player_controller binding (the ExoPlayer screens' controls): the views, the movie and
 * the controls presenter; the short names are the ones the presenter uses for the buttons.
 */
public abstract class PlayerControllerBindingBase extends ViewDataBinding {
    @Nullable public Movie movie;
    @Nullable public ExoPlayerControls player;

    /**
     * All of these are final and assigned only in the constructor, each from the parameter in the
     * matching position.
     */
    public final MaterialButton audiosButton, forwardButton, infoButton, nextButton, pauseButton, playButton, rewindButton,
            sizesButton, refreshButton, subtitlesButton;
    public final ConstraintLayout controllerLayout, rootLayout;
    public final AppCompatTextView currentTimeText, infoText, totalTimeText;
    public final RecyclerView recommendRecycler;
    public final DefaultTimeBar timeBar;

    /** The same views under the presenter's names: the panel, the times, play/pause and the other buttons. */
    public final ConstraintLayout layout;
    public final AppCompatTextView positionText, durationText;
    /**
     * The single-letter names carry no meaning of their own; their mapping to views is fixed only
     * by the constructor's assignments.
     */
    public final MaterialButton playPauseButton, r, u, v, y, A, C, E, F, G;

    protected PlayerControllerBindingBase(androidx.databinding.DataBindingComponent component, View root, MaterialButton audios,
            ConstraintLayout controllerLayout, AppCompatTextView currentTime, MaterialButton forward, MaterialButton info,
            AppCompatTextView infoText, ConstraintLayout rootLayout, MaterialButton next, MaterialButton pause,
            MaterialButton play, RecyclerView recommend, MaterialButton rewind, DefaultTimeBar timeBar,
            MaterialButton sizes, MaterialButton refresh, MaterialButton subtitles, AppCompatTextView totalTime) {
        // The 0 registers no observable local fields with ViewDataBinding.
        super(component, root, 0);
        this.audiosButton = audios;
        this.controllerLayout = controllerLayout;
        this.currentTimeText = currentTime;
        this.forwardButton = forward;
        this.infoButton = info;
        this.infoText = infoText;
        this.rootLayout = rootLayout;
        this.nextButton = next;
        this.pauseButton = pause;
        this.playButton = play;
        this.recommendRecycler = recommend;
        this.rewindButton = rewind;
        this.timeBar = timeBar;
        this.sizesButton = sizes;
        this.refreshButton = refresh;
        this.subtitlesButton = subtitles;
        this.totalTimeText = totalTime;
        // Aliases reuse the descriptive fields' arguments, so, for example, layout ==
        // controllerLayout, positionText == currentTimeText and durationText == totalTimeText.
        this.layout = controllerLayout;
        this.positionText = currentTime;
        this.durationText = totalTime;
        // playPauseButton is the pause argument, not play; the play button is reachable only as
        // playButton and A.
        this.playPauseButton = pause;
        // In order: r audios, u forward, v info, y next, A play, C rewind, E sizes, F refresh, G
        // subtitles. Swapping constructor arguments of type MaterialButton still compiles but
        // changes which view the presenter acts on.
        this.r = audios;
        this.u = forward;
        this.v = info;
        this.y = next;
        this.A = play;
        this.C = rewind;
        this.E = sizes;
        this.F = refresh;
        this.G = subtitles;
    }

    public abstract void setPlayer(@Nullable ExoPlayerControls player);

    public abstract void setMovie(@Nullable Movie movie);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so values arrive only through setPlayer and setMovie.
        return false;
    }
}
