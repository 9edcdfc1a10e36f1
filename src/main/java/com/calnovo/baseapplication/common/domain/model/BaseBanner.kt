package com.calnovo.baseapplication.common.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Class:               BaseBanner
 *
 * Description:         A banner of the storefront's top pager: its images for phones and for
 *                      tablets in each orientation, and what it opens (targetResource: a category
 *                      id, a list code, a publication id or a URL, by kind). Each kind declares its
 *                      own CREATOR, since Parcel finds CREATOR by reflection.
 */
abstract class BaseBanner : Parcelable {
    var id: Int? = null
    var imageMobile: String? = null
    var imageTabletLandscape: String? = null
    var imageTabletPortrait: String? = null
    var targetResource: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue rather than writeInt, so that a null id survives the round trip.
        parcel.writeValue(id)
        parcel.writeString(imageMobile)
        parcel.writeString(imageTabletLandscape)
        parcel.writeString(imageTabletPortrait)
        parcel.writeString(targetResource)
    }

    /** Reads back what writeToParcel wrote, in the same order. */
    internal open fun readFromParcel(parcel: Parcel) {
        // A null loader is enough here, since readValue reads a boxed Integer without loading any
        // class.
        id = parcel.readValue(null) as Int?
        imageMobile = parcel.readString()
        imageTabletLandscape = parcel.readString()
        imageTabletPortrait = parcel.readString()
        targetResource = parcel.readString()
    }

    override fun describeContents(): Int = 0

    /**
     * internal, so only banner kinds in this module build their CREATOR with it.
     */
    internal companion object {
        /** The CREATOR of a kind: a new banner of it, read back from the parcel. */
        inline fun <reified T : BaseBanner> creator(crossinline make: () -> T) = object : Parcelable.Creator<T> {
            // The banner is created first and then filled. A kind's readFromParcel override
            // therefore reads its extra fields after the base ones, in the order they were
            // written.
            override fun createFromParcel(parcel: Parcel): T = make().apply { readFromParcel(parcel) }

            override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
        }
    }
}

/** Opens the category whose id is targetResource. */
class CategoryBannerEntity : BaseBanner() {
    companion object {
        @JvmField
        val CREATOR = BaseBanner.creator(::CategoryBannerEntity)
    }
}

/** Opens the issue list whose code is targetResource. */
class IssueListBannerEntity : BaseBanner() {
    companion object {
        @JvmField
        val CREATOR = BaseBanner.creator(::IssueListBannerEntity)
    }
}

/** An issue list (targetResource) of a campaign. */
class CampaignIssueListBannerEntity : BaseBanner() {
    var campaignCode: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // super first: the base fields precede campaignCode in the parcel, and readFromParcel
        // reads them in that same order.
        super.writeToParcel(parcel, flags)
        parcel.writeString(campaignCode)
    }

    override fun readFromParcel(parcel: Parcel) {
        super.readFromParcel(parcel)
        campaignCode = parcel.readString()
    }

    companion object {
        @JvmField
        val CREATOR = BaseBanner.creator(::CampaignIssueListBannerEntity)
    }
}

/** Opens the web page at targetResource. */
class UrlBannerEntity : BaseBanner() {
    companion object {
        @JvmField
        val CREATOR = BaseBanner.creator(::UrlBannerEntity)
    }
}

/** Offers the subscriptions of the publication whose id is targetResource. */
class ProductBannerEntity : BaseBanner() {
    companion object {
        @JvmField
        val CREATOR = BaseBanner.creator(::ProductBannerEntity)
    }
}

/** Opens the app's own screen that targetKey (a path such as "/signup") names; destScreen is its analytics name. */
class DeepLinkBannerEntity : BaseBanner() {
    var destScreen: String = ""
    var targetKey: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(destScreen)
        parcel.writeString(targetKey)
    }

    /**
     * Keeps the order of writeToParcel: base fields, then destScreen, then targetKey.
     */
    override fun readFromParcel(parcel: Parcel) {
        super.readFromParcel(parcel)
        // readString is nullable; orEmpty keeps these fields non-null.
        destScreen = parcel.readString().orEmpty()
        targetKey = parcel.readString().orEmpty()
    }

    companion object {
        @JvmField
        val CREATOR = BaseBanner.creator(::DeepLinkBannerEntity)
    }
}
