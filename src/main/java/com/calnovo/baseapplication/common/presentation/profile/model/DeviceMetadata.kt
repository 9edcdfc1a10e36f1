package com.calnovo.baseapplication.common.presentation.profile.model

/**
 * What support is told about the app, the device and the user.
 */
data class DeviceMetadata(val appVersion: String, val osVersion: String, val device: String, val userId: Int)
