/*
 * Declares the callbacks a storefront presenter answers: loading, cancelling and pull-to-refresh
 * of the storefront, plus clicks on issues, recommendations, stories, banners, categories and
 * view-all links, and a flag telling whether categories exist.
 */
package app.storefront

import com.calnovo.baseapplication.common.presentation.issue.view.ContentItemViewHolder
import app.resources.ids.presentation.mvp.base.BasePresenter
import com.calnovo.baseapplication.common.domain.model.BaseBanner
import com.calnovo.baseapplication.common.domain.model.CategoryEntity
import com.calnovo.baseapplication.common.domain.model.StoryEntity

interface StorefrontListener: BasePresenter {
    val hasCategories: Boolean
    fun onLoadingCancelled()
    fun onSwipedToRefresh()
    fun loadStorefront()
    fun onClickIssueItem(item: Any, holder: ContentItemViewHolder, tag: String)
    fun onClickRecommendationItem(item: Any, holder: ContentItemViewHolder, tag: String)
    fun onClickStoryItem(story: StoryEntity)
    fun onClickBannerItem(banner: BaseBanner)
    fun onClickCategory(category: CategoryEntity, position: Int)
    /**
     * Receives the code, title, list type and item count of the row whose view-all link was
     * tapped.
     */
    fun onViewAllClicked(code: String, title: String, listType: String, itemCount: Int)
}
