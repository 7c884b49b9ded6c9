package settingsinjector;

import com.jalvavia.mytv.ui.settings.hidecategory.TvCategoryHideListFragment;

/** What Hilt would generate as TvCategoryHideListFragment_GeneratedInjector. */
public interface TvCategoryHideListFragmentInjector {
    void injectTvCategoryHideListFragment(TvCategoryHideListFragment fragment);
}
