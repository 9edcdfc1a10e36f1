package com.calnovo.baseapplication.common.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Class:               StorefrontBanners
 * Description:         The storefront's row of [BaseBanner]s, shown as a pager.
 */
class StorefrontBanners(var banners: List<BaseBanner>? = null) : BaseListEntity() {

    /** Each banner is written with its class, so it is read back as its own kind. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(banners)
    }

    /**
     * Naming the companion CREATOR gives Java the static CREATOR field that Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<StorefrontBanners> {
        /**
         * filterIsInstance drops any element that is not a banner, and a null list stays null.
         */
        override fun createFromParcel(parcel: Parcel) =
            StorefrontBanners(parcel.readArrayList(BaseBanner::class.java.classLoader)?.filterIsInstance<BaseBanner>())

        override fun newArray(size: Int): Array<StorefrontBanners?> = arrayOfNulls(size)
    }
}
