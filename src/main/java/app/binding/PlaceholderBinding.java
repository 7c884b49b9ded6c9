/*
 * Minimal binding with no views or variables. It takes the root first and the component second,
 * and passes them to ViewDataBinding with no tracked fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding{

  public PlaceholderBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent,_root,0);
  }

}
