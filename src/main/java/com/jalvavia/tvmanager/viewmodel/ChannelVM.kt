package com.jalvavia.tvmanager.viewmodel

import androidx.lifecycle.ViewModel
import com.jalvavia.tvmanager.repository.ChannelRepository
import com.jalvavia.tvmanager.repository.ChannelSortRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The loading screen's access to the stored channels and their order per category. */
@HiltViewModel
class ChannelVM @Inject constructor(
    val channels: ChannelRepository,
    val channelRepository: ChannelSortRepository,
) : ViewModel()
