/*
 * One issue as the backend sends it, with its publication nested; its name and cover image may be
 * absent.
 */
package com.calnovo.api.webservice.model.response

import com.google.gson.annotations.SerializedName

class IssueItemDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("cover_image") val coverImage: String?,
    @SerializedName("publication_id") val publicationId: Int,
    @SerializedName("publication") val publication: PublicationDto
)
