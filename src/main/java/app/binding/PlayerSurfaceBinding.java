/*
 * Declares the playback screen binding. It nests the player controls binding as playerLayout
 * beside a surface, a loading spinner and a message text, with a title variable filled by
 * setTitle.
 */
package app.binding;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class PlayerSurfaceBinding extends ViewDataBinding{

  public String mTitle;

  /**
   * Typed as the abstract controls base, so any subclass of it can be nested here.
   */
  @NonNull
  public final AndroidPlayerControllerBindingBase playerLayout;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final AppCompatTextView messageText;

  public PlayerSurfaceBinding(Object _bindingComponent, View _root, AndroidPlayerControllerBindingBase playerLayout,
      SurfaceView surfaceView, SpinKitView loadingView, AppCompatTextView messageText) {
    // Unlike the other bindings here, this passes 1, so ViewDataBinding tracks one observable
    // field.
    super(_bindingComponent,_root,1);
    this.playerLayout = playerLayout;
    this.surfaceView = surfaceView;
    this.loadingView = loadingView;
    this.messageText = messageText;
  }

  public abstract void setTitle(@Nullable String Title);

}
