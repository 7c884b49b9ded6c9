/*
 * Data-binding mapper for three custom-view layouts, each tied to its generated binding class.
 * LayoutTags turns a root view's tag into a layout resource id, layoutIds turns that id into an
 * internal type from 1 to 3, and b builds the binding for that type after checking the tag; a
 * lists two further mappers. For example, d("layout/layout_smart_button_0") gives
 * R.layout.layout_smart_button, whose type is 2, and b on a view with that tag returns a
 * SmartButtonBinding.
 */
package com.jalvavia.customview;

import android.support.v4.media.b_2;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.mytv.formula_mobile.mobile.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.PlayerControllerBinding;
import databinding.SmartButtonBinding;
import databinding.SmartListViewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds;

    public static final class LayoutTags {
        public static final HashMap<String, Integer> tagToLayoutId;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(3);
            tagToLayoutId = hashMap;
            hashMap.put("layout/layout_player_controller_0", Integer.valueOf(R.layout.layout_player_controller));
            hashMap.put("layout/layout_smart_button_0", Integer.valueOf(R.layout.layout_smart_button));
            hashMap.put("layout/layout_smart_list_view_0", Integer.valueOf(R.layout.layout_smart_list_view));
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(3);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.layout_player_controller, 1);
        sparseIntArray.put(R.layout.layout_smart_button, 2);
        sparseIntArray.put(R.layout.layout_smart_list_view, 3);
    }

    @Override
    public final List<DataBinderMapper> a() {
        // The list holds the library's base-adapter mapper first and then the mapper from
        // com.jalvavia.base.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.jalvavia.base.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding b(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id not in the table, so a layout this mapper does
        // not know yields null instead of an error.
        int type = layoutIds.get(layoutId);
        if (type <= 0) {
            return null;
        }
        // A known layout must carry its tag, and it must be that layout's own tag: a smart-button
        // view tagged with the player-controller tag throws IllegalArgumentException.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (type == 1) {
            if ("layout/layout_player_controller_0".equals(tag)) {
                return new PlayerControllerBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for layout_player_controller is invalid. Received: ", tag));
        }
        if (type == 2) {
            if ("layout/layout_smart_button_0".equals(tag)) {
                return new SmartButtonBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for layout_smart_button is invalid. Received: ", tag));
        }
        if (type != 3) {
            return null;
        }
        if ("layout/layout_smart_list_view_0".equals(tag)) {
            return new SmartListViewBinding(view, component);
        }
        throw new IllegalArgumentException(b_2.f("The tag for layout_smart_list_view is invalid. Received: ", tag));
    }

    @Override
    public final ViewDataBinding c(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root layouts are never built here: every path returns null, after only checking
        // that the first view of a known layout has a tag.
        if (views.length != 0) {
            if (layoutIds.get(layoutId) > 0) {
                if (views[0].getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }
                return null;
            }
            return null;
        }
        return null;
    }

    @Override
    public final int d(String str) {
        Integer num;
        // A null tag, or one missing from the map, gives 0.
        if (str == null || (num = LayoutTags.tagToLayoutId.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
