package com.jalvavia.tvmanager.data

/** What a category holds. CategoryFactory switches on the ordinals, so the order stays TV, MOVIE, SERIES. */
enum class CategoryType { TV, MOVIE, SERIES }
