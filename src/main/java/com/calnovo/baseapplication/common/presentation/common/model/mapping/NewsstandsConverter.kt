/*
 * Turns a StorefrontDto into the storefront's row entities, one per remote list, in the same
 * order. Each branch builds its concrete list type, and the from extension fills the header fields
 * they share. Issue and publication items become ContentItemViewHolder, with their two ids ordered
 * so each lands in the right slot. Banners are built according to bannerType and then all receive
 * the same id, image and target fields.
 */
package com.calnovo.baseapplication.common.presentation.common.model.mapping

import com.calnovo.api.webservice.model.response.CompactListItemDto
import com.calnovo.api.webservice.model.response.StorefrontDto
import com.calnovo.baseapplication.common.domain.model.BaseBanner
import com.calnovo.baseapplication.common.domain.model.BaseListEntity
import com.calnovo.baseapplication.common.domain.model.CalnovoBaseList
import com.calnovo.baseapplication.common.domain.model.CalnovoBaseRecyclerItem
import com.calnovo.baseapplication.common.domain.model.CalnovoIssueList
import com.calnovo.baseapplication.common.domain.model.CalnovoRecommendationsList
import com.calnovo.baseapplication.common.domain.model.CalnovoStoryList
import com.calnovo.baseapplication.common.domain.model.CampaignIssueListBannerEntity
import com.calnovo.baseapplication.common.domain.model.CategoryBannerEntity
import com.calnovo.baseapplication.common.domain.model.DeepLinkBannerEntity
import com.calnovo.baseapplication.common.domain.model.IssueListBannerEntity
import com.calnovo.baseapplication.common.domain.model.ProductBannerEntity
import com.calnovo.baseapplication.common.domain.model.StorefrontBanners
import com.calnovo.baseapplication.common.domain.model.StoryEntity
import com.calnovo.baseapplication.common.domain.model.UrlBannerEntity
import com.calnovo.baseapplication.common.presentation.issue.view.ContentItemViewHolder
import javax.inject.Inject

/**
 * The storefront's remote lists as its rows, in their order: a "banner" list becomes
 * StorefrontBanners, an "article" list a CalnovoStoryList, a "recommendation" list a
 * CalnovoRecommendationsList and any other list a CalnovoIssueList. A banner of an unknown kind is
 * left out.
 */
class NewsstandsConverter @Inject constructor() {

    /**
     * A null lists field gives an empty result. A row whose items are null still appears, with no
     * items.
     */
    fun transform(storefront: StorefrontDto): List<BaseListEntity> = storefront.lists.orEmpty().map { list ->
        val items = list.items.orEmpty()
        when (list.type) {
            "banner" -> StorefrontBanners(items.mapNotNull(::toBanner))
            "article" -> CalnovoStoryList().from(list, items.map {
                // A missing id becomes 0, and an action object id that is not numeric becomes a
                // null issue id. For example, "42" gives 42 and "abc" gives null.
                StoryEntity(it.id ?: 0, it.title, it.subtitle, it.image, it.actionObjectId?.toIntOrNull())
            })
            "recommendation" -> CalnovoRecommendationsList().from(list, items.map(::toContentItem))
            else -> toIssueList(list)
        }
    }

    /** A remote list of issues and publications, such as a storefront row in full. */
    fun toIssueList(list: CompactListItemDto<List<CompactListItemDto<*>>>) =
        CalnovoIssueList().apply { from(list, list.items.orEmpty().map(::toContentItem)) }

    /**
     * Every list branch uses this: it copies code, title as name, and type, then replaces the
     * items. It returns the same list through apply.
     */
    private fun CalnovoBaseList.from(list: CompactListItemDto<*>, items: List<CalnovoBaseRecyclerItem>) = apply {
        code = list.code
        name = list.title
        type = list.type
        this.items = items
    }

    /** A publication item opens its latest issue (the action object); an issue item's action object is its publication. */
    private fun toContentItem(item: CompactListItemDto<*>) = if (item.type == "publication") {
        // The constructor takes publicationId first. For a publication item, id 10 with action
        // "55" gives publication 10 and issue 55.
        ContentItemViewHolder(item.id ?: 0, item.actionObjectId?.toIntOrNull() ?: 0, item.title, item.subtitle, item.image)
    } else {
        // The ids are swapped for issues, so id 55 with action "10" also gives publication 10 and
        // issue 55. Missing or non-numeric values become 0.
        ContentItemViewHolder(item.actionObjectId?.toIntOrNull() ?: 0, item.id ?: 0, item.title, item.subtitle, item.image)
    }

    /**
     * Types 1 to 5 choose the banner class. Type 3 becomes a campaign banner, carrying its code,
     * only when a campaign code is present. Any other or null type gives null, which mapNotNull in
     * transform drops.
     */
    private fun toBanner(item: CompactListItemDto<*>): BaseBanner? = when (item.bannerType) {
        1 -> CategoryBannerEntity()
        2 -> ProductBannerEntity()
        3 -> if (item.campaignCode == null) IssueListBannerEntity() else CampaignIssueListBannerEntity().apply { campaignCode = item.campaignCode }
        4 -> UrlBannerEntity()
        5 -> DeepLinkBannerEntity().apply {
            // A missing destination or key becomes an empty string, never null.
            destScreen = item.destScreen.orEmpty()
            targetKey = item.targetKey.orEmpty()
        }
        else -> null
    }?.apply {
        // The safe call skips unknown types; every banner that was built gets the same five common
        // fields.
        id = item.id
        imageMobile = item.imageMobile
        imageTabletLandscape = item.imageTabletLandscape
        imageTabletPortrait = item.imageTabletPortrait
        targetResource = item.targetResource
    }
}
