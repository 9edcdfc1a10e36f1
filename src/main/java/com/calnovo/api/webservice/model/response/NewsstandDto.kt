/*
 * One newsstand from the newsstands endpoint: its id, name and locale code.
 */
package com.calnovo.api.webservice.model.response

import com.google.gson.annotations.SerializedName

class NewsstandDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("locale_code") val localeCode: String
)
