/*
 * Reuses the category row binding unchanged for modern channel rows: the same views, setRow and
 * setCategory, with the number view null when it is absent.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Hand-written stand-in for the binding generated for item_channel_modern.xml. */
public class ItemChannelModernBinding extends ItemCategoryBinding {
    public ItemChannelModernBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
    }
}
