/*
 * Declares a profile row binding: detail and name texts inside a layout, and an mProfile variable
 * that setProfile fills.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.tvmanager.data.Profile;

public abstract class ProfileBinding extends ViewDataBinding{
    public static final int VIEW_TYPE = 0;

  public Profile mProfile;

  @NonNull
  public final AppCompatTextView detail;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView name;

  /**
   * The parameters put name after detail and layout last, which differs from the field order
   * above; arguments must follow the parameter list.
   */
  public ProfileBinding(Object _bindingComponent, View _root, AppCompatTextView detail,
      AppCompatTextView name, ConstraintLayout layout) {
    super(_bindingComponent,_root,0);
    this.detail = detail;
    this.name = name;
    this.layout = layout;
  }

  public abstract void setProfile(@Nullable Profile Profile);

}
