/*
 * Holds six buttons for a layout with no bound variables. It passes 0 tracked fields to
 * ViewDataBinding and adds no setters.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonsBinding extends ViewDataBinding{
    /**
     * The same value 0 is used by ProfileBinding's VIEW_TYPE.
     */
    public static final int VIEW_TYPE = 0;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final MaterialButton fifthButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton sixthButton;

  @NonNull
  public final MaterialButton thirdButton;

  /**
   * The parameters run first, fourth, fifth, second, sixth, third, so callers must follow this
   * list, not the button numbering.
   */
  public ButtonsBinding(Object _bindingComponent, View _root, MaterialButton firstButton,
      MaterialButton fourthButton, MaterialButton fifthButton, MaterialButton secondButton,
      MaterialButton sixthButton, MaterialButton thirdButton) {
    super(_bindingComponent,_root,0);
    this.firstButton = firstButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.secondButton = secondButton;
    this.sixthButton = sixthButton;
    this.thirdButton = thirdButton;
  }
}
