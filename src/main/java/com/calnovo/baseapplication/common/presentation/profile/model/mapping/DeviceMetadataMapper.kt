package com.calnovo.baseapplication.common.presentation.profile.model.mapping

import com.calnovo.baseapplication.common.presentation.profile.model.DeviceMetadata
import javax.inject.Inject

/**
 * Device metadata as the contact-us page's query parameters or as the lines below a support e-mail.
 */
class DeviceMetadataMapper @Inject constructor() {

    /**
     * Keys are the contact-us page's query parameter names; the user ID is sent as its decimal
     * string.
     */
    fun mapDeviceMetadataToQueryParams(deviceMetadata: DeviceMetadata) = with(deviceMetadata) {
        mapOf("app_version" to appVersion, "os_version" to osVersion, "device" to device, "user_id" to userId.toString())
    }

    /**
     * Two blank lines and a "--" line keep the metadata apart from whatever the user types above
     * it.
     */
    fun mapDeviceMetadataToEmailContent(deviceMetadata: DeviceMetadata) = with(deviceMetadata) {
        "\n\n--\nApp version: $appVersion\nAndroid: $osVersion\nDevice: $device\nUser ID: $userId"
    }
}
