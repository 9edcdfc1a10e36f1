package app.recommendations

import com.google.gson.annotations.SerializedName

/** A recommended issue, with its publication's id and name. */
class Recommendation(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("cover_image") val coverImage: String?,
    @SerializedName("publication_id") val publicationId: Int,
    @SerializedName("publication_name") val publicationName: String?
)
