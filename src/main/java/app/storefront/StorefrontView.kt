package app.storefront

import android.content.Context
import com.calnovo.baseapplication.common.domain.model.BaseListEntity
import com.calnovo.baseapplication.common.domain.model.StoryEntity

/**
 * The storefront screen as its presenter drives it: the ghost rows while it loads, its rows, and
 * the errors of a load or of a story's opening.
 */
interface StorefrontView {

    val presenter: StorefrontListener

    /**
     * Nullable, so callers have to handle a screen that has no context to give.
     */
    val viewContext: Context?

    fun getSourceScreen(): String

    /** True shows the loading dialog, false hides it. */
    fun showLoading(loading: Boolean)

    /**
     * Shows the placeholder rows; hideLoading removes them.
     */
    fun showGhostMode()

    /** Hides every loading indicator: the ghost rows, the refresh spinner and the loading dialog. */
    fun hideLoading()

    fun loadStorefrontLists(storefrontEntity: List<BaseListEntity>)

    fun onUnexpectedError()

    fun onNetworkError()

    fun showMagazineSubscriptionError()

    /** Shows the subscriptions of the publication [publicationId] to pick one and buy it. */
    fun onSubscriptionDeeplinkOpened(publicationId: Int)

    /**
     * Both story errors carry the story whose opening failed.
     */
    fun onGetStoryNetworkError(storyEntity: StoryEntity)

    fun onGetStoryUnexpectedError(storyEntity: StoryEntity)
}
