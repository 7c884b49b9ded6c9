package com.jalvavia.mytv.ui.appsettings

import com.jalvavia.customview.smartlistview.SmartListView

/** The settings lists' form of SmartListView.setup: highlight and click callbacks, the key of the stored position. */
fun SmartListView.setup(onSelected: ((Int) -> Unit)? = null, onClick: ((Int) -> Unit)? = null, profileKey: String = "") =
    setup(onSelect = onSelected, onClick = onClick, profileId = profileKey)

/** The list's stored last position. */
val SmartListView.lastSavedPosition: Int get() = getSaveLastPosition()
