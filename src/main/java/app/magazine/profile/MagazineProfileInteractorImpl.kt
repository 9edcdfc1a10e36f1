/*
 * Serves the magazine issue profile screen: it fetches recommendations and an issue's table of
 * contents, opens the reader or an article, shares an issue, and reports user actions to
 * analytics. Most tracking methods build a SparseArray keyed by string resource ids and pass it to
 * the analytics repository. The Yusp helpers send recommendation events through the launch helper
 * on the injected dispatchers, which lets non-suspend methods trigger them. Purchase clicks branch
 * on the purchase mode into a single-issue or a subscription path, and each path sends a buy-init
 * event and two click events. Opening the reader or an article ends by asking the review
 * interactor for a review.
 */
package app.magazine.profile

import android.util.SparseArray
import com.audiencemedia.app2365.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.api.webservice.model.PromotionType
import com.calnovo.api.webservice.model.request.PurchaseMode
import com.calnovo.api.webservice.model.request.PurchaseMode.SINGLE_ISSUE
import com.calnovo.api.webservice.model.request.PurchaseMode.SUBSCRIPTION
import com.calnovo.api.webservice.model.response.IssueItemDto
import com.calnovo.api.webservice.model.response.SubscriptionDto
import com.calnovo.baseapplication.common.domain.mapper.IssueTocListMapper
import com.calnovo.baseapplication.common.domain.model.CalnovoTocStoryList
import com.calnovo.baseapplication.common.domain.repository.sdk.CalnovoSdkRepository
import com.calnovo.baseapplication.common.presentation.issue.view.ContentItemViewHolder
import com.calnovo.configuration.domain.repository.ConfigurationRepository
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import com.calnovo.core.kotlin.coroutines.launch
import com.calnovo.core.kotlin.extensions.isValid
import com.calnovo.database.repository.NewsstandsDatabaseRepository
import com.calnovo.network.repository.NewsstandsApiRepository
import com.calnovo.review.domain.ReviewInteractor
import com.calnovo.sharing.domain.repository.SharingRepository
import com.calnovo.sharing.model.ShareIssueRequest
import com.calnovo.tracking.analytics.core.AnalyticsTracker
import java.util.HashMap
import com.calnovo.sdk.R as SdkR

