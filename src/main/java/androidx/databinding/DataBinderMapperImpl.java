package androidx.databinding;

import android.view.View;

import com.jalvavia.mytv.formula_mobile.mobile.R;

import binding.FragmentSimpleExitDialogBinding;

/**
 * What the data binding compiler generates: DataBindingUtil instantiates this class by name. While
 * com.jalvavia.mytv.DataBinderMapperImpl waits for the bindings of the later screens (see
 * skipped-sources.txt), the layouts whose bindings exist are mapped here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new DataBinderMapper() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                if (layoutId == R.layout.fragment_simple_exit_dialog) {
                    return new FragmentSimpleExitDialogBinding(view, component);
                }
                return null;
            }

            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
                return null;
            }

            @Override
            public int getLayoutId(String tag) {
                return "layout/fragment_simple_exit_dialog_0".equals(tag) ? R.layout.fragment_simple_exit_dialog : 0;
            }

            @Override
            public String convertBrIdToString(int localId) {
                return null;
            }
        });
    }
}
