package com.jalvavia.tvmanager.repository

import com.jalvavia.tvmanager.dao.ProfileDao
import com.jalvavia.tvmanager.data.Profile
import javax.inject.Inject

/** The stored profiles; the add-connection screen reaches the same store as `dataSource`. */
class ProfileRepository @Inject constructor(@JvmField val profileDao: ProfileDao) {
    val dataSource: ProfileRepository get() = this

    suspend fun save(profile: Profile): Long = profileDao.insert(profile)
}
