package com.jalvavia.device.viewmodel

import androidx.lifecycle.ViewModel
import com.jalvavia.device.repository.DeviceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The device portal, for screens. */
@HiltViewModel
class DeviceVM @Inject constructor(val deviceRepository: DeviceRepository) : ViewModel()
