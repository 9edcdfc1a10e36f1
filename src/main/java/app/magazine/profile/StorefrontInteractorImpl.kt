/*
 * Builds the storefront's section list for the current newsstand and passes storefront clicks on
 * to analytics. getStorefront fetches the remote storefront DTO and may splice a recommendations
 * list and a followed-publications list into its lists at fixed indexes. It then converts the DTO
 * to entities, may insert a category row, and finally removes banners that a logged-in user should
 * not see. The recommendations insert runs before the followed-publications insert, so the fixed
 * indexes line up as intended. The three tracking methods forward the same way to one analytics
 * call.
 */
package app.magazine.profile

import android.util.SparseArray
import com.audiencemedia.app2365.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.api.webservice.model.response.CompactListItemDto
import com.calnovo.api.webservice.model.response.IssueItemDto
import com.calnovo.api.webservice.model.response.PublicationDto
import com.calnovo.baseapplication.common.domain.model.BaseBanner
import com.calnovo.baseapplication.common.domain.model.BaseListEntity
import com.calnovo.baseapplication.common.domain.model.CategoryEntity
import com.calnovo.baseapplication.common.domain.model.DeepLinkBannerEntity
import com.calnovo.baseapplication.common.domain.model.ProductBannerEntity
import com.calnovo.baseapplication.common.domain.model.StorefrontBanners
import com.calnovo.baseapplication.common.domain.model.StorefrontCategories
import com.calnovo.baseapplication.common.presentation.common.model.mapping.NewsstandsConverter
import com.calnovo.network.repository.NewsstandsApiRepository
import com.calnovo.database.repository.NewsstandsDatabaseRepository
import app.recommendations.RecommendationsRepository
import com.calnovo.configuration.domain.repository.ConfigurationRepository
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import app.resources.domain.repository.user.UserManagerRepository

