package com.jalvavia.tvmanager.data.sort

import androidx.room.Entity
import com.jalvavia.tvmanager.data.CategoryType

/** The order the user gave a profile's categories of one type: their ids, first to last. Table `CategorySort`. */
@Entity(tableName = "CategorySort", primaryKeys = ["profileId", "type"])
data class CategorySort(
    @JvmField val profileId: String,
    @JvmField val type: CategoryType,
    @JvmField val categoryIds: List<String>
)
