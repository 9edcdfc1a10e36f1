/*
 * Builds banner pages for an auto-scrolling pager, inflating a fresh page view on each getItem
 * call and passing taps to an optional listener. The banner list is read live, so size() reflects
 * in-place refills made by the storefront adapter.
 */
package app.storefront.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.ids.presentation.image.ImageLoader
import app.resources.ids.presentation.image.ImageUriParser
import app.ui.binding.StorefrontBannerPagerItemBinding
import com.calnovo.baseapplication.common.domain.model.BaseBanner
import com.calnovo.baseapplication.common.presentation.storefront.view.custom.AutoScrollPagerAdapter
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK

class StorefrontBannerAdapter(private val context: Context, private val mDataset: List<BaseBanner>, private val mListener: BannerClickListener?) : AutoScrollPagerAdapter() {

    interface BannerClickListener {
        fun onBannerClickedListener(banner: BaseBanner)
    }

    override fun getItem(container: ViewGroup, i: Int): View {
        val inflater = LayoutInflater.from(context)
        val binding = StorefrontBannerPagerItemBinding.inflate(inflater, container, false)
        val bannerImage = binding.bannerImage
        // The click handler below captures this banner object, not the index.
        val item = mDataset[i]
        // Tablets use orientation-specific images, phones use the mobile image in both orientations
        val imageTabletLandscape = if (context.resources.getBoolean(R.bool.is_tablet)) item.imageTabletLandscape else item.imageMobile
        val imageTabletPortrait = if (context.resources.getBoolean(R.bool.is_tablet)) item.imageTabletPortrait else item.imageMobile
        val landscape = UIUtilsSDK.isLandscape(container.context)
        var uri: Uri? = null
        if (landscape) {
            if (imageTabletLandscape != null) {
                uri = ImageUriParser.parse(imageTabletLandscape)
            }
        } else if (imageTabletPortrait != null) {
            uri = ImageUriParser.parse(imageTabletPortrait)
        }
        // If the image for the current orientation is missing, nothing is loaded and the image
        // view keeps its inflated state.
        if (uri != null) ImageLoader.load(bannerImage, uri)
        binding.root.setOnClickListener { if (mListener != null) mListener.onBannerClickedListener(item) }
        return binding.root
    }

    override fun size(): Int {
        return mDataset.size
    }
}
