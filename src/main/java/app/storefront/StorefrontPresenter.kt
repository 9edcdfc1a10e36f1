/*
 * loadStorefront and swipe refresh both end in getStorefront. Its result goes straight to the
 * view's lists, and a failure is split into network and other errors. Click handlers either
 * navigate at once or, for a story, show a loading state until the article opens or fails. Click
 * tracking shares the parameter set built by trackParams, which reads the view's source screen on
 * each call.
 */
package app.storefront

import android.util.SparseArray
import app.magazine.profile.StorefrontInteractor
import app.magazine.profile.StorefrontInteractorImpl
import app.main.core.presentation.presenter.base.BasePresenter
import app.navigation.AppNavigator
import app.resources.domain.repository.user.UserManagerRepository
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.domain.model.BaseBanner
import com.calnovo.baseapplication.common.domain.model.CampaignIssueListBannerEntity
import com.calnovo.baseapplication.common.domain.model.CategoryBannerEntity
import com.calnovo.baseapplication.common.domain.model.CategoryEntity
import com.calnovo.baseapplication.common.domain.model.DeepLinkBannerEntity
import com.calnovo.baseapplication.common.domain.model.IssueListBannerEntity
import com.calnovo.baseapplication.common.domain.model.ProductBannerEntity
import com.calnovo.baseapplication.common.domain.model.StoryEntity
import com.calnovo.baseapplication.common.domain.model.UrlBannerEntity
import com.calnovo.baseapplication.common.domain.repository.sdk.CalnovoSdkRepository
import com.calnovo.baseapplication.common.presentation.issue.view.ContentItemViewHolder
import com.calnovo.configuration.domain.repository.ConfigurationRepository
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import java.io.IOException
import javax.inject.Inject

/**
 * Drives the storefront: loads its rows (behind ghost rows, or behind the refresh spinner on a
 * refresh) and opens what a click asks for: an issue's profile, a story in the reader, a list of
 * issues, a web page or a publication's subscriptions.
 */
class StorefrontPresenter @Inject constructor(
    private val view: StorefrontView,
    private val storefrontInteractor: StorefrontInteractor,
    private val configurationRepository: ConfigurationRepository,
    private val userManagerRepository: UserManagerRepository,
    private val resourcesRepository: ResourcesRepository,
    private val appNavigator: AppNavigator,
    private val calnovoSdkRepository: CalnovoSdkRepository,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), StorefrontListener {

    /** The interactor adds the categories row on this same flag. */
    override val hasCategories: Boolean
        get() = configurationRepository.isCategoriesEnabled()

    /**
     * Ghost rows appear only on this first load, and a refresh goes straight to getStorefront.
     */
    override fun loadStorefront() {
        view.showGhostMode()
        getStorefront()
    }

    override fun onSwipedToRefresh() = getStorefront()

    /**
     * The success path makes no loading call, and only loadStorefrontLists receives the result.
     */
    private fun getStorefront() = runTask({ storefrontInteractor.getStorefront() }, view::loadStorefrontLists, { error ->
        // The ghost rows go first: the view shows its full error view only when no row is left.
        view.hideLoading()
        // Only an IOException counts as a network error; any other throwable is reported as
        // unexpected.
        if (error.isNetworkError()) view.onNetworkError() else view.onUnexpectedError()
    }, coroutineDispatchers)

    /**
     * Clears the loading overlay that onClickStoryItem showed.
     */
    override fun onLoadingCancelled() = view.showLoading(false)

    override fun onClickStoryItem(story: StoryEntity) {
        view.showLoading(true)
        // The story must carry an issue id. The loading state stays up until the article request
        // succeeds or fails.
        runTask({ calnovoSdkRepository.openArticle(story.issueId!!, story.id) }, { view.showLoading(false) }, { error ->
            view.showLoading(false)
            // Both error callbacks hand the same story back to the view along with the error.
            if (error.isNetworkError()) view.onGetStoryNetworkError(story) else view.onGetStoryUnexpectedError(story)
        }, coroutineDispatchers)
    }

    /** [item] is the clicked view and [tag] the source screen. */
    override fun onClickIssueItem(item: Any, holder: ContentItemViewHolder, tag: String) =
        appNavigator.navigateToIssueProfileForResult(holder, tag)

    /**
     * Recommendations open the issue profile exactly as issue clicks do.
     */
    override fun onClickRecommendationItem(item: Any, holder: ContentItemViewHolder, tag: String) =
        onClickIssueItem(item, holder, tag)

    override fun onClickBannerItem(banner: BaseBanner) {
        // A missing target becomes an empty string, so no branch sees null. A product banner with
        // no target then fails toIntOrNull and shows the subscription error.
        val target = banner.targetResource.orEmpty()
        // A category banner with target 12 opens the list "category_12". Banner types not listed
        // here, and deep links other than sign-up, do nothing.
        when (banner) {
            is CategoryBannerEntity -> appNavigator.navigateToIssueList(null, "category_$target")
            is IssueListBannerEntity -> appNavigator.navigateToIssueList(null, target)
            is CampaignIssueListBannerEntity -> appNavigator.navigateToIssueList(null, target, banner.campaignCode)
            is UrlBannerEntity -> appNavigator.navigateToUrl(target)
            is ProductBannerEntity -> target.toIntOrNull()?.let(view::onSubscriptionDeeplinkOpened)
                ?: view.showMagazineSubscriptionError()
            // the one deep link the storefront knows is sign-up (/signup, /signUp, /fhSignUp)
            is DeepLinkBannerEntity -> if (banner.targetKey.contains("signup", ignoreCase = true)) {
                // The match is a case-insensitive substring check, so both "/signup" and
                // "/fhSignUp" open sign-in.
                appNavigator.navigateToSignInForResult(resourcesRepository.getString(R.string.start_reading), view.getSourceScreen())
            }
        }
    }

    override fun onClickCategory(category: CategoryEntity, position: Int) {
        // Tracks the click first, then opens the list with the same "category_<id>" code a
        // category banner uses.
        storefrontInteractor.trackOnCategoryClicked(R.string.an_click_category, trackParams(R.string.an_param_category_id, "${category.id}"))
        appNavigator.navigateToIssueList(category.name, "category_${category.id}")
    }

    override fun onViewAllClicked(code: String, title: String, listType: String, itemCount: Int) {
        val trackParams = trackParams(R.string.an_param_list_id, code)
        // Only the followed-publications code opens the followed list, and it uses the signed-in
        // user's id. Every other code opens a plain issue list for that code.
        if (code == StorefrontInteractorImpl.REMOTE_KEY_FOLLOWED_PUBLICATIONS) {
            storefrontInteractor.trackOnFavoritesClicked(R.string.an_click_favorites_list, trackParams)
            appNavigator.navigateToFollowedList(code, title, "issue", 0, userManagerRepository.getUserId(), true)
        } else {
            storefrontInteractor.trackOnViewAllClicked(R.string.an_click_view_all, trackParams)
            appNavigator.navigateToIssueList(title, code)
        }
    }

    /**
     * Builds a new SparseArray on each call, keyed by string resource ids. For example, category 7
     * gives an_param_category_id mapped to "7", plus an_param_source_screen.
     */
    private fun trackParams(key: Int, value: String) = SparseArray<String>().apply {
        put(key, value)
        put(R.string.an_param_source_screen, view.getSourceScreen())
    }

    /**
     * Shared by the storefront and story error paths.
     */
    private fun Throwable.isNetworkError() = this is IOException
}
