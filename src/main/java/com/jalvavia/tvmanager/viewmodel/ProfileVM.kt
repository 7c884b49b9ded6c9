package com.jalvavia.tvmanager.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The stored connections: saving one, listing them, choosing the default. */
@HiltViewModel
class ProfileVM @Inject constructor(val repository: ProfileRepository) : ViewModel() {
    val profiles: LiveData<List<Profile>> = repository.profileDao.getProfiles()

    /** Makes this stored profile the default one. */
    fun selectProfile(profile: Profile) {
        viewModelScope.launch { repository.profileDao.select(profile.id) }
    }
}