class MagazineProfileInteractorImpl(
    private val configurationRepository: ConfigurationRepository,
    private val recommendationsInteractor: RecommendationsInteractor,
    private val calnovoSdkRepository: CalnovoSdkRepository,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val resourcesRepository: ResourcesRepository,
    private val sharingRepository: SharingRepository,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val newsstandsApiRepository: NewsstandsApiRepository,
    private val reviewInteractor: ReviewInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : MagazineProfileInteractor {

    companion object {
        /**
         * Upper bound passed to the recommendations request, so at most this many items are asked
         * for.
         */
        private const val RECOMMENDATIONS_MAX_SIZE = 25
        /**
         * Shared scenario id used both to fetch recommendations and to report shown and clicked
         * recommendations, so these events stay tied to the same scenario.
         */
        private const val RECOMMENDATIONS_SCENARIO_ID = "A_ITEM_YMAL"
    }

    /**
     * Maps the numeric product type of a subscription to a label that is reported as the
     * subscription type parameter via its enum name.
     */
    enum class SubscriptionType {
        SingleIssue, Access, Time, Count;

        companion object {
            /**
             * Only 2, 3 and 4 have their own labels; any other value, such as 0, 1 or 5, falls
             * back to SingleIssue. For example, getType(3).name yields "Time".
             */
            fun getType(value: Int) = when (value) {
                4 -> Access
                3 -> Time
                2 -> Count
                else -> SingleIssue
            }
        }
    }

    override fun cancelDownload(issueId: Int) {
        // Runs on a fresh set of dispatchers instead of the injected ones
        launch({
            calnovoSdkRepository.cancelDownload(issueId)
        }, coroutineDispatchers = CoroutineDispatchers())
    }

    /**
     * Returns null, not an empty list, when recommendations are disabled, so callers can tell
     * "off" apart from "nothing found".
     */
    override suspend fun getRecommendations(issueId: Int): List<IssueItemDto>? {
        return if (recommendationsInteractor.areRecommendationsEnabled) {
            // Requests up to RECOMMENDATIONS_MAX_SIZE items for this issue under the shared
            // scenario id, with a fixed third argument of 1.
            recommendationsInteractor.getRecommendations(
                issueId,
                RECOMMENDATIONS_MAX_SIZE,
                1,
                RECOMMENDATIONS_SCENARIO_ID
            )
        } else {
            null
        }
    }

    override suspend fun getIssueTocInformationList(issueId: Int): CalnovoTocStoryList? {
        // Yields null when the newsstand is disabled, and in that case neither the database nor
        // the API is touched.
        return if (configurationRepository.isNewsstandDisabled()) {
            null
        } else {
            // The TOC request is scoped to whichever newsstand the database reports as current, so
            // it depends on a current newsstand being stored.
            val newsstandId =
                newsstandsDatabaseRepository.getCurrentNewsstand().id
            // Passes a fixed third argument of 10 to the TOC call and converts the API response
            // into the story list model.
            IssueTocListMapper.transformToIssueTocList(
                newsstandsApiRepository.getIssueToc(newsstandId, issueId, 10)
            )
        }
    }

    override suspend fun openReader(issueId: Int, publicationId: Int, checkout: Boolean) {
        // The reader is opened before any tracking, so a failure in opening it, if thrown, stops
        // the events and the review request that follow.
        calnovoSdkRepository.openReader(issueId)
        trackOpenIssueClickEvent(
            issueId,
            publicationId.toString(),
            checkout
        )
        // Fired in a launched coroutine, so the review request on the next line does not wait for
        // this event.
        trackReadEventYusp(issueId, publicationId)
        // Requested after both tracking calls, so the review prompt follows a successful open of
        // the reader.
        reviewInteractor.requestReview()
    }

    override suspend fun openArticle(issueId: Int, articleId: Int) {
        calnovoSdkRepository.openArticle(issueId, articleId)
        // Unlike openReader, opening an article records no analytics here; it only triggers the
        // review request.
        reviewInteractor.requestReview()
    }

    override fun shareMagazine(issueId: Int, issueName: String, publicationId: Int, publicationName: String) {
        // Sharing is skipped silently when the configuration disables it; no event or error is
        // produced.
        if (configurationRepository.isSharingEnabled()) {
            sharingRepository.shareIssue(
                ShareIssueRequest(
                    issueId = issueId,
                    issueName = issueName,
                    publicationId = publicationId,
                    publicationName = publicationName
                )
            )
        }
    }

    override fun shouldHandleGooglePurchase(): Boolean {
        return configurationRepository.shouldHandleGooglePurchase()
    }

    override fun trackClickCheckout(publicationId: Int, issueId: Int, publicationName: String) {
        // Ids are sent as strings, so the analytics parameters stay String values regardless of
        // the input type.
        calnovoAnalyticsRepository.trackAddLibraryClick(R.string.an_click_issue_add_library,
            SparseArray<String>().apply {
                put(R.string.an_param_publication_id, "$publicationId")
                put(R.string.an_param_issue_id, "$issueId")
                put(SdkR.string.an_param_publication_name, publicationName)
            })
    }

    override fun trackClickIssueProfileCard(
        publicationId: Int,
        issueId: Int,
        cardPosition: Int,
        listName: String,
        sourceScreen: String,
        articleId: Int?
    ) {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_card,
            SparseArray<String>().apply {
                put(R.string.an_param_publication_id, "$publicationId")
                put(R.string.an_param_issue_id, "$issueId")
                // The article id parameter is added only when an article id is given, so card
                // clicks without an article carry no such key.
                articleId?.let { put(R.string.zsdk_an_param_article_id, "$articleId") }
                put(R.string.an_param_clicked_card_position, "$cardPosition")
                put(R.string.an_param_clicked_list_name, listName)
                put(SdkR.string.an_param_source_screen, sourceScreen)
            })

        // A case-sensitive substring test on the list name; only lists whose name contains
        // "Recommended" also report a recommendation click, with no rec id.
        if (listName.contains("Recommended")) {
            trackRecClickEventYusp(RECOMMENDATIONS_SCENARIO_ID, publicationId, null)
        }
    }

    override fun trackClickPurchase(issueId: Int,
                                    publicationId: Int,
                                    productId: Int,
                                    publicationName: String,
                                    subscription: SubscriptionDto?,
                                    purchaseFrequency: String,
                                    purchaseMode: PurchaseMode,
                                    bannerCampaignId: String?,
                                    sourceScreen: String) {
        // Only SINGLE_ISSUE and SUBSCRIPTION send events; any other purchase mode is ignored and
        // nothing is tracked.
        when (purchaseMode) {
            SINGLE_ISSUE -> trackOnClickSingleIssueEvents(issueId, publicationId, productId, sourceScreen)
            SUBSCRIPTION -> trackOnClickSubscriptionEvents(
                issueId,
                publicationId,
                productId,
                subscription,
                bannerCampaignId,
                purchaseFrequency,
                sourceScreen
            )
            else -> {}
        }
    }

    override fun trackOnOpenCategoryClick(issueId: String, publicationId: String) {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_category,
            SparseArray<String>().apply {
                put(R.string.an_param_issue_id, issueId)
                put(R.string.an_param_publication_id, publicationId)
            }
        )
    }

    override fun trackOpenIssueMoreInfoEvent(issueId: Int, publicationId: Int) {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_detail_more,
            SparseArray<String>().apply {
                put(R.string.an_param_publication_id, "$publicationId")
                put(R.string.an_param_issue_id, "$issueId")
            })
    }

    override fun trackOpenIssueProfileEvent(issueId: Int, publicationId: Int, publicationName: String, sourceScreen: String) {
        // Unlike the other trackers, this one resolves every event and parameter name to a string
        // through the resources repository and calls AnalyticsTracker directly with a HashMap.
        AnalyticsTracker.trackEvent(
            resourcesRepository.getString(R.string.an_event_open_issue_profile),
            HashMap<String, String>().apply {
                this[resourcesRepository.getString(R.string.an_param_publication_id)] = "$publicationId"
                this[resourcesRepository.getString(SdkR.string.an_param_publication_name)] = publicationName
                this[resourcesRepository.getString(R.string.an_param_issue_id)] = "$issueId"
                this[resourcesRepository.getString(SdkR.string.an_param_source_screen)] = sourceScreen
            }
        )
        // Each open of the profile also reports a view event for the publication in the
        // background.
        trackViewEventYusp(publicationId)
    }

    override fun trackOpenTocListClickEvent(issueId: Int, publicationId: Int) {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_view_all,
            SparseArray<String>().apply {
                put(R.string.an_param_publication_id, "$publicationId")
                put(R.string.an_param_issue_id, "$issueId")
                // The list type value is always the articles label, because this click only comes
                // from the view-all action on the table of contents.
                put(R.string.an_param_list_type,
                    calnovoAnalyticsRepository.getString(R.string.an_value_issue_profile_list_type_articles)
                )
            })
    }

    override fun trackShowRecommendActionEventYusp(recommendations: List<ContentItemViewHolder>) {
        launch({
            // The view holders are read inside the launched coroutine, so the ids are collected
            // when it runs, not when this method is called.
            val publicationIds = recommendations.map { it.publicationId }
            recommendationsInteractor.trackShowRecommendActionEvent(
                RECOMMENDATIONS_SCENARIO_ID, publicationIds
            )
        }, coroutineDispatchers = coroutineDispatchers)
    }

    override fun trackStartPurchase() {
        // Uses a literal event name rather than a string resource, so this name does not change
        // with resources.
        calnovoAnalyticsRepository.trackEvent("ClickStartPurchase")
    }

    /**
     * Single-issue purchases pass the issue id here, while subscription purchases pass null
     * because they are not tied to one issue.
     */
    private fun trackBuyInitEventYusp(publicationId: Int, issueId: Int?, productType: Int) {
        launch({
            recommendationsInteractor.trackBuyInitEvent(
                publicationId,
                issueId,
                productType
            )
        }, coroutineDispatchers = coroutineDispatchers)
    }

    private fun trackOnClickSingleIssueEvents(
        issueId: Int,
        publicationId: Int,
        productId: Int,
        sourceScreen: String?
    ) {
        // The product id is forwarded as the product type of the buy-init event.
        trackBuyInitEventYusp(publicationId, issueId, productId)
        val sparseArray = SparseArray<String>()
        sparseArray.put(R.string.an_param_issue_id, issueId.toString())
        sparseArray.put(R.string.an_param_publication_id, publicationId.toString())
        // At this call the array holds only the issue and publication ids.
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_buy, sparseArray)
        // The same array is then extended with source screen and item type before it is sent again
        // as the purchase click.
        sparseArray.put(SdkR.string.an_param_source_screen, sourceScreen)
        sparseArray.put(R.string.an_param_item_type, resourcesRepository.getString(R.string.an_param_item_type_single_issue))
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_purchase, sparseArray)
    }

    private fun trackOnClickSubscriptionEvents(
        issueId: Int,
        publicationId: Int,
        productId: Int,
        subscription: SubscriptionDto?,
        bannerCampaignId: String?,
        purchaseFrequency: String?,
        sourceScreen: String?
    ) {
        // Sends a buy-init event with no issue id, since a subscription is bought for the
        // publication.
        trackBuyInitEventYusp(publicationId, null, productId)
        val sparseArray = SparseArray<String>().apply {
            put(R.string.an_param_issue_id, "$issueId")
            put(R.string.an_param_publication_id, "$publicationId")
            put(R.string.an_param_item_type, resourcesRepository.getString(R.string.an_param_item_type_subscription))
            put(SdkR.string.an_param_source_screen, sourceScreen)
            // Without a banner campaign, fall back to the subscription's own details
            if (!bannerCampaignId.isValid()) {
                if (subscription != null) {
                    // Only the coupon on the first price is consulted, and its campaign code is
                    // added only when it is valid; missing prices or a missing coupon add nothing.
                    subscription.prices?.firstOrNull()?.couponDto?.run {
                        if (campaignCode.isValid()) {
                            put(SdkR.string.an_param_banner_campaign_id, campaignCode)
                        }
                    }
                    put(SdkR.string.an_param_subscription_name, subscription.product.name)
                    put(
                        R.string.an_param_subscription_type,
                        SubscriptionType.getType(subscription.product.type).name
                    )
                    put(SdkR.string.an_param_renewal_frequency, purchaseFrequency)
                    // When the product has no credits count, 1 is reported. For example, credits =
                    // null gives "1" and credits = 6 gives "6".
                    put(
                        SdkR.string.an_param_campaign_num_issues,
                        "${subscription.product.credits ?: 1}"
                    )
                }
            } else {
                put(SdkR.string.an_param_banner_campaign_id, bannerCampaignId)
            }
            put(SdkR.string.an_param_source_screen, sourceScreen)
        }
        // The subscribe click is sent before any promotion type is added, so only the later
        // purchase click can carry the promotion parameter.
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_subscribe, sparseArray)
        // A null subscription or an unlisted promotion type adds no promotion parameter.
        when (subscription?.promotionType) {
            PromotionType.FreeTrialOffer -> sparseArray.put(
                R.string.an_param_promotion_type,
                calnovoAnalyticsRepository.getString(R.string.an_value_promotion_free_trial)
            )
            PromotionType.SinglePaymentIntroductoryOffer -> sparseArray.put(
                R.string.an_param_promotion_type,
                calnovoAnalyticsRepository.getString(R.string.an_value_promotion_single_payment)
            )
            PromotionType.RecurrentPaymentIntroductoryOffer -> sparseArray.put(
                R.string.an_param_promotion_type,
                calnovoAnalyticsRepository.getString(R.string.an_value_promotion_recurrent_payment)
            )
            else -> {}
        }
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_purchase, sparseArray)
    }

    /**
     * The publication id arrives already as a String because openReader converts it, and it is put
     * into the array without further formatting.
     */
    private fun trackOpenIssueClickEvent(issueId: Int, publicationId: String?, checkout: Boolean) {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_read,
            SparseArray<String>().apply {
                put(R.string.an_param_publication_id, publicationId)
                put(R.string.an_param_issue_id, "$issueId")
                put(
                    R.string.an_param_access_type,
                    if (checkout) {
                        calnovoAnalyticsRepository.getString(R.string.an_value_access_type_checkout)
                    } else {
                        calnovoAnalyticsRepository.getString(R.string.an_value_access_type_entitlement)
                    }
                )
            })
    }

    private fun trackReadEventYusp(issueId: Int, publicationId: Int) {
        launch({
            recommendationsInteractor.trackReadEvent(
                publicationId,
                issueId
            )
        }, coroutineDispatchers = coroutineDispatchers)
    }

    /**
     * The card-click caller always passes null as the rec id.
     */
    private fun trackRecClickEventYusp(scenarioId: String, publicationId: Int, recId: Int?) {
        launch({
            recommendationsInteractor.trackRecClickEvent(
                scenarioId,
                publicationId,
                recId
            )
        }, coroutineDispatchers = coroutineDispatchers)
    }

    /**
     * Only the publication id is reported for a view, without the issue.
     */
    private fun trackViewEventYusp(publicationId: Int) {
        launch({
            recommendationsInteractor.trackViewEvent(publicationId)
        }, coroutineDispatchers = coroutineDispatchers)
    }
}
