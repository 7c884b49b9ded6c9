/*
 * Maps Android layout resource ids and root-view tag strings to the data binding classes for this
 * module's layouts. A static SparseIntArray turns each resource id into a dense index from 1 to
 * 92. getDataBinder splits that index into two switch groups and checks the view's tag before it
 * builds the matching binding, and returns null for ids it does not hold. The nested
 * InnerLayoutIdLookup class holds the reverse table from tag string to resource id, which
 * getLayoutId reads. collectDependencies hands the data binding library four further mappers, and
 * every method relies only on the two static tables, so no call order is needed beyond class
 * initialization.
 */
package com.jalvavia.mytv;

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

import app.binding.CategoryActionsBinding;
import app.binding.ChannelEditBinding;
import binding.DialogAppSubSettingsBinding;
import binding.DialogEpisodeListBinding;
import binding.DialogExitBinding;
import binding.DialogUpdateBinding;
import binding.DialogVlcTrackBinding;
import binding.FragmentAddCategoryBinding;
import binding.FragmentAppSettingsBinding;
import binding.FragmentCategoryMenuBinding;
import binding.FragmentCodeLoginBinding;
import binding.FragmentDirectLoadingBinding;
import binding.FragmentEpgBinding;
import binding.FragmentEpgPlayerBinding;
import binding.FragmentEpgXtreamBinding;
import binding.FragmentEpisodeBinding;
import binding.FragmentExitSaveDialogBinding;
import binding.FragmentFormulaConnectionAddBinding;
import binding.FragmentHeaderBinding;
import binding.FragmentLoadingBinding;
import binding.FragmentLoginBinding;
import binding.FragmentMenuStyleBinding;
import binding.FragmentModernTvBinding;
import binding.FragmentMovieBinding;
import binding.FragmentMovieCategoryHideListBinding;
import binding.FragmentMovieInfoBinding;
import binding.FragmentMoviePlayerBinding;
import binding.FragmentMoviePlayerChoiceBinding;
import binding.FragmentMovieSearchBinding;
import binding.FragmentMovieVlcPlayerBinding;
import binding.FragmentPinBinding;
import binding.FragmentPortalChoiceBinding;
import binding.FragmentSeasonBinding;
import binding.FragmentSelectFavCategoryBinding;
import binding.FragmentSeriesAndroidPlayerBinding;
import binding.FragmentSeriesCategoryHideListBinding;
import binding.FragmentSeriesInfoBinding;
import binding.FragmentSeriesPlayerBinding;
import binding.FragmentSeriesSearchBinding;
import binding.FragmentSettingsBinding;
import binding.FragmentSimpleExitDialogBinding;
import binding.FragmentTvBinding;
import binding.FragmentTvCategoryHideListBinding;
import binding.FragmentTvSettingsBinding;
import binding.FragmentUserInfoBinding;
import binding.FragmentWebBinding;
import binding.HeaderChannelListBinding;
import app.binding.IconTextBinding;
import binding.ItemCategoryBinding;
import binding.ItemChannelBinding;
import binding.ItemChannelClassicBinding;
import binding.ItemChannelModernBinding;
import binding.ItemEditCategoryBinding;
import binding.ItemEpgBinding;
import binding.ItemEpgDateBinding;
import binding.ItemEpgDateXtreamBinding;
import binding.ItemEpgXtreamBinding;
import binding.ItemEpisodeBinding;
import binding.ItemHorizontalEpisodeBinding;
import binding.ItemHorizontalProfileBinding;
import binding.ItemModernChannelBinding;
import binding.ItemMovieBinding;
import binding.ItemPlayerChoiceBinding;
import binding.ItemProfileBinding;
import binding.ItemSeasonBinding;
import binding.ItemSeriesBinding;
import binding.ItemSettingsBinding;
import binding.ItemStalkerPrefixMacBinding;
import binding.ItemStalkerShortEpgBinding;
import binding.ItemSubsettingsBinding;
import binding.ItemSuggestedMovieBinding;
import binding.ItemTestBinding;
import binding.ItemXtreamEpgBinding;
import binding.LayoutInfobarActionsBinding;
import binding.LayoutInfobarBinding;
import binding.LayoutInfobarChannelBinding;
import binding.LayoutInfobarChannelInfoBinding;
import binding.LayoutInfobarEpgBarBinding;
import binding.LayoutInfobarTopMenuBinding;
import binding.LayoutModernInfobarBinding;
import binding.LayoutPlayerControllerBinding;
import binding.LayoutPlayerMovieInfoBinding;
import binding.LayoutSeriesHeaderBinding;
import binding.LayoutShortEpgBinding;
import binding.LayoutTvChannelBinding;
import binding.LayoutVodHeaderBinding;
import binding.PlayerAndroidControllerBinding;
import app.binding.PlayerControllerBinding;
import app.binding.PlayerFullscreenBinding;
import binding.PlayerVlcControllerBinding;
import app.binding.SeriesListBinding;
import binding.SnackbarChannelOperationBinding;

