package com.calnovo.api.webservice.model.response

import com.google.gson.annotations.SerializedName

/**
 * The account that a sign-in or sign-up signed in.
 */
class UserDto(
    @SerializedName("id") val id: Int,
    @SerializedName("email") val email: String
)
