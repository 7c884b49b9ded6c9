package com.jalvavia.tvmanager.data

/** A stored category (the Category table's row) under the name the category editor uses. */
typealias Category = app.category.Category2