class StorefrontInteractorImpl(private val newsstandsApiRepository: NewsstandsApiRepository,
                               private val recommendationsRepository: RecommendationsRepository,
                               private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
                               private val userManagerRepository: UserManagerRepository,
                               private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
                               private val resourcesRepository: ResourcesRepository,
                               private val configurationRepository: ConfigurationRepository,
                               private val newsstandsConverter: NewsstandsConverter,
                               private val categoriesInteractor: CategoriesInteractor) : StorefrontInteractor {

    /**
     * Reads the current newsstand id and the user id, then requests page 1 with up to 25 followed
     * publications under the "followed_publications" key. getStorefront overwrites the type, code
     * and title on the returned list.
     */
    private suspend fun getFollowedPublicationList(): CompactListItemDto<List<CompactListItemDto<*>>> {
        val newsstand = newsstandsDatabaseRepository.getCurrentNewsstand()
        val newsstandId = newsstand.id
        val userId = userManagerRepository.getUserId()
        return newsstandsApiRepository.fetchFollowedPublications(newsstandId, REMOTE_KEY_FOLLOWED_PUBLICATIONS,
                FOLLOWED_PUBLICATIONS_PAGE, FOLLOWED_PUBLICATIONS_PER_PAGE, userId = userId)
    }

    /**
     * Fetches page 1 with up to 25 recommendations for the fixed page view. It keeps only the id,
     * name, cover, publication id and publication name of each, which are the fields the later
     * transform reads.
     */
    private suspend fun getRecommendations(): List<IssueItemDto> {
        val recommendations = recommendationsRepository.fetchRecommendations(RECOMMENDATIONS_PER_PAGE,
                RECOMMENDATIONS_PAGE, RECOMMENDATIONS_PAGE_VIEW)

        return recommendations.map { from ->
            IssueItemDto(
                    id = from.id,
                    name = from.name,
                    coverImage = from.coverImage,
                    publicationId = from.publicationId,
                    publication = PublicationDto(name = from.publicationName)
            )
        }
    }

    /**
     * Wraps the recommendations in one compact list with code "storefront_list_09", id 0 and type
     * "recommendation", holding one "view_publication" item per recommended issue.
     */
    private fun transformRecommendationsToCompactListDto(recommendations: List<IssueItemDto>): CompactListItemDto<List<CompactListItemDto<*>>> {
        val recommendationsItems = mutableListOf<CompactListItemDto<*>>()
        return CompactListItemDto<List<CompactListItemDto<*>>>().apply {
            code = "storefront_list_$RECOMMENDATION_CODE_APPENDIX"
            title = resourcesRepository.getString(R.string.storefront_recommended_issues)
            id = 0
            type = "recommendation"
        }.also {

            recommendations.forEach { from ->
                recommendationsItems.add(
                        CompactListItemDto<Any>().apply {
                            action = "view_publication"
                            image = from.coverImage
                            type = "publication"
                            title = from.publication.name
                            subtitle = from.name
                            // The item id holds the publication, while actionObjectId carries the
                            // issue id as a string.
                            id = Integer.valueOf(from.publicationId)
                            actionObjectId = from.id.toString()
                        }
                )
            }

            // Items are attached after the header fields are set. With no recommendations the list
            // still exists, with empty items, and still gets inserted.
            it.items = recommendationsItems
        }
    }

    /**
     * A banner survives for a logged-in user only if it is neither a product banner nor a sign-up
     * deep link.
     */
    private fun bannerIsAvailableForLoggedUser(baseBanner: BaseBanner): Boolean {
        return baseBanner !is ProductBannerEntity && !isAuthenticationDeepLinkBanner(baseBanner)
    }

    /**
     * The substring checks are case-sensitive and match anywhere in targetKey. "/signup",
     * "/signUp" and "/fhSignUp" count, but "/SIGNUP" does not.
     */
    private fun isAuthenticationDeepLinkBanner(baseBanner: BaseBanner): Boolean {
        return baseBanner is DeepLinkBannerEntity
                && (baseBanner.targetKey.contains("/signup") || baseBanner.targetKey.contains("/signUp") || baseBanner.targetKey.contains("/fhSignUp"))
    }

    private fun filterAvailableBanners(list: List<BaseListEntity>): List<BaseListEntity> {
        val filteredList = mutableListOf<BaseListEntity>()
        // for not logged user we want to show all list items with all of the banner types
        if (!userManagerRepository.isUserLogged()) {
            filteredList.addAll(list)
        } else {
            // for logged user we drop product banners and sign up deep link banners
            list.forEach {
                if (it is StorefrontBanners) {
                    // The survivors go into a new ArrayList wrapped in a fresh StorefrontBanners,
                    // so the original entity is untouched. A group whose banners are null, or
                    // whose banners are all removed, is dropped entirely, and other entries keep
                    // their order.
                    val validBanners = it.banners?.filterTo(ArrayList()) { banner -> bannerIsAvailableForLoggedUser(banner) }
                    if (!validBanners.isNullOrEmpty()) {
                        filteredList.add(StorefrontBanners(validBanners))
                    }
                } else {
                    filteredList.add(it)
                }
            }
        }
        return filteredList
    }

    /**
     * Picks categories in the display order given by the id list. Ids missing from getCategories
     * are skipped, categories whose ids are not listed are left out, and for a repeated id the
     * first match wins. The result can be empty.
     */
    private suspend fun getStorefrontCategoriesSorted(): List<CategoryEntity> {
        val storefrontCategories = mutableListOf<CategoryEntity>()
        val categories = categoriesInteractor.getCategories()
        listOf(113, 123, 111, 105, 117, 102, 124, 104, 110, 121, 112, 125, 103, 119, 120,
                106, 107, 122, 114, 108, 118, 116, 109, 115, 3009).forEach { id ->
            val categoryEntity = categories.firstOrNull { it.id == id }
            if (categoryEntity != null) {
                storefrontCategories.add(categoryEntity)
            }
        }
        return storefrontCategories
    }

    override suspend fun getStorefront(): List<BaseListEntity> {
        val newsstand = newsstandsDatabaseRepository.getCurrentNewsstand()
        // The inserts below mutate storefrontDto.lists in place before the DTO is converted.
        val storefrontDto = newsstandsApiRepository.getStorefront(newsstand.id)
        val list = mutableListOf<BaseListEntity>()

        if (configurationRepository.isRecommendationsEnabled()) { // adds recommendations
            val recommendations = getRecommendations()
            val recommendationsList = transformRecommendationsToCompactListDto(recommendations)
            // Recommendations go in before followed publications, so with both enabled the order
            // is index 1 recommendations, then index 2 followed publications. A shorter list takes
            // it at its end. When lists is null the safe call skips the insert.
            storefrontDto.lists?.run { add(minOf(RECOMMENDATION_LIST_POSITION, size), recommendationsList) }
        }

        // The followed list needs both the configuration flag and a logged-in user. Guests never
        // trigger the followed-publications request.
        if (configurationRepository.isFollowedPublicationsEnabled() && userManagerRepository.isUserLogged()) { // adds followed publications
            val followedPublications = getFollowedPublicationList().apply {
                type = REMOTE_TYPE_FOLLOWED_PUBLICATIONS
                code = REMOTE_KEY_FOLLOWED_PUBLICATIONS
                title = resourcesRepository.getString(R.string.storefront_favorites_issues)
            }
            // Index 2 relies on the recommendations insert above having run first. When
            // recommendations are disabled, this list lands one slot later among the remote lists;
            // a shorter list takes it at its end.
            storefrontDto.lists?.run { add(minOf(FOLLOWED_PUBLICATIONS_POSITION, size), followedPublications) }
        }

        // Category insertion and banner filtering act on the converted entities, not on the DTO.
        list += newsstandsConverter.transform(storefrontDto)

        // categories go second when banners are present, first otherwise
        if (configurationRepository.isCategoriesEnabled()) {
            val categories = getStorefrontCategoriesSorted()
            // The check looks for banners at any position, not only at the front. For example, [A,
            // banners] still gives [A, categories, banners]. The category row is added even when
            // the sorted list is empty.
            val firstIndex = if (list.any { it is StorefrontBanners }) 1 else 0
            list.add(firstIndex, StorefrontCategories(categories))
        }

        // Filtering runs last, so it can remove a banner group that decided the category index.
        // For example, [banners holding only product banners, categories, A] becomes [categories,
        // A] for a logged-in user.
        return filterAvailableBanners(list)
    }

    /**
     * This method and the two below forward their arguments unchanged to the same trackClick call.
     */
    override fun trackOnViewAllClicked(objectId: Int, trackParams: SparseArray<String>) {
        calnovoAnalyticsRepository.trackClick(objectId, trackParams)
    }

    override fun trackOnFavoritesClicked(objectId: Int, trackParams: SparseArray<String>) {
        calnovoAnalyticsRepository.trackClick(objectId, trackParams)
    }

    override fun trackOnCategoryClicked(objectId: Int, trackParams: SparseArray<String>) {
        calnovoAnalyticsRepository.trackClick(objectId, trackParams)
    }

    companion object {
        const val RECOMMENDATIONS_PER_PAGE = 25
        const val RECOMMENDATIONS_PAGE = 1
        const val RECOMMENDATIONS_PAGE_VIEW = "A_MAIN_RECO"

        const val FOLLOWED_PUBLICATIONS_PER_PAGE = 25
        const val FOLLOWED_PUBLICATIONS_PAGE = 1

        /**
         * These positions index the remote DTO lists before conversion, and minOf clamps them to
         * the list size at insert time.
         */
        private const val FOLLOWED_PUBLICATIONS_POSITION = 2
        private const val RECOMMENDATION_LIST_POSITION = 1

        private const val RECOMMENDATION_CODE_APPENDIX = "09"

        /**
         * The same key is passed to the followed-publications request and also written as the code
         * of the list that comes back.
         */
        const val REMOTE_KEY_FOLLOWED_PUBLICATIONS = "followed_publications"
        const val REMOTE_TYPE_FOLLOWED_PUBLICATIONS = "publication"
    }
}
