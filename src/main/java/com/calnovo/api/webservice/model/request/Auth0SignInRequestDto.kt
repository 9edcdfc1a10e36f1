package com.calnovo.api.webservice.model.request

import com.google.gson.annotations.SerializedName

/**
 * Signs in with an Auth0 access token, for the app's project and application at the backend.
 */
class Auth0SignInRequestDto(
    @SerializedName("project_id") val projectId: Int,
    @SerializedName("application_id") val applicationId: Int,
    @SerializedName("access_token") val accessToken: String
)
