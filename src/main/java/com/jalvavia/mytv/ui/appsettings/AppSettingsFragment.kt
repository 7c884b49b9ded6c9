/*
 * Shows the app's settings screen. It enables the three menu types, logs the loaded config and
 * settings list when logging is active, and then moves focus to the first entry of the settings
 * list.
 */
package com.jalvavia.mytv.ui.appsettings

import androidx.lifecycle.lifecycleScope
import com.jalvavia.mytv.config.EditCategory
import com.jalvavia.mytv.config.PlayerType
import com.jalvavia.mytv.config.TvMenuType
import com.jalvavia.mytv.service.broadcast.InternetBroadcastReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLog

class AppSettingsFragment : BaseSettingsFragment() {

    /**
     * The base initSettings has already set these keys to true before calling this. Setting an
     * existing LinkedHashMap key keeps its first position, so the list order stays TvMenuType,
     * PlayerType, EditCategory.
     */
    override fun addDefaultSettings() {
        enabledMenuTypes[TvMenuType::class.java.name] = true
        enabledMenuTypes[PlayerType::class.java.name] = true
        enabledMenuTypes[EditCategory::class.java.name] = true
    }

    override fun onViewCreated() {
        // Each log call checks treeCount first, so message strings are built only when at least
        // one logging tree is planted.
        if (AppLog.treeCount() > 0) {
            AppLog.debug("$appConfig", null)
        }
        if (AppLog.treeCount() > 0) {
            AppLog.info("AppSettingsFragment")
        }
        settingsList.forEach {
            if (AppLog.treeCount() > 0) {
                AppLog.debug("JANE -> $it", null)
            }
        }

        if (AppLog.treeCount() > 0) {
            AppLog.debug("Settings List Size -> ${settingsList.size}", null)
        }

        appSettingsAdapter.let {
            // The coroutine is dispatched to the main thread and tied to the fragment's lifecycle.
            // Focus and selection are applied after this call returns, once the adapter set in
            // loadSettings is in place.
            lifecycleScope.launch(Dispatchers.Main) {
                binding?.smartList?.apply {
                    requestFocus()
                    setSelection(0)
                }
            }
        }
    }

    override fun handlesBackPress(): Boolean = false

    private val internetBroadcastReceiver = InternetBroadcastReceiver()
}
