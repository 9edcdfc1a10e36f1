/*
 * Body of the e-mail and password sign-in request, sent as JSON.
 */
package com.calnovo.api.webservice.model.request

import com.google.gson.annotations.SerializedName

class SignInRequestDto(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String
)
