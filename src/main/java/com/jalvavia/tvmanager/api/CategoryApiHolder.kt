package com.jalvavia.tvmanager.api

import com.jalvavia.tvmanager.dao.CategoryDao
import javax.inject.Inject

/** Gives CategoryVM the Category table as `api`. */
class CategoryApiHolder @Inject constructor(@JvmField val api: CategoryDao)
