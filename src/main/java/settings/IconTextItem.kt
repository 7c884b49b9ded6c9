package settings

import model.NamedResource

/**
 * One row of the app settings: its icon, title, current value (subtitle, none before a choice) and
 * description, the settings type it stands for and the options it offers.
 */
class IconTextItem(
    @JvmField val iconRes: Int?,
    @JvmField val titleRes: Int?,
    @JvmField val subtitleRes: Int?,
    val typeName: String,
    val options: List<NamedResource>,
    @JvmField val summaryRes: Int?
) {
    val title: Int? get() = titleRes
}
