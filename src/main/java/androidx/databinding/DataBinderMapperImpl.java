/*
 * Maps the app's layout resource ids to the constructors of their bindings, so the data binding
 * runtime can build the right binding class for a layout it inflates or binds. A static block
 * fills two shared tables once, when the class loads: BINDINGS goes from layout id to constructor,
 * and TAGS goes from root-view tag to layout id. Each instance adds one inner mapper that only
 * reads those tables, and the merged base class asks it for each lookup. A layout left out of the
 * tables gets a null binding from getDataBinder and 0 from getLayoutId.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.jalvavia.mytv.formula_mobile.mobile.R;

import java.util.HashMap;
import java.util.function.BiFunction;

/**
 * What the data binding compiler generates: DataBindingUtil instantiates this class by name. While
 * com.jalvavia.mytv.DataBinderMapperImpl waits for the bindings of the later screens (see
 * skipped-sources.txt), the layouts whose bindings exist are mapped here, by the same tags.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * SparseArray keeps the int keys unboxed. Each value takes the inflated root view and the
     * binding component and returns a new binding.
     */
    private static final SparseArray<BiFunction<View, DataBindingComponent, ViewDataBinding>> BINDINGS = new SparseArray<>();
    /**
     * Keyed by the tag the data binding compiler puts on a layout's root view, so getLayoutId
     * misses any layout whose tag is not spelled exactly as built here.
     */
    private static final HashMap<String, Integer> TAGS = new HashMap<>();

    /**
     * Fills both tables from one call. The name must equal the layout file's name because the tag
     * is built from it: "item_movie" becomes "layout/item_movie_0".
     */
    private static void map(int layoutId, String name, BiFunction<View, DataBindingComponent, ViewDataBinding> create) {
        BINDINGS.put(layoutId, create);
        TAGS.put("layout/" + name + "_0", layoutId);
    }

    static {
        // The order of these calls does not matter, but a second map call for the same id or tag
        // silently replaces the first, as put does on both tables.
        map(R.layout.fragment_simple_exit_dialog, "fragment_simple_exit_dialog", binding.FragmentSimpleExitDialogBinding::new);
        map(R.layout.fragment_login, "fragment_login", binding.FragmentLoginBinding::new);
        map(R.layout.fragment_code_login, "fragment_code_login", binding.FragmentCodeLoginBinding::new);
        map(R.layout.fragment_loading, "fragment_loading", binding.FragmentLoadingBinding::new);
        map(R.layout.fragment_direct_loading, "fragment_direct_loading", binding.FragmentDirectLoadingBinding::new);
        map(R.layout.fragment_formula_connection_add, "fragment_formula_connection_add", binding.FragmentFormulaConnectionAddBinding::new);
        map(R.layout.fragment_portal_choice, "fragment_portal_choice", binding.FragmentPortalChoiceBinding::new);
        // Live TV screen
        map(R.layout.fragment_tv, "fragment_tv", binding.FragmentTvBinding::new);
        map(R.layout.layout_infobar, "layout_infobar", binding.LayoutInfobarBinding::new);
        map(R.layout.item_category, "item_category", binding.ItemCategoryBinding::new);
        map(R.layout.item_channel_modern, "item_channel_modern", binding.ItemChannelModernBinding::new);
        // Binding classes come from three packages, and the constructor reference alone picks the
        // class, whatever the layout or tag name says.
        map(R.layout.fragment_channel_menu, "fragment_channel_menu", databinding.FragmentChannelMenuBinding::new);
        map(R.layout.fragment_category_menu, "fragment_category_menu", databinding.FragmentCategoryMenuBinding::new);
        map(R.layout.fragment_pin, "fragment_pin", binding.FragmentPinBinding::new);
        map(R.layout.dialog_exit, "dialog_exit", databinding.DialogExitBinding::new);
        map(R.layout.fragment_add_category, "fragment_add_category", binding.FragmentAddCategoryBinding::new);
        map(R.layout.fragment_select_fav_category, "fragment_select_fav_category", databinding.FragmentSelectFavCategoryBinding::new);
        // settings
        map(R.layout.fragment_user_info, "fragment_user_info", binding.FragmentUserInfoBinding::new);
        // The class name need not follow the layout name: fragment_app_settings builds
        // SettingsBinding, and item_app_settings builds IconTextBinding, the binding
        // SettingsAdapter fills.
        map(R.layout.fragment_app_settings, "fragment_app_settings", app.binding.SettingsBinding::new);
        map(R.layout.item_app_settings, "item_app_settings", app.binding.IconTextBinding::new);
        map(R.layout.dialog_app_sub_settings, "dialog_app_sub_settings", binding.DialogAppSubSettingsBinding::new);
        map(R.layout.item_subsettings, "item_subsettings", binding.ItemSubsettingsBinding::new);
        map(R.layout.fragment_settings, "fragment_settings", binding.FragmentSettingsBinding::new);
        map(R.layout.fragment_tv_category_hide_list, "fragment_tv_category_hide_list", binding.FragmentTvCategoryHideListBinding::new);
        map(R.layout.fragment_movie_category_hide_list, "fragment_movie_category_hide_list", binding.FragmentMovieCategoryHideListBinding::new);
        map(R.layout.fragment_series_category_hide_list, "fragment_series_category_hide_list", binding.FragmentSeriesCategoryHideListBinding::new);
        map(R.layout.item_edit_category, "item_edit_category", binding.ItemEditCategoryBinding::new);
        map(R.layout.fragment_exit_save_dialog, "fragment_exit_save_dialog", binding.FragmentExitSaveDialogBinding::new);
        // EPG
        map(R.layout.fragment_epg_player, "fragment_epg_player", binding.FragmentEpgPlayerBinding::new);
        map(R.layout.fragment_epg_xtream, "fragment_epg_xtream", binding.FragmentEpgXtreamBinding::new);
        map(R.layout.fragment_header, "fragment_header", binding.FragmentHeaderBinding::new);
        map(R.layout.item_epg_date_xtream, "item_epg_date_xtream", binding.ItemEpgDateXtreamBinding::new);
        map(R.layout.item_epg_xtream, "item_epg_xtream", binding.ItemEpgXtreamBinding::new);
        // movies
        map(R.layout.fragment_movie, "fragment_movie", binding.FragmentMovieBinding::new);
        map(R.layout.layout_vod_header, "layout_vod_header", binding.LayoutVodHeaderBinding::new);
        map(R.layout.item_movie, "item_movie", binding.ItemMovieBinding::new);
        map(R.layout.item_season, "item_season", binding.ItemSeasonBinding::new);
        map(R.layout.item_track, "item_track", binding.ItemTrackBinding::new);
        map(R.layout.fragment_movie_search, "fragment_movie_search", binding.FragmentMovieSearchBinding::new);
        map(R.layout.fragment_movie_info, "fragment_movie_info", binding.FragmentMovieInfoBinding::new);
        // A lambda works the same as a constructor reference here. The view comes first and the
        // component second, matching the table's BiFunction.
        map(R.layout.player_controller, "player_controller", (v, c) -> new app.binding.PlayerControllerBinding(v, c));
        map(R.layout.layout_player_movie_info, "layout_player_movie_info", binding.LayoutPlayerMovieInfoBinding::new);
        map(R.layout.fragment_movie_player, "fragment_movie_player", binding.FragmentMoviePlayerBinding::new);
        map(R.layout.fragment_movie_player_choice, "fragment_movie_player_choice", binding.FragmentMoviePlayerChoiceBinding::new);
        // series
        map(R.layout.fragment_series, "fragment_series", app.binding.FragmentSeriesBinding::new);
        map(R.layout.layout_series_header, "layout_series_header", binding.LayoutSeriesHeaderBinding::new);
        map(R.layout.item_series, "item_series", binding.ItemSeriesBinding::new);
        map(R.layout.fragment_series_search, "fragment_series_search", binding.FragmentSeriesSearchBinding::new);
        map(R.layout.fragment_series_info, "fragment_series_info", binding.FragmentSeriesInfoBinding::new);
        map(R.layout.fragment_season, "fragment_season", binding.FragmentSeasonBinding::new);
        map(R.layout.fragment_episode, "fragment_episode", binding.FragmentEpisodeBinding::new);
        map(R.layout.item_episode, "item_episode", binding.ItemEpisodeBinding::new);
        map(R.layout.item_player_choice, "item_player_choice", binding.ItemPlayerChoiceBinding::new);
        map(R.layout.item_profile, "item_profile", binding.ItemProfileBinding::new);
        // EPG
        map(R.layout.fragment_series_player, "fragment_series_player", binding.FragmentSeriesPlayerBinding::new);
        map(R.layout.fragment_series_android_player, "fragment_series_android_player", binding.FragmentSeriesAndroidPlayerBinding::new);
        map(R.layout.item_horizontal_episode, "item_horizontal_episode", binding.ItemHorizontalEpisodeBinding::new);
        // fragment_movie_android_player builds PlayerFullscreenBinding, another class not named
        // after its layout.
        map(R.layout.fragment_movie_android_player, "fragment_movie_android_player", (v, c) -> new app.binding.PlayerFullscreenBinding(v, c));
        map(R.layout.player_android_controller, "player_android_controller", binding.PlayerAndroidControllerBinding::new);
        // A layout absent from this block inflates with no binding from this mapper.
        map(R.layout.item_suggested_movie, "item_suggested_movie", binding.ItemSuggestedMovieBinding::new);
    }

    /**
     * Every instance adds its own inner mapper, but all of them share the static tables, so
     * building several instances changes no lookup.
     */
    public DataBinderMapperImpl() {
        addMapper(new DataBinderMapper() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                // An unmapped id returns null rather than throwing.
                BiFunction<View, DataBindingComponent, ViewDataBinding> create = BINDINGS.get(layoutId);
                return create == null ? null : create.apply(view, component);
            }

            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
                // A layout whose root is several views, as with a merge root, never gets a binding
                // from this mapper.
                return null;
            }

            @Override
            public int getLayoutId(String tag) {
                Integer layoutId = TAGS.get(tag);
                // Unboxes to 0 for an unknown tag. Since 0 is never a valid resource id, callers
                // can tell the miss apart.
                return layoutId == null ? 0 : layoutId;
            }

            @Override
            public String convertBrIdToString(int localId) {
                // No names are kept for binding variable ids, so every id maps to null.
                return null;
            }
        });
    }
}
