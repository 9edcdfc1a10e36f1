package app.lib.base.common.presentation.issue.model

import com.calnovo.api.webservice.model.response.SubscriptionDto
import com.calnovo.baseapplication.common.domain.model.CategoryEntity
import com.google.gson.annotations.SerializedName

/**
 * An issue as its profile shows it, read from the backend for the signed-in user: inLibrary when
 * the issue is in the user's library, entitled when the user may read it (in the library, or the
 * latest issue of a subscribed publication). A null price is a free issue.
 */
class IssueDetailView(
    @SerializedName("issue_id") val issueId: Int,
    @SerializedName("issue_name") val issueName: String?,
    @SerializedName("issue_description") val issueDescription: String?,
    @SerializedName("cover_image") val coverImage: String,
    @SerializedName("publication_id") val publicationId: Int,
    @SerializedName("publication_name") val publicationName: String?,
    @SerializedName("categories") val categories: List<CategoryEntity>?,
    @SerializedName("price") val price: String?,
    @SerializedName("in_library") val inLibrary: Boolean,
    @SerializedName("entitled") val entitled: Boolean,
    @SerializedName("subscribed") val subscribed: Boolean,
    @SerializedName("following") val following: Boolean,
    @SerializedName("latest_issue_id") val latestIssueId: Int,
    @SerializedName("latest_cover_image") val latestCoverImage: String?,
    @SerializedName("subscriptions") val subscriptions: List<SubscriptionDto>?
)
