package com.jalvavia.mytv.config

import com.jalvavia.mytv.formula_mobile.mobile.R
import kotlinx.serialization.Serializable
import model.NamedResource

/** How the live TV screen shows its lists: beside a shrunk player (classic) or over it (modern). */
@Serializable
enum class TvMenuType(val titleRes: Int) : NamedResource {
    CLASSIC(R.string.tv_menu_classic),
    MODERN(R.string.tv_menu_modern);

    override fun getName() = titleRes
}
