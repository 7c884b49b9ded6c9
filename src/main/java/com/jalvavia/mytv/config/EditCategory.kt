package com.jalvavia.mytv.config

import com.jalvavia.mytv.formula_mobile.mobile.R
import model.NamedResource

/** The settings entry that opens the category editor (it has no value to choose). */
enum class EditCategory(val titleRes: Int) : NamedResource {
    EDIT(R.string.edit_categories);

    override fun getName() = titleRes
}
