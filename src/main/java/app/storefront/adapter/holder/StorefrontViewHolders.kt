package app.storefront.adapter.holder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StorefrontBannerViewHolderBinding
import app.ui.binding.StorefrontCategoryViewHolderBinding
import app.ui.binding.StorefrontListViewHolderBinding

/** The storefront's banner row: a pager of banners. */
class StorefrontBannerViewHolder(binding: StorefrontBannerViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Held directly, since the holder keeps no reference to its binding.
     */
    val autoScrollViewPager = binding.autoScrollViewPager
}

/** The storefront's categories row: a horizontal list of categories. */
class StorefrontCategoryViewHolder(binding: StorefrontCategoryViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The horizontal layout manager is set once, when the holder is created, so it need not be set
     * again on each bind.
     */
    val recyclerView: RecyclerView = binding.recyclerView.apply {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }
}

/** A storefront row of issues, stories or recommendations under its title. */
class StorefrontListViewHolder(val binding: StorefrontListViewHolderBinding) : RecyclerView.ViewHolder(binding.root)
