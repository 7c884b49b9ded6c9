/*
 * The values a Profile's type column can hold.
 */
package com.jalvavia.tvmanager.data

enum class ProfileType { FORMULA }
