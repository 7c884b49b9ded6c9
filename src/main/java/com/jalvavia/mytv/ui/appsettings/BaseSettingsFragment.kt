/*
 * Builds a settings list from the saved AppConfig and lets the user change entries through a
 * dialog. initSettings seeds enabledMenuTypes, lets the subclass add entries, then calls
 * loadSettings. loadSettings reads the config, builds one item per option type, keeps the enabled
 * ones in map order, and binds them to smartList. Clicking an item either navigates or opens a
 * sub-list of its options. Picking an option stores a new config, calls loadSettings again and
 * closes the dialog. appConfig, the adapters and the dialog are shared state between these steps.
 */
package com.jalvavia.mytv.ui.appsettings

import adapter.SettingsAdapter
import adapter.SubSettingsAdapter
import android.app.Dialog
import android.view.LayoutInflater
import android.view.WindowManager
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.based.BaseSagaFragment
import com.jalvavia.mytv.config.AppConfig
import com.jalvavia.mytv.config.EditCategory
import com.jalvavia.mytv.config.PlayerType
import com.jalvavia.mytv.config.TvMenuType
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.tvmanager.data.Profile
import app.binding.AppSettingsBinding
import binding.DialogAppSubSettingsBinding
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import logging.AppLog
import navigation.navigateTo
import model.NamedResource
import settings.IconTextItem
import java.util.LinkedHashMap

