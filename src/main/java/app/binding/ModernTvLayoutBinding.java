/*
 * Declares the TV screen binding. It exposes the channel and EPG lists, an info bar and texts for
 * the channel name and number, plus an mChannel variable that setChannel fills. Subclasses also
 * supply clearState.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textview.MaterialTextView;
import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.ui.tv.infobar.InfoBar;
import com.jalvavia.tvmanager.data.Channel;

public abstract class ModernTvLayoutBinding extends ViewDataBinding{

  /**
   * Null until setChannel stores a channel.
   */
  public Channel mChannel;

  @NonNull
  public final SmartListView channelList;

  @NonNull
  public final MaterialTextView channelNameText;

  @NonNull
  public final InfoBar infoBar;

  @NonNull
  public final MaterialTextView channelNumberText;

  @NonNull
  public final SmartListView epgList;

  /**
   * The parameters mix lists, texts, a player view, the info bar and a spinner in one fixed order,
   * and arguments must follow it exactly.
   */
  public ModernTvLayoutBinding(Object _bindingComponent, View _root, SmartListView channelList,
      MaterialTextView channelNameText, PlayerView exoplayer, InfoBar infoBar,
      MaterialTextView channelNumberText, SpinKitView loadingLayout, SmartListView epgList) {
    // The 0 means ViewDataBinding tracks no observable fields here.
    super(_bindingComponent,_root,0);
    this.channelList = channelList;
    this.channelNameText = channelNameText;
    this.infoBar = infoBar;
    this.channelNumberText = channelNumberText;
    this.epgList = epgList;
  }

  public abstract void setChannel(@Nullable Channel Channel);

  public abstract void clearState();

}