/**
 * Has no instance fields, so every instance behaves the same and a new instance costs nothing
 * beyond the shared tables. The three lists kept here must agree: the constants, the puts in the
 * static block, and the cases in getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout resource id, valued by one of the LAYOUT_ constants. SparseIntArray.get
   * returns 0 for a key it does not hold, and the constants start at 1, so a lookup result of 0
   * can only mean the layout is not handled by this mapper.
   */
  public static final SparseIntArray layoutIdToIndex;

  /**
   * The indices run from 1 to 92 without gaps, in alphabetical order of layout name. getDataBinder
   * divides (index - 1) by 50, so 1 to 50 reach the first switch and 51 to 92 the second. A layout
   * inserted in the middle shifts every later constant, and its case must go into the switch whose
   * range holds its new index.
   */
  private static final int LAYOUT_DIALOGAPPSUBSETTINGS = 1;

  private static final int LAYOUT_DIALOGEPISODELIST = 2;

  private static final int LAYOUT_DIALOGEXIT = 3;

  private static final int LAYOUT_DIALOGUPDATE = 4;

  private static final int LAYOUT_DIALOGVLCTRACK = 5;

  private static final int LAYOUT_FRAGMENTADDCATEGORY = 6;

  private static final int LAYOUT_FRAGMENTAPPSETTINGS = 7;

  private static final int LAYOUT_FRAGMENTCATEGORYMENU = 8;

  /**
   * Served by ChannelEditBinding from app.binding, not by a class named after the layout, so
   * searching for FragmentChannelMenuBinding finds nothing.
   */
  private static final int LAYOUT_FRAGMENTCHANNELMENU = 9;

  private static final int LAYOUT_FRAGMENTCODELOGIN = 10;

  private static final int LAYOUT_FRAGMENTDIRECTLOADING = 11;

  private static final int LAYOUT_FRAGMENTEPG = 12;

  private static final int LAYOUT_FRAGMENTEPGPLAYER = 13;

  private static final int LAYOUT_FRAGMENTEPGXTREAM = 14;

  private static final int LAYOUT_FRAGMENTEPISODE = 15;

  private static final int LAYOUT_FRAGMENTEXITSAVEDIALOG = 16;

  private static final int LAYOUT_FRAGMENTFORMULACONNECTIONADD = 17;

  private static final int LAYOUT_FRAGMENTHEADER = 18;

  private static final int LAYOUT_FRAGMENTLOADING = 19;

  private static final int LAYOUT_FRAGMENTLOGIN = 20;

  private static final int LAYOUT_FRAGMENTMENUSTYLE = 21;

  private static final int LAYOUT_FRAGMENTMODERNTV = 22;

  private static final int LAYOUT_FRAGMENTMOVIE = 23;

  /**
   * Its case builds PlayerFullscreenBinding from app.binding; no import carries the layout's own
   * name.
   */
  private static final int LAYOUT_FRAGMENTMOVIEANDROIDPLAYER = 24;

  private static final int LAYOUT_FRAGMENTMOVIECATEGORYHIDELIST = 25;

  private static final int LAYOUT_FRAGMENTMOVIEINFO = 26;

  private static final int LAYOUT_FRAGMENTMOVIEPLAYER = 27;

  private static final int LAYOUT_FRAGMENTMOVIEPLAYERCHOICE = 28;

  private static final int LAYOUT_FRAGMENTMOVIESEARCH = 29;

  private static final int LAYOUT_FRAGMENTMOVIEVLCPLAYER = 30;

  private static final int LAYOUT_FRAGMENTPIN = 31;

  private static final int LAYOUT_FRAGMENTPORTALCHOICE = 32;

  private static final int LAYOUT_FRAGMENTSEASON = 33;

  private static final int LAYOUT_FRAGMENTSELECTFAVCATEGORY = 34;

  /**
   * Handled by SeriesListBinding from app.binding, while fragment_series_android_player,
   * fragment_series_info and the other series layouts use classes named after their layouts.
   */
  private static final int LAYOUT_FRAGMENTSERIES = 35;

  private static final int LAYOUT_FRAGMENTSERIESANDROIDPLAYER = 36;

  private static final int LAYOUT_FRAGMENTSERIESCATEGORYHIDELIST = 37;

  private static final int LAYOUT_FRAGMENTSERIESINFO = 38;

  private static final int LAYOUT_FRAGMENTSERIESPLAYER = 39;

  private static final int LAYOUT_FRAGMENTSERIESSEARCH = 40;

  private static final int LAYOUT_FRAGMENTSETTINGS = 41;

  private static final int LAYOUT_FRAGMENTSIMPLEEXITDIALOG = 42;

  private static final int LAYOUT_FRAGMENTTV = 43;

  private static final int LAYOUT_FRAGMENTTVCATEGORYHIDELIST = 44;

  private static final int LAYOUT_FRAGMENTTVSETTINGS = 45;

  private static final int LAYOUT_FRAGMENTUSERINFO = 46;

  private static final int LAYOUT_FRAGMENTWEB = 47;

  private static final int LAYOUT_HEADERCHANNELLIST = 48;

  /**
   * Index 49, served by IconTextBinding from app.binding rather than by a class named after
   * item_app_settings.
   */
  private static final int LAYOUT_ITEMAPPSETTINGS = 49;

  /**
   * Index 50 is the last in the first switch: (50 - 1) / 50 = 0 with integer division.
   */
  private static final int LAYOUT_ITEMCATEGORY = 50;

  /**
   * Index 51 opens the second switch: (51 - 1) / 50 = 1. Moving this constant below 51, or
   * ItemCategory above 50, means moving its case to the other switch as well.
   */
  private static final int LAYOUT_ITEMCHANNEL = 51;

  private static final int LAYOUT_ITEMCHANNELCLASSIC = 52;

  private static final int LAYOUT_ITEMCHANNELMODERN = 53;

  private static final int LAYOUT_ITEMEDITCATEGORY = 54;

  private static final int LAYOUT_ITEMEPG = 55;

  private static final int LAYOUT_ITEMEPGDATE = 56;

  private static final int LAYOUT_ITEMEPGDATEXTREAM = 57;

  private static final int LAYOUT_ITEMEPGXTREAM = 58;

  private static final int LAYOUT_ITEMEPISODE = 59;

  private static final int LAYOUT_ITEMHORIZONTALEPISODE = 60;

  private static final int LAYOUT_ITEMHORIZONTALPROFILE = 61;

  private static final int LAYOUT_ITEMMODERNCHANNEL = 62;

  private static final int LAYOUT_ITEMMOVIE = 63;

  private static final int LAYOUT_ITEMPLAYERCHOICE = 64;

  private static final int LAYOUT_ITEMPROFILE = 65;

  private static final int LAYOUT_ITEMSEASON = 66;

  private static final int LAYOUT_ITEMSERIES = 67;

  private static final int LAYOUT_ITEMSETTINGS = 68;

  private static final int LAYOUT_ITEMSTALKERPREFIXMAC = 69;

  private static final int LAYOUT_ITEMSTALKERSHORTEPG = 70;

  private static final int LAYOUT_ITEMSUBSETTINGS = 71;

  private static final int LAYOUT_ITEMSUGGESTEDMOVIE = 72;

  private static final int LAYOUT_ITEMTEST = 73;

  private static final int LAYOUT_ITEMXTREAMEPG = 74;

  private static final int LAYOUT_LAYOUTINFOBAR = 75;

  private static final int LAYOUT_LAYOUTINFOBARACTIONS = 76;

  /**
   * Its case builds CategoryActionsBinding from app.binding, not a class named after
   * layout_infobar_buttons.
   */
  private static final int LAYOUT_LAYOUTINFOBARBUTTONS = 77;

  private static final int LAYOUT_LAYOUTINFOBARCHANNEL = 78;

  private static final int LAYOUT_LAYOUTINFOBARCHANNELINFO = 79;

  private static final int LAYOUT_LAYOUTINFOBAREPGBAR = 80;

  private static final int LAYOUT_LAYOUTINFOBARTOPMENU = 81;

  private static final int LAYOUT_LAYOUTMODERNINFOBAR = 82;

  /**
   * The layout_player_controller layout, with LayoutPlayerControllerBinding; kept apart from
   * LAYOUT_PLAYERCONTROLLER, which names another layout served by another class.
   */
  private static final int LAYOUT_LAYOUTPLAYERCONTROLLER = 83;

  private static final int LAYOUT_LAYOUTPLAYERMOVIEINFO = 84;

  private static final int LAYOUT_LAYOUTSERIESHEADER = 85;

  private static final int LAYOUT_LAYOUTSHORTEPG = 86;

  private static final int LAYOUT_LAYOUTTVCHANNEL = 87;

  private static final int LAYOUT_LAYOUTVODHEADER = 88;

  private static final int LAYOUT_PLAYERANDROIDCONTROLLER = 89;

  /**
   * Served by PlayerControllerBinding from app.binding, which differs from
   * LayoutPlayerControllerBinding used for index 83.
   */
  private static final int LAYOUT_PLAYERCONTROLLER = 90;

  private static final int LAYOUT_PLAYERVLCCONTROLLER = 91;

  /**
   * The highest index, 92, equals the capacity passed to both tables. With 92 as the ceiling,
   * (index - 1) / 50 can only be 0 or 1.
   */
  private static final int LAYOUT_SNACKBARCHANNELOPERATION = 92;

  static {
    // The capacity of 92 matches the 92 puts below, so the array does not need to grow while the
    // class initializes. The numeric values of the R.layout ids come from the build; only the
    // pairing matters here.
    layoutIdToIndex = new SparseIntArray(92);
    // A layout with no put here makes getDataBinder return null for it even when a case exists in
    // a switch. SparseIntArray.put replaces an earlier value, so a repeated resource id would keep
    // only its last index.
    layoutIdToIndex.put(R.layout.dialog_app_sub_settings, LAYOUT_DIALOGAPPSUBSETTINGS);
    layoutIdToIndex.put(R.layout.dialog_episode_list, LAYOUT_DIALOGEPISODELIST);
    layoutIdToIndex.put(R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    layoutIdToIndex.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    layoutIdToIndex.put(R.layout.dialog_vlc_track, LAYOUT_DIALOGVLCTRACK);
    layoutIdToIndex.put(R.layout.fragment_add_category, LAYOUT_FRAGMENTADDCATEGORY);
    layoutIdToIndex.put(R.layout.fragment_app_settings, LAYOUT_FRAGMENTAPPSETTINGS);
    layoutIdToIndex.put(R.layout.fragment_category_menu, LAYOUT_FRAGMENTCATEGORYMENU);
    // Pairs fragment_channel_menu with index 9, whose case returns ChannelEditBinding.
    layoutIdToIndex.put(R.layout.fragment_channel_menu, LAYOUT_FRAGMENTCHANNELMENU);
    layoutIdToIndex.put(R.layout.fragment_code_login, LAYOUT_FRAGMENTCODELOGIN);
    layoutIdToIndex.put(R.layout.fragment_direct_loading, LAYOUT_FRAGMENTDIRECTLOADING);
    layoutIdToIndex.put(R.layout.fragment_epg, LAYOUT_FRAGMENTEPG);
    layoutIdToIndex.put(R.layout.fragment_epg_player, LAYOUT_FRAGMENTEPGPLAYER);
    layoutIdToIndex.put(R.layout.fragment_epg_xtream, LAYOUT_FRAGMENTEPGXTREAM);
    layoutIdToIndex.put(R.layout.fragment_episode, LAYOUT_FRAGMENTEPISODE);
    layoutIdToIndex.put(R.layout.fragment_exit_save_dialog, LAYOUT_FRAGMENTEXITSAVEDIALOG);
    layoutIdToIndex.put(R.layout.fragment_formula_connection_add, LAYOUT_FRAGMENTFORMULACONNECTIONADD);
    layoutIdToIndex.put(R.layout.fragment_header, LAYOUT_FRAGMENTHEADER);
    layoutIdToIndex.put(R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
    layoutIdToIndex.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIdToIndex.put(R.layout.fragment_menu_style, LAYOUT_FRAGMENTMENUSTYLE);
    layoutIdToIndex.put(R.layout.fragment_modern_tv, LAYOUT_FRAGMENTMODERNTV);
    layoutIdToIndex.put(R.layout.fragment_movie, LAYOUT_FRAGMENTMOVIE);
    // Index 24; its case returns PlayerFullscreenBinding.
    layoutIdToIndex.put(R.layout.fragment_movie_android_player, LAYOUT_FRAGMENTMOVIEANDROIDPLAYER);
    layoutIdToIndex.put(R.layout.fragment_movie_category_hide_list, LAYOUT_FRAGMENTMOVIECATEGORYHIDELIST);
    layoutIdToIndex.put(R.layout.fragment_movie_info, LAYOUT_FRAGMENTMOVIEINFO);
    layoutIdToIndex.put(R.layout.fragment_movie_player, LAYOUT_FRAGMENTMOVIEPLAYER);
    layoutIdToIndex.put(R.layout.fragment_movie_player_choice, LAYOUT_FRAGMENTMOVIEPLAYERCHOICE);
    layoutIdToIndex.put(R.layout.fragment_movie_search, LAYOUT_FRAGMENTMOVIESEARCH);
    layoutIdToIndex.put(R.layout.fragment_movie_vlc_player, LAYOUT_FRAGMENTMOVIEVLCPLAYER);
    layoutIdToIndex.put(R.layout.fragment_pin, LAYOUT_FRAGMENTPIN);
    layoutIdToIndex.put(R.layout.fragment_portal_choice, LAYOUT_FRAGMENTPORTALCHOICE);
    layoutIdToIndex.put(R.layout.fragment_season, LAYOUT_FRAGMENTSEASON);
    layoutIdToIndex.put(R.layout.fragment_select_fav_category, LAYOUT_FRAGMENTSELECTFAVCATEGORY);
    // Index 35; its case returns SeriesListBinding.
    layoutIdToIndex.put(R.layout.fragment_series, LAYOUT_FRAGMENTSERIES);
    layoutIdToIndex.put(R.layout.fragment_series_android_player, LAYOUT_FRAGMENTSERIESANDROIDPLAYER);
    layoutIdToIndex.put(R.layout.fragment_series_category_hide_list, LAYOUT_FRAGMENTSERIESCATEGORYHIDELIST);
    layoutIdToIndex.put(R.layout.fragment_series_info, LAYOUT_FRAGMENTSERIESINFO);
    layoutIdToIndex.put(R.layout.fragment_series_player, LAYOUT_FRAGMENTSERIESPLAYER);
    layoutIdToIndex.put(R.layout.fragment_series_search, LAYOUT_FRAGMENTSERIESSEARCH);
    layoutIdToIndex.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    layoutIdToIndex.put(R.layout.fragment_simple_exit_dialog, LAYOUT_FRAGMENTSIMPLEEXITDIALOG);
    layoutIdToIndex.put(R.layout.fragment_tv, LAYOUT_FRAGMENTTV);
    layoutIdToIndex.put(R.layout.fragment_tv_category_hide_list, LAYOUT_FRAGMENTTVCATEGORYHIDELIST);
    layoutIdToIndex.put(R.layout.fragment_tv_settings, LAYOUT_FRAGMENTTVSETTINGS);
    layoutIdToIndex.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    layoutIdToIndex.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    layoutIdToIndex.put(R.layout.header_channel_list, LAYOUT_HEADERCHANNELLIST);
    // Index 49; its case returns IconTextBinding.
    layoutIdToIndex.put(R.layout.item_app_settings, LAYOUT_ITEMAPPSETTINGS);
    layoutIdToIndex.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    layoutIdToIndex.put(R.layout.item_channel, LAYOUT_ITEMCHANNEL);
    layoutIdToIndex.put(R.layout.item_channel_classic, LAYOUT_ITEMCHANNELCLASSIC);
    layoutIdToIndex.put(R.layout.item_channel_modern, LAYOUT_ITEMCHANNELMODERN);
    layoutIdToIndex.put(R.layout.item_edit_category, LAYOUT_ITEMEDITCATEGORY);
    layoutIdToIndex.put(R.layout.item_epg, LAYOUT_ITEMEPG);
    layoutIdToIndex.put(R.layout.item_epg_date, LAYOUT_ITEMEPGDATE);
    layoutIdToIndex.put(R.layout.item_epg_date_xtream, LAYOUT_ITEMEPGDATEXTREAM);
    layoutIdToIndex.put(R.layout.item_epg_xtream, LAYOUT_ITEMEPGXTREAM);
    layoutIdToIndex.put(R.layout.item_episode, LAYOUT_ITEMEPISODE);
    layoutIdToIndex.put(R.layout.item_horizontal_episode, LAYOUT_ITEMHORIZONTALEPISODE);
    layoutIdToIndex.put(R.layout.item_horizontal_profile, LAYOUT_ITEMHORIZONTALPROFILE);
    layoutIdToIndex.put(R.layout.item_modern_channel, LAYOUT_ITEMMODERNCHANNEL);
    layoutIdToIndex.put(R.layout.item_movie, LAYOUT_ITEMMOVIE);
    layoutIdToIndex.put(R.layout.item_player_choice, LAYOUT_ITEMPLAYERCHOICE);
    layoutIdToIndex.put(R.layout.item_profile, LAYOUT_ITEMPROFILE);
    layoutIdToIndex.put(R.layout.item_season, LAYOUT_ITEMSEASON);
    layoutIdToIndex.put(R.layout.item_series, LAYOUT_ITEMSERIES);
    layoutIdToIndex.put(R.layout.item_settings, LAYOUT_ITEMSETTINGS);
    layoutIdToIndex.put(R.layout.item_stalker_prefix_mac, LAYOUT_ITEMSTALKERPREFIXMAC);
    layoutIdToIndex.put(R.layout.item_stalker_short_epg, LAYOUT_ITEMSTALKERSHORTEPG);
    layoutIdToIndex.put(R.layout.item_subsettings, LAYOUT_ITEMSUBSETTINGS);
    layoutIdToIndex.put(R.layout.item_suggested_movie, LAYOUT_ITEMSUGGESTEDMOVIE);
    layoutIdToIndex.put(R.layout.item_test, LAYOUT_ITEMTEST);
    layoutIdToIndex.put(R.layout.item_xtream_epg, LAYOUT_ITEMXTREAMEPG);
    layoutIdToIndex.put(R.layout.layout_infobar, LAYOUT_LAYOUTINFOBAR);
    layoutIdToIndex.put(R.layout.layout_infobar_actions, LAYOUT_LAYOUTINFOBARACTIONS);
    // Index 77; its case returns CategoryActionsBinding.
    layoutIdToIndex.put(R.layout.layout_infobar_buttons, LAYOUT_LAYOUTINFOBARBUTTONS);
    layoutIdToIndex.put(R.layout.layout_infobar_channel, LAYOUT_LAYOUTINFOBARCHANNEL);
    layoutIdToIndex.put(R.layout.layout_infobar_channel_info, LAYOUT_LAYOUTINFOBARCHANNELINFO);
    layoutIdToIndex.put(R.layout.layout_infobar_epg_bar, LAYOUT_LAYOUTINFOBAREPGBAR);
    layoutIdToIndex.put(R.layout.layout_infobar_top_menu, LAYOUT_LAYOUTINFOBARTOPMENU);
    layoutIdToIndex.put(R.layout.layout_modern_infobar, LAYOUT_LAYOUTMODERNINFOBAR);
    layoutIdToIndex.put(R.layout.layout_player_controller, LAYOUT_LAYOUTPLAYERCONTROLLER);
    layoutIdToIndex.put(R.layout.layout_player_movie_info, LAYOUT_LAYOUTPLAYERMOVIEINFO);
    layoutIdToIndex.put(R.layout.layout_series_header, LAYOUT_LAYOUTSERIESHEADER);
    layoutIdToIndex.put(R.layout.layout_short_epg, LAYOUT_LAYOUTSHORTEPG);
    layoutIdToIndex.put(R.layout.layout_tv_channel, LAYOUT_LAYOUTTVCHANNEL);
    layoutIdToIndex.put(R.layout.layout_vod_header, LAYOUT_LAYOUTVODHEADER);
    layoutIdToIndex.put(R.layout.player_android_controller, LAYOUT_PLAYERANDROIDCONTROLLER);
    // Index 90; its case returns PlayerControllerBinding, not LayoutPlayerControllerBinding.
    layoutIdToIndex.put(R.layout.player_controller, LAYOUT_PLAYERCONTROLLER);
    layoutIdToIndex.put(R.layout.player_vlc_controller, LAYOUT_PLAYERVLCCONTROLLER);
    layoutIdToIndex.put(R.layout.snackbar_channel_operation, LAYOUT_SNACKBARCHANNELOPERATION);
  }

  /**
   * Resolves one inflated root view: it maps layoutId to an index, requires a non-null tag, and
   * then picks the case for that index. That case either builds the binding with the view and
   * component or throws when the tag string differs. Every index from 1 to 92 has exactly one
   * case, 50 in the first switch and 42 in the second, so a registered layout never falls through
   * to null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that was never put, such as a layout belonging to one of the mappers from
    // collectDependencies, reads as 0 here.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // Only positive indices pass, and the table holds nothing but 1 to 92. This sends unregistered
    // ids straight to the final return null, without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared with String literals through equals. A tag of any other
      // type, or a String with a different layout name or suffix, falls to the
      // IllegalArgumentException of its case instead of a cast failure.
      final Object tag = view.getTag();
      // Checked before the switch, so a registered layout whose root view carries no tag ends with
      // RuntimeException, never with null or IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Example: index 24, fragment_movie_android_player, gives 23 / 50 = 0 and is handled in this
      // block. Index 77, layout_infobar_buttons, gives 76 / 50 = 1 and is handled in the next
      // block.
      if(methodIndex == 0) {
        // Each case either returns or throws, so control never falls into the following case or
        // out of this switch for an index from 1 to 50.
        switch(localizedLayoutId) {
          // Every case follows one rule: the tag must equal "layout/<layout name>_0" character for
          // character, the same string listed for that layout in InnerLayoutIdLookup. Only then is
          // the binding constructed.
          case  LAYOUT_DIALOGAPPSUBSETTINGS: {
            if("layout/dialog_app_sub_settings_0".equals(tag)) {
              return new DialogAppSubSettingsBinding(view, component);
            }
            // The message text names the layout whose tag was expected, and the received tag
            // object is passed to b_2.f along with it, so the thrown IllegalArgumentException
            // shows both sides of the mismatch.
            throw new IllegalArgumentException(b_2.f("The tag for dialog_app_sub_settings is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGEPISODELIST: {
            if("layout/dialog_episode_list_0".equals(tag)) {
              return new DialogEpisodeListBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for dialog_episode_list is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGEXIT: {
            if("layout/dialog_exit_0".equals(tag)) {
              return new DialogExitBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for dialog_exit is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGUPDATE: {
            if("layout/dialog_update_0".equals(tag)) {
              return new DialogUpdateBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for dialog_update is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGVLCTRACK: {
            if("layout/dialog_vlc_track_0".equals(tag)) {
              return new DialogVlcTrackBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for dialog_vlc_track is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTADDCATEGORY: {
            if("layout/fragment_add_category_0".equals(tag)) {
              return new FragmentAddCategoryBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_add_category is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTAPPSETTINGS: {
            if("layout/fragment_app_settings_0".equals(tag)) {
              return new FragmentAppSettingsBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_app_settings is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTCATEGORYMENU: {
            if("layout/fragment_category_menu_0".equals(tag)) {
              return new FragmentCategoryMenuBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_category_menu is invalid. Received: ", tag));
          }
          // Index 9: the tag keeps the layout name fragment_channel_menu even though the class
          // built is ChannelEditBinding.
          case  LAYOUT_FRAGMENTCHANNELMENU: {
            if("layout/fragment_channel_menu_0".equals(tag)) {
              // ChannelEditBinding comes from app.binding, unlike most classes here, which are
              // imported from binding.
              return new ChannelEditBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_channel_menu is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTCODELOGIN: {
            if("layout/fragment_code_login_0".equals(tag)) {
              return new FragmentCodeLoginBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_code_login is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTDIRECTLOADING: {
            if("layout/fragment_direct_loading_0".equals(tag)) {
              return new FragmentDirectLoadingBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_direct_loading is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTEPG: {
            if("layout/fragment_epg_0".equals(tag)) {
              return new FragmentEpgBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_epg is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTEPGPLAYER: {
            if("layout/fragment_epg_player_0".equals(tag)) {
              return new FragmentEpgPlayerBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_epg_player is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTEPGXTREAM: {
            if("layout/fragment_epg_xtream_0".equals(tag)) {
              return new FragmentEpgXtreamBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_epg_xtream is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTEPISODE: {
            if("layout/fragment_episode_0".equals(tag)) {
              return new FragmentEpisodeBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_episode is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTEXITSAVEDIALOG: {
            if("layout/fragment_exit_save_dialog_0".equals(tag)) {
              return new FragmentExitSaveDialogBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_exit_save_dialog is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTFORMULACONNECTIONADD: {
            if("layout/fragment_formula_connection_add_0".equals(tag)) {
              return new FragmentFormulaConnectionAddBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_formula_connection_add is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTHEADER: {
            if("layout/fragment_header_0".equals(tag)) {
              return new FragmentHeaderBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_header is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTLOADING: {
            if("layout/fragment_loading_0".equals(tag)) {
              return new FragmentLoadingBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_loading is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTLOGIN: {
            if("layout/fragment_login_0".equals(tag)) {
              return new FragmentLoginBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_login is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTMENUSTYLE: {
            if("layout/fragment_menu_style_0".equals(tag)) {
              return new FragmentMenuStyleBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_menu_style is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTMODERNTV: {
            if("layout/fragment_modern_tv_0".equals(tag)) {
              return new FragmentModernTvBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_modern_tv is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTMOVIE: {
            if("layout/fragment_movie_0".equals(tag)) {
              return new FragmentMovieBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_movie is invalid. Received: ", tag));
          }
          // Index 24: the tag must name fragment_movie_android_player, while the result is a
          // PlayerFullscreenBinding.
          case  LAYOUT_FRAGMENTMOVIEANDROIDPLAYER: {
            if("layout/fragment_movie_android_player_0".equals(tag)) {
              return new PlayerFullscreenBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_movie_android_player is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTMOVIECATEGORYHIDELIST: {
            if("layout/fragment_movie_category_hide_list_0".equals(tag)) {
              return new FragmentMovieCategoryHideListBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_movie_category_hide_list is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTMOVIEINFO: {
            if("layout/fragment_movie_info_0".equals(tag)) {
              return new FragmentMovieInfoBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_movie_info is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTMOVIEPLAYER: {
            if("layout/fragment_movie_player_0".equals(tag)) {
              return new FragmentMoviePlayerBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_movie_player is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTMOVIEPLAYERCHOICE: {
            if("layout/fragment_movie_player_choice_0".equals(tag)) {
              return new FragmentMoviePlayerChoiceBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_movie_player_choice is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTMOVIESEARCH: {
            if("layout/fragment_movie_search_0".equals(tag)) {
              return new FragmentMovieSearchBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_movie_search is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTMOVIEVLCPLAYER: {
            if("layout/fragment_movie_vlc_player_0".equals(tag)) {
              return new FragmentMovieVlcPlayerBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_movie_vlc_player is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTPIN: {
            if("layout/fragment_pin_0".equals(tag)) {
              return new FragmentPinBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_pin is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTPORTALCHOICE: {
            if("layout/fragment_portal_choice_0".equals(tag)) {
              return new FragmentPortalChoiceBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_portal_choice is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTSEASON: {
            if("layout/fragment_season_0".equals(tag)) {
              return new FragmentSeasonBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_season is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTSELECTFAVCATEGORY: {
            if("layout/fragment_select_fav_category_0".equals(tag)) {
              return new FragmentSelectFavCategoryBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_select_fav_category is invalid. Received: ", tag));
          }
          // Index 35: the tag "layout/fragment_series_0" yields SeriesListBinding;
          // fragment_series_android_player has a separate case at index 36.
          case  LAYOUT_FRAGMENTSERIES: {
            if("layout/fragment_series_0".equals(tag)) {
              return new SeriesListBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_series is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTSERIESANDROIDPLAYER: {
            if("layout/fragment_series_android_player_0".equals(tag)) {
              return new FragmentSeriesAndroidPlayerBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_series_android_player is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTSERIESCATEGORYHIDELIST: {
            if("layout/fragment_series_category_hide_list_0".equals(tag)) {
              return new FragmentSeriesCategoryHideListBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_series_category_hide_list is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTSERIESINFO: {
            if("layout/fragment_series_info_0".equals(tag)) {
              return new FragmentSeriesInfoBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_series_info is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTSERIESPLAYER: {
            if("layout/fragment_series_player_0".equals(tag)) {
              return new FragmentSeriesPlayerBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_series_player is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTSERIESSEARCH: {
            if("layout/fragment_series_search_0".equals(tag)) {
              return new FragmentSeriesSearchBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_series_search is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTSETTINGS: {
            if("layout/fragment_settings_0".equals(tag)) {
              return new FragmentSettingsBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_settings is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTSIMPLEEXITDIALOG: {
            if("layout/fragment_simple_exit_dialog_0".equals(tag)) {
              return new FragmentSimpleExitDialogBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_simple_exit_dialog is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTTV: {
            if("layout/fragment_tv_0".equals(tag)) {
              return new FragmentTvBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_tv is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTTVCATEGORYHIDELIST: {
            if("layout/fragment_tv_category_hide_list_0".equals(tag)) {
              return new FragmentTvCategoryHideListBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_tv_category_hide_list is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTTVSETTINGS: {
            if("layout/fragment_tv_settings_0".equals(tag)) {
              return new FragmentTvSettingsBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_tv_settings is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTUSERINFO: {
            if("layout/fragment_user_info_0".equals(tag)) {
              return new FragmentUserInfoBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_user_info is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTWEB: {
            if("layout/fragment_web_0".equals(tag)) {
              return new FragmentWebBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for fragment_web is invalid. Received: ", tag));
          }
          case  LAYOUT_HEADERCHANNELLIST: {
            if("layout/header_channel_list_0".equals(tag)) {
              return new HeaderChannelListBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for header_channel_list is invalid. Received: ", tag));
          }
          // Index 49: item_app_settings yields IconTextBinding from app.binding.
          case  LAYOUT_ITEMAPPSETTINGS: {
            if("layout/item_app_settings_0".equals(tag)) {
              return new IconTextBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_app_settings is invalid. Received: ", tag));
          }
          // Index 50, the last value that divides to 0; any index above it is handled by the
          // second switch.
          case  LAYOUT_ITEMCATEGORY: {
            if("layout/item_category_0".equals(tag)) {
              return new ItemCategoryBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_category is invalid. Received: ", tag));
          }
        }
      }
      // Reached only when methodIndex is 1, because the first switch returns or throws for every
      // index from 1 to 50. This switch covers 51 to 92 in the same tag-then-construct pattern.
      if(methodIndex == 1) {
        switch(localizedLayoutId) {
          // Index 51, the first value where (index - 1) / 50 equals 1.
          case  LAYOUT_ITEMCHANNEL: {
            if("layout/item_channel_0".equals(tag)) {
              return new ItemChannelBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_channel is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMCHANNELCLASSIC: {
            if("layout/item_channel_classic_0".equals(tag)) {
              return new ItemChannelClassicBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_channel_classic is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMCHANNELMODERN: {
            if("layout/item_channel_modern_0".equals(tag)) {
              return new ItemChannelModernBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_channel_modern is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMEDITCATEGORY: {
            if("layout/item_edit_category_0".equals(tag)) {
              return new ItemEditCategoryBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_edit_category is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMEPG: {
            if("layout/item_epg_0".equals(tag)) {
              return new ItemEpgBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_epg is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMEPGDATE: {
            if("layout/item_epg_date_0".equals(tag)) {
              return new ItemEpgDateBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_epg_date is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMEPGDATEXTREAM: {
            if("layout/item_epg_date_xtream_0".equals(tag)) {
              return new ItemEpgDateXtreamBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_epg_date_xtream is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMEPGXTREAM: {
            if("layout/item_epg_xtream_0".equals(tag)) {
              return new ItemEpgXtreamBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_epg_xtream is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMEPISODE: {
            if("layout/item_episode_0".equals(tag)) {
              return new ItemEpisodeBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_episode is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMHORIZONTALEPISODE: {
            if("layout/item_horizontal_episode_0".equals(tag)) {
              return new ItemHorizontalEpisodeBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_horizontal_episode is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMHORIZONTALPROFILE: {
            if("layout/item_horizontal_profile_0".equals(tag)) {
              return new ItemHorizontalProfileBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_horizontal_profile is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMMODERNCHANNEL: {
            if("layout/item_modern_channel_0".equals(tag)) {
              return new ItemModernChannelBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_modern_channel is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMMOVIE: {
            if("layout/item_movie_0".equals(tag)) {
              return new ItemMovieBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_movie is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMPLAYERCHOICE: {
            if("layout/item_player_choice_0".equals(tag)) {
              return new ItemPlayerChoiceBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_player_choice is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMPROFILE: {
            if("layout/item_profile_0".equals(tag)) {
              return new ItemProfileBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_profile is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMSEASON: {
            if("layout/item_season_0".equals(tag)) {
              return new ItemSeasonBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_season is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMSERIES: {
            if("layout/item_series_0".equals(tag)) {
              return new ItemSeriesBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_series is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMSETTINGS: {
            if("layout/item_settings_0".equals(tag)) {
              return new ItemSettingsBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_settings is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMSTALKERPREFIXMAC: {
            if("layout/item_stalker_prefix_mac_0".equals(tag)) {
              return new ItemStalkerPrefixMacBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_stalker_prefix_mac is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMSTALKERSHORTEPG: {
            if("layout/item_stalker_short_epg_0".equals(tag)) {
              return new ItemStalkerShortEpgBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_stalker_short_epg is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMSUBSETTINGS: {
            if("layout/item_subsettings_0".equals(tag)) {
              return new ItemSubsettingsBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_subsettings is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMSUGGESTEDMOVIE: {
            if("layout/item_suggested_movie_0".equals(tag)) {
              return new ItemSuggestedMovieBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_suggested_movie is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMTEST: {
            if("layout/item_test_0".equals(tag)) {
              return new ItemTestBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_test is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMXTREAMEPG: {
            if("layout/item_xtream_epg_0".equals(tag)) {
              return new ItemXtreamEpgBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for item_xtream_epg is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTINFOBAR: {
            if("layout/layout_infobar_0".equals(tag)) {
              return new LayoutInfobarBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for layout_infobar is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTINFOBARACTIONS: {
            if("layout/layout_infobar_actions_0".equals(tag)) {
              return new LayoutInfobarActionsBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for layout_infobar_actions is invalid. Received: ", tag));
          }
          // Index 77: the tag names layout_infobar_buttons, and the binding built is
          // CategoryActionsBinding from app.binding.
          case  LAYOUT_LAYOUTINFOBARBUTTONS: {
            if("layout/layout_infobar_buttons_0".equals(tag)) {
              return new CategoryActionsBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for layout_infobar_buttons is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTINFOBARCHANNEL: {
            if("layout/layout_infobar_channel_0".equals(tag)) {
              return new LayoutInfobarChannelBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for layout_infobar_channel is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTINFOBARCHANNELINFO: {
            if("layout/layout_infobar_channel_info_0".equals(tag)) {
              return new LayoutInfobarChannelInfoBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for layout_infobar_channel_info is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTINFOBAREPGBAR: {
            if("layout/layout_infobar_epg_bar_0".equals(tag)) {
              return new LayoutInfobarEpgBarBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for layout_infobar_epg_bar is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTINFOBARTOPMENU: {
            if("layout/layout_infobar_top_menu_0".equals(tag)) {
              return new LayoutInfobarTopMenuBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for layout_infobar_top_menu is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTMODERNINFOBAR: {
            if("layout/layout_modern_infobar_0".equals(tag)) {
              return new LayoutModernInfobarBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for layout_modern_infobar is invalid. Received: ", tag));
          }
          // Index 83 builds LayoutPlayerControllerBinding; index 90 below, player_controller,
          // builds a different class, PlayerControllerBinding.
          case  LAYOUT_LAYOUTPLAYERCONTROLLER: {
            if("layout/layout_player_controller_0".equals(tag)) {
              return new LayoutPlayerControllerBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for layout_player_controller is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTPLAYERMOVIEINFO: {
            if("layout/layout_player_movie_info_0".equals(tag)) {
              return new LayoutPlayerMovieInfoBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for layout_player_movie_info is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTSERIESHEADER: {
            if("layout/layout_series_header_0".equals(tag)) {
              return new LayoutSeriesHeaderBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for layout_series_header is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTSHORTEPG: {
            if("layout/layout_short_epg_0".equals(tag)) {
              return new LayoutShortEpgBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for layout_short_epg is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTTVCHANNEL: {
            if("layout/layout_tv_channel_0".equals(tag)) {
              return new LayoutTvChannelBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for layout_tv_channel is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTVODHEADER: {
            if("layout/layout_vod_header_0".equals(tag)) {
              return new LayoutVodHeaderBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for layout_vod_header is invalid. Received: ", tag));
          }
          case  LAYOUT_PLAYERANDROIDCONTROLLER: {
            if("layout/player_android_controller_0".equals(tag)) {
              return new PlayerAndroidControllerBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for player_android_controller is invalid. Received: ", tag));
          }
          // Index 90: its class comes from app.binding, and the tag must read
          // "layout/player_controller_0", not the layout_player_controller tag used at index 83.
          case  LAYOUT_PLAYERCONTROLLER: {
            if("layout/player_controller_0".equals(tag)) {
              return new PlayerControllerBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for player_controller is invalid. Received: ", tag));
          }
          case  LAYOUT_PLAYERVLCCONTROLLER: {
            if("layout/player_vlc_controller_0".equals(tag)) {
              return new PlayerVlcControllerBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for player_vlc_controller is invalid. Received: ", tag));
          }
          // Index 92, the highest constant and the last case; (92 - 1) / 50 = 1.
          case  LAYOUT_SNACKBARCHANNELOPERATION: {
            if("layout/snackbar_channel_operation_0".equals(tag)) {
              return new SnackbarChannelOperationBinding(view, component);
            }
            throw new IllegalArgumentException(b_2.f("The tag for snackbar_channel_operation is invalid. Received: ", tag));
          }
        }
      }
    }
    // Reached only when the lookup gave 0, that is, for a resource id absent from layoutIdToIndex.
    // Every registered index has already returned a binding or thrown.
    return null;
  }

  /**
   * Overload taking several root views: an empty array gives null. For a layout in the table, the
   * first view's tag must not be null, or RuntimeException is thrown. No branch here constructs a
   * binding, so every call that does not throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning before views[0] is read keeps an empty array from causing
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // Same index lookup as the single-view overload, so 0 marks a layout this mapper does not
    // list.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined; tags on the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for registered layouts whose first view has a tag and for unregistered ids.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its R.layout id, using the table in
   * InnerLayoutIdLookup. Both a null tag and a string absent from that table give 0, the same
   * value that signals "not found" in layoutIdToIndex.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Returning here means a null tag never touches InnerLayoutIdLookup. Under the Java class
    // initialization rules, its static block has therefore not run yet if no non-null tag was ever
    // passed.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that class's static initializer, so the
    // 92 tag entries are set up only when getLayoutId first needs them, not when this outer class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before returning avoids the NullPointerException that auto-unboxing a
    // missing Integer would throw; a tag such as "layout/unknown_0" that the map lacks therefore
    // yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Lists the mappers the data binding library consults next to this one, for layouts in the
   * androidx base adapters and in the com.jalvavia base, customview and player packages.
   * getDataBinder returns null and getLayoutId returns 0 for those layouts here. Each call builds
   * a new list with four new mapper instances, and the capacity of 4 matches the four adds.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Refers to the library's own base adapters mapper by its full package name, because its
    // simple name, DataBinderMapperImpl, would clash with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The three project mappers are fully qualified for the same reason: all four share this
    // class's simple name.
    result.add(new com.jalvavia.base.DataBinderMapperImpl());
    result.add(new com.jalvavia.customview.DataBinderMapperImpl());
    result.add(new com.jalvavia.player.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept as a separate static nested class so that its tag table is built on the first access to
   * sKeys, which happens in getLayoutId, rather than when the outer class initializes.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Keys are tag strings of the form "layout/<name>_0" and values are R.layout ids. HashMap
     * rounds the requested 92 up to a 128-slot table with a 0.75 load factor, so 96 keys fit
     * before any resize, and 92 tags are listed below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(92);

    static {
      // 23 calls of b_2.l each receive sKeys and four resource-id/tag pairs: 23 × 4 = 92, one pair
      // for each LAYOUT_ constant. Within each call the argument order is the first id, sKeys, the
      // first tag, then three more id and tag pairs. The pairs follow the same alphabetical order
      // as the outer static block.
      b_2.l(R.layout.dialog_app_sub_settings, sKeys, "layout/dialog_app_sub_settings_0", R.layout.dialog_episode_list,
          "layout/dialog_episode_list_0", R.layout.dialog_exit, "layout/dialog_exit_0",
          R.layout.dialog_update, "layout/dialog_update_0");
      // Each tag string here must match, character for character, the literal the matching
      // getDataBinder case compares against; otherwise getLayoutId and getDataBinder disagree
      // about the same layout.
      b_2.l(R.layout.dialog_vlc_track, sKeys, "layout/dialog_vlc_track_0", R.layout.fragment_add_category,
          "layout/fragment_add_category_0", R.layout.fragment_app_settings, "layout/fragment_app_settings_0",
          R.layout.fragment_category_menu, "layout/fragment_category_menu_0");
      // fragment_channel_menu is listed under its layout name here even though its binding class
      // is ChannelEditBinding; tags always follow the layout name.
      b_2.l(R.layout.fragment_channel_menu, sKeys, "layout/fragment_channel_menu_0", R.layout.fragment_code_login,
          "layout/fragment_code_login_0", R.layout.fragment_direct_loading,
          "layout/fragment_direct_loading_0", R.layout.fragment_epg, "layout/fragment_epg_0");
      b_2.l(R.layout.fragment_epg_player, sKeys, "layout/fragment_epg_player_0", R.layout.fragment_epg_xtream,
          "layout/fragment_epg_xtream_0", R.layout.fragment_episode, "layout/fragment_episode_0",
          R.layout.fragment_exit_save_dialog, "layout/fragment_exit_save_dialog_0");
      b_2.l(R.layout.fragment_formula_connection_add, sKeys, "layout/fragment_formula_connection_add_0",
          R.layout.fragment_header, "layout/fragment_header_0", R.layout.fragment_loading,
          "layout/fragment_loading_0", R.layout.fragment_login, "layout/fragment_login_0");
      // This group ends with fragment_movie_android_player, listed by its layout name although
      // PlayerFullscreenBinding serves it.
      b_2.l(R.layout.fragment_menu_style, sKeys, "layout/fragment_menu_style_0", R.layout.fragment_modern_tv,
          "layout/fragment_modern_tv_0", R.layout.fragment_movie, "layout/fragment_movie_0",
          R.layout.fragment_movie_android_player, "layout/fragment_movie_android_player_0");
      // The arguments wrap across lines but still hold four pairs, the first id coming before
      // sKeys as in every other call.
      b_2.l(R.layout.fragment_movie_category_hide_list, sKeys, "layout/fragment_movie_category_hide_list_0",
          R.layout.fragment_movie_info, "layout/fragment_movie_info_0", R.layout.fragment_movie_player,
          "layout/fragment_movie_player_0", R.layout.fragment_movie_player_choice,
          "layout/fragment_movie_player_choice_0");
      b_2.l(R.layout.fragment_movie_search, sKeys, "layout/fragment_movie_search_0",
          R.layout.fragment_movie_vlc_player, "layout/fragment_movie_vlc_player_0", R.layout.fragment_pin,
          "layout/fragment_pin_0", R.layout.fragment_portal_choice, "layout/fragment_portal_choice_0");
      // fragment_series appears here by its layout name, although the binding class for it is
      // SeriesListBinding.
      b_2.l(R.layout.fragment_season, sKeys, "layout/fragment_season_0", R.layout.fragment_select_fav_category,
          "layout/fragment_select_fav_category_0", R.layout.fragment_series, "layout/fragment_series_0",
          R.layout.fragment_series_android_player, "layout/fragment_series_android_player_0");
      b_2.l(R.layout.fragment_series_category_hide_list, sKeys, "layout/fragment_series_category_hide_list_0",
          R.layout.fragment_series_info, "layout/fragment_series_info_0", R.layout.fragment_series_player,
          "layout/fragment_series_player_0", R.layout.fragment_series_search,
          "layout/fragment_series_search_0");
      b_2.l(R.layout.fragment_settings, sKeys, "layout/fragment_settings_0", R.layout.fragment_simple_exit_dialog,
          "layout/fragment_simple_exit_dialog_0", R.layout.fragment_tv, "layout/fragment_tv_0",
          R.layout.fragment_tv_category_hide_list, "layout/fragment_tv_category_hide_list_0");
      b_2.l(R.layout.fragment_tv_settings, sKeys, "layout/fragment_tv_settings_0", R.layout.fragment_user_info,
          "layout/fragment_user_info_0", R.layout.fragment_web, "layout/fragment_web_0",
          R.layout.header_channel_list, "layout/header_channel_list_0");
      // The groups of four do not line up with the 50-index split in getDataBinder. This call
      // covers item_app_settings and item_category (indices 49 and 50) together with item_channel
      // and item_channel_classic (51 and 52).
      b_2.l(R.layout.item_app_settings, sKeys, "layout/item_app_settings_0", R.layout.item_category,
          "layout/item_category_0", R.layout.item_channel, "layout/item_channel_0",
          R.layout.item_channel_classic, "layout/item_channel_classic_0");
      b_2.l(R.layout.item_channel_modern, sKeys, "layout/item_channel_modern_0", R.layout.item_edit_category,
          "layout/item_edit_category_0", R.layout.item_epg, "layout/item_epg_0", R.layout.item_epg_date,
          "layout/item_epg_date_0");
      b_2.l(R.layout.item_epg_date_xtream, sKeys, "layout/item_epg_date_xtream_0", R.layout.item_epg_xtream,
          "layout/item_epg_xtream_0", R.layout.item_episode, "layout/item_episode_0",
          R.layout.item_horizontal_episode, "layout/item_horizontal_episode_0");
      b_2.l(R.layout.item_horizontal_profile, sKeys, "layout/item_horizontal_profile_0", R.layout.item_modern_channel,
          "layout/item_modern_channel_0", R.layout.item_movie, "layout/item_movie_0",
          R.layout.item_player_choice, "layout/item_player_choice_0");
      b_2.l(R.layout.item_profile, sKeys, "layout/item_profile_0", R.layout.item_season, "layout/item_season_0",
          R.layout.item_series, "layout/item_series_0", R.layout.item_settings, "layout/item_settings_0");
      b_2.l(R.layout.item_stalker_prefix_mac, sKeys, "layout/item_stalker_prefix_mac_0",
          R.layout.item_stalker_short_epg, "layout/item_stalker_short_epg_0", R.layout.item_subsettings,
          "layout/item_subsettings_0", R.layout.item_suggested_movie, "layout/item_suggested_movie_0");
      b_2.l(R.layout.item_test, sKeys, "layout/item_test_0", R.layout.item_xtream_epg, "layout/item_xtream_epg_0",
          R.layout.layout_infobar, "layout/layout_infobar_0", R.layout.layout_infobar_actions,
          "layout/layout_infobar_actions_0");
      // layout_infobar_buttons is listed by its layout name here, while its binding class is
      // CategoryActionsBinding.
      b_2.l(R.layout.layout_infobar_buttons, sKeys, "layout/layout_infobar_buttons_0",
          R.layout.layout_infobar_channel, "layout/layout_infobar_channel_0",
          R.layout.layout_infobar_channel_info, "layout/layout_infobar_channel_info_0",
          R.layout.layout_infobar_epg_bar, "layout/layout_infobar_epg_bar_0");
      // The id/tag pair for layout_player_controller is listed here, and player_controller, a
      // separate layout, appears in the last call.
      b_2.l(R.layout.layout_infobar_top_menu, sKeys, "layout/layout_infobar_top_menu_0",
          R.layout.layout_modern_infobar, "layout/layout_modern_infobar_0", R.layout.layout_player_controller,
          "layout/layout_player_controller_0", R.layout.layout_player_movie_info,
          "layout/layout_player_movie_info_0");
      b_2.l(R.layout.layout_series_header, sKeys, "layout/layout_series_header_0", R.layout.layout_short_epg,
          "layout/layout_short_epg_0", R.layout.layout_tv_channel, "layout/layout_tv_channel_0",
          R.layout.layout_vod_header, "layout/layout_vod_header_0");
      // The last call ends with snackbar_channel_operation, the 92nd pair. A new layout needs an
      // entry here, a constant, a put in the outer static block and a case in the right switch.
      b_2.l(R.layout.player_android_controller, sKeys, "layout/player_android_controller_0",
          R.layout.player_controller, "layout/player_controller_0", R.layout.player_vlc_controller,
          "layout/player_vlc_controller_0", R.layout.snackbar_channel_operation,
          "layout/snackbar_channel_operation_0");
    }
  }
}
