/*
 * Body of the password-change request: the old password and its replacement.
 */
package com.calnovo.api.webservice.model.request

import com.google.gson.annotations.SerializedName

class ChangePasswordRequestDto(
    @SerializedName("old_password") val oldPassword: String,
    @SerializedName("new_password") val newPassword: String
)
