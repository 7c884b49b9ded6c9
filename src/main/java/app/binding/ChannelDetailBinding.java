/*
 * Declares the channel detail binding. It keeps seventeen final views handed in by a subclass:
 * buttons, texts, a logo image and an info layout. It also has two variables, mChannel and
 * mPosition, that setChannel and setPosition fill.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.tvmanager.data.Channel;

public abstract class ChannelDetailBinding extends ViewDataBinding{

  @NonNull
  public final MaterialButton Record;

  @NonNull
  public final MaterialButton Reminder;

  @NonNull
  public final AppCompatTextView channelDescription;

  @NonNull
  public final MaterialButton channelFavorite;

  @NonNull
  public final MaterialButton channelLogo;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final MaterialButton lock;

  @NonNull
  public final MaterialButton more;

  @NonNull
  public final MaterialButton play;

  @NonNull
  public final MaterialButton share;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final MaterialButton detailsButton;

  @NonNull
  public final AppCompatTextView startTimeHead;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final MaterialButton watch;

  @NonNull
  public final MaterialButton zoom;

  /**
   * Null until setChannel stores a channel.
   */
  public Channel mChannel;

  /**
   * A primitive, so it reads 0 rather than null before setPosition is called.
   */
  public int mPosition;

  @NonNull
  public final MaterialButton cancelRecord;

  /**
   * The parameter order differs from the field order (for example logo comes after detailsButton),
   * so a subclass must pass views in exactly this order. Mixing up two MaterialButtons would still
   * compile.
   */
  public ChannelDetailBinding(Object _bindingComponent, View _root, MaterialButton Record,
      MaterialButton Reminder, AppCompatTextView channelDescription, MaterialButton channelFavorite,
      MaterialButton channelLogo, MaterialButton lock, MaterialButton more,
      MaterialButton play, MaterialButton share, ConstraintLayout infoLayout,
      MaterialButton detailsButton, AppCompatImageView logo, AppCompatTextView startTimeHead,
      AppCompatTextView timeText, ConstraintLayout headerLayout, MaterialButton watch,
      MaterialButton zoom, MaterialButton cancelRecord) {
    super(_bindingComponent,_root,0);
    this.Record = Record;
    this.Reminder = Reminder;
    this.channelDescription = channelDescription;
    this.channelFavorite = channelFavorite;
    this.channelLogo = channelLogo;
    this.lock = lock;
    this.more = more;
    this.play = play;
    this.share = share;
    this.infoLayout = infoLayout;
    this.detailsButton = detailsButton;
    this.logo = logo;
    this.startTimeHead = startTimeHead;
    this.timeText = timeText;
    this.watch = watch;
    this.zoom = zoom;
    this.cancelRecord = cancelRecord;
  }

  public abstract void setChannel(@Nullable Channel Channel);

  public abstract void setPosition(int Position);

}
