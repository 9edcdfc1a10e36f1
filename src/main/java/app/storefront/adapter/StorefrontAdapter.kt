/*
 * Backs the storefront RecyclerView with a list of mixed sections, choosing a row kind from each
 * entry's runtime type: banner carousels, category strips, or titled lists of issues, stories and
 * recommendations. getItemViewType maps the entry to a number, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder casts the entry back and fills the row. Banner and
 * category rows each keep one backing list and inner adapter in fields; these are created the
 * first time a holder without an adapter is bound and refilled in place on later binds. The
 * ShimmerAdapter methods supply the placeholder layout and row count.
 */
package app.storefront.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.storefront.adapter.holder.StorefrontBannerViewHolder
import app.storefront.adapter.holder.StorefrontCategoryViewHolder
import app.storefront.adapter.holder.StorefrontListViewHolder
import app.ui.binding.StorefrontBannerViewHolderBinding
import app.ui.binding.StorefrontCategoryViewHolderBinding
import app.ui.binding.StorefrontListViewHolderBinding
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.domain.model.BaseBanner
import com.calnovo.baseapplication.common.domain.model.BaseListEntity
import com.calnovo.baseapplication.common.domain.model.CategoryEntity
import com.calnovo.baseapplication.common.domain.model.StorefrontBanners
import com.calnovo.baseapplication.common.domain.model.StorefrontCategories
import com.calnovo.baseapplication.common.domain.model.CalnovoBaseList
import com.calnovo.baseapplication.common.domain.model.CalnovoIssueList
import com.calnovo.baseapplication.common.domain.model.CalnovoRecommendationsList
import com.calnovo.baseapplication.common.domain.model.CalnovoStoryList
import com.calnovo.baseapplication.common.presentation.common.view.recycler.ItemClickHandler
import com.calnovo.baseapplication.common.presentation.storefront.view.custom.BaseTitledRecyclerView
import com.calnovo.common.presentation.view.ShimmerAdapter

/**
 * mDataset is read by position on every call, so whoever changes it must notify this adapter
 * afterwards; showCategories is read only when choosing the placeholder layout.
 */