abstract class BaseSettingsFragment :
    BaseSagaFragment<AppSettingsBinding>(R.layout.fragment_app_settings) {

    lateinit var tvMenuTypeItem: IconTextItem
    lateinit var playerTypeItem: IconTextItem
    lateinit var editCategoriesItem: IconTextItem
    var selectedSettingsItem: IconTextItem? = null
    lateinit var subSettingsDialog: Dialog
    lateinit var appSettingsAdapter: SettingsAdapter
    lateinit var appSubSettingsAdapter: SubSettingsAdapter

    /**
     * Keys are class names of option types, and every value must be a Boolean because loadSettings
     * casts it. Insertion order sets the order of the shown items.
     */
    val enabledMenuTypes = LinkedHashMap<String, Any>()
    val settingsList = ArrayList<IconTextItem>()

    abstract fun addDefaultSettings()

    /**
     * The base keys go in before addDefaultSettings so a subclass can overwrite or add to them.
     * loadSettings runs last and reads the finished map.
     */
    override fun initSettings() {
        enabledMenuTypes[TvMenuType::class.java.name] = true
        enabledMenuTypes[PlayerType::class.java.name] = true
        enabledMenuTypes[EditCategory::class.java.name] = true

        addDefaultSettings()
        loadSettings()
    }


    fun loadSettings() {
        // The list is emptied first because loadSettings runs again after every sub-setting
        // choice; without this, items would be duplicated.
        settingsList.clear()
        val iconTextList = ArrayList<IconTextItem>()
        val context = requireContext()
        // Falls back to a default config and stores it when the saved one can't be read
        val config: AppConfig =
            try {
                val string = context.getSharedPrefs().getString("appConfig", "")
                json.decodeFromString<AppConfig>(string!!)
            } catch (e: Exception) {
                AppLog.error(e)
                val defaultConfig = AppConfig()
                val preferences = context.getSharedPrefs()
                val encoded = json.encodeToString(defaultConfig)
                val editor = preferences.edit()
                editor.putString("appConfig", encoded)
                editor.apply()
                defaultConfig
            }
        // onSubSettingClick later reads tvConfig from this shared property to build the next
        // config.
        appConfig = config

        //region Menu items
        tvMenuTypeItem =
            IconTextItem(
                com.jalvavia.mytv.formula_mobile.mobile.R.drawable.ic_channels,
                R.string.tv_channel_options,
                appConfig.tvConfig?.menuItems?.titleRes,
                TvMenuType::class.java.name,
                TvMenuType.values().toList(),
                R.string.tv_channel_options_explanation
            )

        // The current player value comes from context.playerType, a separate store, not from
        // appConfig.
        playerTypeItem =
            IconTextItem(
                com.jalvavia.mytv.formula_mobile.mobile.R.drawable.ic_media_player,
                R.string.player_options,
                context.playerType.titleRes,
                PlayerType::class.java.name,
                PlayerType.values().toList(),
                R.string.player_options_explanation
            )

        // Editing categories has no current value, so its explanation string fills that slot.
        editCategoriesItem =
            IconTextItem(
                com.jalvavia.mytv.formula_mobile.mobile.R.drawable.ic_edit,
                R.string.edit_categories,
                R.string.edit_category_explanation,
                EditCategory::class.java.name,
                EditCategory.values().toList(),
                R.string.edit_category_explanation
            )
        //endregion

        val menuItems = ArrayList<IconTextItem>()

        menuItems.add(tvMenuTypeItem)
        menuItems.add(playerTypeItem)
        menuItems.add(editCategoriesItem)

        // The outer loop walks the map, so the list follows map order, not menuItems order. For
        // example, if PlayerType maps to false, the list holds only the TvMenuType and
        // EditCategory items, in that order.
        enabledMenuTypes.forEach { enabledMenuType ->
            for (menuItem in menuItems) {
                if (menuItem.typeName == enabledMenuType.key) {
                    if (enabledMenuType.value as Boolean) iconTextList.add(menuItem)
                }
            }
        }

        settingsList.addAll(iconTextList)
        // A new adapter is created on every load over the refilled settingsList.
        appSettingsAdapter = SettingsAdapter(requireContext(), settingsList)
        binding?.smartList?.adapter = appSettingsAdapter

        binding?.smartList?.apply {
            val profileJson = requireContext().getSharedPrefs().getString("generalProfile", "")
            // The list is keyed by the id of the profile stored under "generalProfile". The
            // last-saved position restored below is read for that key.
            setup(
                onSelected = onSettingSelected,
                onClick = onSettingsClick,
                profileKey = json.decodeFromString<Profile>(profileJson!!).id.toString()
            )
        }
        binding?.smartList?.setSelection(binding?.smartList?.lastSavedPosition!!)
    }

    /**
     * For edit categories this navigates away with no dialog. Every other item gets a new dialog,
     * which replaces the previous subSettingsDialog reference that onSubSettingClick later
     * dismisses.
     */
    val onSettingsClick = { pos: Int ->
        val item = appSettingsAdapter.getItem(pos) as IconTextItem?
        selectedSettingsItem = item

        if (item?.title == R.string.edit_categories)
            navigateTo(R.id.action_appSettingsFragment_to_settingsFragment)
        else {
            subSettingsDialog = Dialog(requireContext(), com.jalvavia.mytv.formula_mobile.mobile.R.style.DialogTheme)
            val subSettingsBinding = DialogAppSubSettingsBinding.inflate(LayoutInflater.from(requireContext()))
            subSettingsDialog.apply {
                setContentView(subSettingsBinding.root)
                // This keeps the soft keyboard hidden when the dialog opens.
                this.window?.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                )
            }
            // The clicked item's option list, such as all PlayerType values, becomes the dialog's
            // list.
            appSubSettingsAdapter =
                SubSettingsAdapter(
                    requireContext(),
                    selectedSettingsItem?.options!!
                )
            subSettingsBinding.subSettingsList.adapter = appSubSettingsAdapter
            subSettingsBinding.subSettingsList.apply {
                val profileJson = requireContext().getSharedPrefs().getString("generalProfile", "")
                setup(
                    onClick = onSubSettingClick,
                    profileKey = json.decodeFromString<Profile>(profileJson!!).id.toString()
                )
            }
            subSettingsBinding.subSettingsList.setSelection(subSettingsBinding.subSettingsList.lastSavedPosition)
            subSettingsDialog.show()

        }
        Unit
    }

    /**
     * Highlighting a row, without clicking it, hands that item and the context to the binding so
     * the screen shows its details.
     */
    val onSettingSelected = { pos: Int ->
        val item = appSettingsAdapter.getItem(pos) as IconTextItem?
        binding?.setContext(requireContext())
        binding?.setSettingsItem(item)
        Unit
    }

    /**
     * Builds the next AppConfig from the type of the tapped option, saves it under "appConfig",
     * rebuilds the list so the new value appears, and closes the dialog.
     */
    val onSubSettingClick = { pos: Int ->
        val item = appSubSettingsAdapter.getItem(pos) as NamedResource?
        val menuSettings = appConfig.tvConfig
        val appConfig =
            when (item) {
                is PlayerType -> {
                    // The player type is kept in its own store; the rest of the config stays as it is.
                    requireContext().playerType = item
                    AppConfig(menuSettings)
                }

                is TvMenuType -> {
                    // copy keeps every other tvConfig field and replaces only menuItems. If
                    // tvConfig is null, the stored config's tvConfig stays null.
                    AppConfig(
                        menuSettings?.copy(
                            menuItems = item
                        )
                    )
                }

                else -> {
                    if (AppLog.treeCount() > 0) {
                        AppLog.debug("Another options", null)
                    }
                    // Any option that is neither a PlayerType nor a TvMenuType stores a config
                    // whose tvConfig is null.
                    AppConfig(null)
                }
            }

        val preferences = requireContext().getSharedPrefs()
        val encoded = json.encodeToString(appConfig)
        val editor = preferences.edit()
        editor.putString("appConfig", encoded)
        editor.apply()
        loadSettings()
        subSettingsDialog.dismiss()
        Unit
    }
}
