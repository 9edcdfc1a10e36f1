/*
 * Declares what an issue's profile screen needs: its table of contents and recommendations as
 * suspending, nullable results, opening the reader or an article, and sharing. Most members are
 * plain tracking calls that return nothing, so implementations decide where each event goes and
 * how each screen opens.
 */
package app.magazine.profile

import com.calnovo.api.webservice.model.request.PurchaseMode
import com.calnovo.api.webservice.model.response.IssueItemDto
import com.calnovo.api.webservice.model.response.SubscriptionDto
import com.calnovo.baseapplication.common.domain.model.CalnovoTocStoryList
import com.calnovo.baseapplication.common.presentation.issue.view.ContentItemViewHolder

/**
 * The issue profile's table of contents, recommendations, reader, sharing and tracking.
 */
interface MagazineProfileInteractor {

    fun cancelDownload(issueId: Int)

    /**
     * The return type lets an implementation answer with null or with an empty list, so callers
     * handle both.
     */
    suspend fun getRecommendations(issueId: Int): List<IssueItemDto>?

    suspend fun getIssueTocInformationList(issueId: Int): CalnovoTocStoryList?

    suspend fun openReader(issueId: Int, publicationId: Int, checkout: Boolean)

    /**
     * openReader and openArticle suspend and need a coroutine, while cancelDownload, sharing and
     * every tracking call are plain calls.
     */
    suspend fun openArticle(issueId: Int, articleId: Int)

    fun shareMagazine(issueId: Int, issueName: String, publicationId: Int, publicationName: String)

    fun shouldHandleGooglePurchase(): Boolean

    fun trackClickCheckout(publicationId: Int, issueId: Int, publicationName: String)

    fun trackClickIssueProfileCard(
        publicationId: Int,
        issueId: Int,
        cardPosition: Int,
        listName: String,
        sourceScreen: String,
        articleId: Int?
    )

    /**
     * Only subscription and bannerCampaignId may be null, and every other purchase detail is
     * required.
     */
    fun trackClickPurchase(
        issueId: Int,
        publicationId: Int,
        productId: Int,
        publicationName: String,
        subscription: SubscriptionDto?,
        purchaseFrequency: String,
        purchaseMode: PurchaseMode,
        bannerCampaignId: String?,
        sourceScreen: String
    )

    /**
     * This is the only tracking call that takes its ids as strings rather than ints.
     */
    fun trackOnOpenCategoryClick(issueId: String, publicationId: String)

    fun trackOpenIssueMoreInfoEvent(issueId: Int, publicationId: Int)

    fun trackOpenIssueProfileEvent(issueId: Int, publicationId: Int, publicationName: String, sourceScreen: String)

    fun trackOpenTocListClickEvent(issueId: Int, publicationId: Int)

    fun trackShowRecommendActionEventYusp(recommendations: List<ContentItemViewHolder>)

    fun trackStartPurchase()
}
