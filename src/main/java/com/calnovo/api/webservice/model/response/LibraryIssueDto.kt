package com.calnovo.api.webservice.model.response

import com.google.gson.annotations.SerializedName

/**
 * One issue of the user's library. accessType is "subscribed", "purchased" or "free"; size is the
 * download size as text.
 */
class LibraryIssueDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("publication_name") val publicationName: String?,
    @SerializedName("size") val size: String?,
    @SerializedName("access_type") val accessType: String,
    @SerializedName("archived") val archived: Boolean
)
