package com.calnovo.baseapplication.common.presentation.storefront.view.custom

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * A ViewPager adapter whose pages are plain views: [getItem] builds page i, [size] counts them.
 * Pages are built anew after notifyDataSetChanged, so a refilled dataset replaces them.
 */
abstract class AutoScrollPagerAdapter : PagerAdapter() {

    abstract fun getItem(container: ViewGroup, i: Int): View

    abstract fun size(): Int

    override fun getCount() = size()

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        getItem(container, position).also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)

    /**
     * The page view itself is the key object, so identity is the right test.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    /**
     * Every page is reported as gone, so ViewPager destroys and rebuilds all of them.
     */
    override fun getItemPosition(item: Any) = POSITION_NONE
}