class StorefrontAdapter(private val context: Context, private val mDataset: ArrayList<BaseListEntity>, private val onViewAllClickedListener: BaseTitledRecyclerView.OnViewAllClickedListener, private val onClickedListener: ItemClickHandler.Listener, private val onBannerClickedListener: StorefrontBannerAdapter.BannerClickListener, private val onCategoryClickedListener: StorefrontCategoryAdapter.CategoryClickListener, private val showCategories: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BaseTitledRecyclerView.OnViewAllClickedListener, ShimmerAdapter {

    fun getContext(): Context {
        return context
    }

    private var shimmerSpanCount: Int? = null
    private var pagerAdapter: StorefrontBannerAdapter? = null
    /**
     * Created by initBannerPager and handed as the same instance to StorefrontBannerAdapter, so
     * setupBanners can refill it in place without building a new pager adapter.
     */
    private var pagerDataset: MutableList<BaseBanner>? = null
    private var categoryAdapter: StorefrontCategoryAdapter? = null
    private var categoriesDataset: MutableList<CategoryEntity>? = null

    override fun getItemCount(): Int {
        return mDataset.size
    }

    // View types: 0 issues, 1 stories, 2 banners, 4 recommendations, 6 categories
    override fun getItemViewType(position: Int): Int {
        // Entries of any other type fall back to the base RecyclerView.Adapter value of 0, so they
        // are treated like issue lists.
        return when (mDataset[position]) {
            is CalnovoIssueList -> 0
            is CalnovoStoryList -> 1
            is StorefrontBanners -> 2
            is StorefrontCategories -> 6
            is CalnovoRecommendationsList -> 4
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every type except 2 and 6 shares the list holder; the view type is instead passed on to
        // the titled list at bind time.
        return when (viewType) {
            2 -> StorefrontBannerViewHolder(StorefrontBannerViewHolderBinding.inflate(inflater, parent, false))
            6 -> StorefrontCategoryViewHolder(StorefrontCategoryViewHolderBinding.inflate(inflater, parent, false))
            else -> StorefrontListViewHolder(StorefrontListViewHolderBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // Any type other than 2 or 6 must hold a CalnovoBaseList, or the cast in the else branch
        // throws.
        when (viewType) {
            2 -> setupBanners(holder as? StorefrontBannerViewHolder, mDataset[position] as StorefrontBanners)
            6 -> setupCategories(holder as? StorefrontCategoryViewHolder, mDataset[position] as StorefrontCategories)
            else -> setupStorefrontList(holder as? StorefrontListViewHolder, mDataset[position] as CalnovoBaseList, viewType)
        }
    }

    override fun getShimmerSpanCount(): Int? {
        return shimmerSpanCount
    }

    /**
     * Calls to this adapter's own listener do nothing; list rows are wired to the constructor's
     * onViewAllClickedListener instead.
     */
    override fun onViewAllClicked(code: String, listTitle: String, listType: String, itemCount: Int) {}

    private fun setupBanners(holder: StorefrontBannerViewHolder?, storefrontBanners: StorefrontBanners) {
        // True when the pager has no adapter yet, and also when holder is null, in which case a
        // new list and adapter are created but attached to nothing.
        val isNotInitiated = holder?.autoScrollViewPager?.adapter == null
        if (isNotInitiated) {
            initBannerPager(holder)
        }
        // Clearing, refilling and notifying reuses the pager adapter already attached; banners
        // must be non-null or the !! throws a NullPointerException.
        pagerDataset?.clear()
        pagerDataset?.addAll(storefrontBanners.banners!!)
        pagerAdapter?.notifyDataSetChanged()
        // Each bind returns the carousel to its first banner, without animation.
        holder?.autoScrollViewPager?.setCurrentItem(0, false)
    }

    private fun setupCategories(holder: StorefrontCategoryViewHolder?, storefrontCategories: StorefrontCategories) {
        val isNotInitiated = holder?.recyclerView?.adapter == null
        if (isNotInitiated) {
            initCategoryPager(holder)
        }
        categoriesDataset?.clear()
        // categories must be non-null or the !! throws a NullPointerException.
        categoriesDataset?.addAll(storefrontCategories.categories!!)
        categoryAdapter?.notifyDataSetChanged()
    }

    private fun setupStorefrontList(holder: StorefrontListViewHolder?, calnovoBaseList: CalnovoBaseList, viewType: Int) {
        // A recycled list holder may still show another list, so title, both listeners and data
        // are all reassigned on every bind.
        val titledRecyclerView = holder?.binding?.titledRecyclerView
        titledRecyclerView?.title = calnovoBaseList.name
        titledRecyclerView?.setOnItemClickListener(onClickedListener)
        titledRecyclerView?.setOnViewAllClickedListener(onViewAllClickedListener)
        titledRecyclerView?.updateDataset(calnovoBaseList, viewType)
    }

    override fun getShimmerLayoutId(): Int {
        // Picks the category variant of the placeholder layout when categories are shown.
        return if (showCategories) R.layout.storefront_cat_ghost_mode else R.layout.storefront_ghost_mode
    }

    override fun getShimmerItemAmount(): Int {
        // The placeholder row count comes from an integer resource, so it can vary by device
        // configuration.
        return context.resources.getInteger(R.integer.storefront_child_count)
    }

    private fun initBannerPager(holder: StorefrontBannerViewHolder?) {
        pagerDataset = mutableListOf()
        pagerAdapter = StorefrontBannerAdapter(context, pagerDataset!!, onBannerClickedListener)
        holder?.autoScrollViewPager?.offscreenPageLimit = 0
        holder?.autoScrollViewPager?.adapter = pagerAdapter
    }

    private fun initCategoryPager(holder: StorefrontCategoryViewHolder?) {
        categoriesDataset = mutableListOf()
        categoryAdapter = StorefrontCategoryAdapter(context, categoriesDataset!!, onCategoryClickedListener)
        holder?.recyclerView?.adapter = categoryAdapter
    }
}
