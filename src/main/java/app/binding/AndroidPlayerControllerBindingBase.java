/*
 * Declares the player controls binding: seventeen final views handed in once by a subclass
 * constructor, plus the mMovie and mPlayerPresenter variables that the abstract setters fill. The
 * view fields never change after construction. The two variables stay null until their setters
 * run.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.player.AndroidPlayerControls;
import com.jalvavia.tvmanager.data.movie.Movie;

public abstract class AndroidPlayerControllerBindingBase extends ViewDataBinding{

  /**
   * Null until setMovie stores a value; null is allowed.
   */
  public Movie mMovie;

  /**
   * A subclass reads this at click time rather than during binding, so replacing it changes what
   * later presses act on.
   */
  public AndroidPlayerControls mPlayerPresenter;

  @NonNull
  public final MaterialButton audiosButton;

  @NonNull
  public final ConstraintLayout controllerLayout;

  @NonNull
  public final AppCompatTextView currentTimeText;

  @NonNull
  public final MaterialButton forwardButton;

  @NonNull
  public final MaterialButton infoButton;

  @NonNull
  public final AppCompatTextView infoTextView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton playPauseButton;

  @NonNull
  public final MaterialButton previousButton;

  @NonNull
  public final RecyclerView recommendRecycler;

  @NonNull
  public final MaterialButton rewindButton;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final MaterialButton sizesButton;

  @NonNull
  public final MaterialButton stopButton;

  @NonNull
  public final MaterialButton subtitlesButton;

  @NonNull
  public final AppCompatTextView totalTimeText;

  /**
   * A subclass must pass its casts in exactly this parameter order. Two MaterialButtons swapped
   * here would still compile but attach the wrong view to the field.
   */
  public AndroidPlayerControllerBindingBase(Object _bindingComponent, View _root, MaterialButton audiosButton,
      ConstraintLayout controllerLayout, AppCompatTextView currentTimeText,
      MaterialButton forwardButton, MaterialButton infoButton, AppCompatTextView infoTextView,
      ConstraintLayout rootLayout, MaterialButton nextButton, MaterialButton playPauseButton,
      MaterialButton previousButton, RecyclerView recommendRecycler, MaterialButton rewindButton,
      AppCompatSeekBar seekBar, MaterialButton sizesButton, MaterialButton stopButton,
      MaterialButton subtitlesButton, AppCompatTextView totalTimeText) {
    // The 0 tells ViewDataBinding that no observable fields are tracked for this layout.
    super(_bindingComponent,_root,0);
    this.audiosButton = audiosButton;
    this.controllerLayout = controllerLayout;
    this.currentTimeText = currentTimeText;
    this.forwardButton = forwardButton;
    this.infoButton = infoButton;
    this.infoTextView = infoTextView;
    this.rootLayout = rootLayout;
    this.nextButton = nextButton;
    this.playPauseButton = playPauseButton;
    this.previousButton = previousButton;
    this.recommendRecycler = recommendRecycler;
    this.rewindButton = rewindButton;
    this.seekBar = seekBar;
    this.sizesButton = sizesButton;
    this.stopButton = stopButton;
    this.subtitlesButton = subtitlesButton;
    this.totalTimeText = totalTimeText;
  }

  /**
   * Implementations store the value and schedule a rebind; null is accepted, as the annotation
   * allows.
   */
  public abstract void setMovie(@Nullable Movie Movie);

  public abstract void setPlayerPresenter(@Nullable AndroidPlayerControls PlayerPresenter);

}
