/*
 * Adds only its own CREATOR, so recommendations come back from a parcel as this class and not as
 * another list kind.
 */
package com.calnovo.baseapplication.common.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Recommended issues (ContentItemViewHolder items).
 */
class CalnovoRecommendationsList : CalnovoBaseList() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CalnovoRecommendationsList> {
            // Reads code, name, type and items back in written order.
            override fun createFromParcel(parcel: Parcel) = CalnovoRecommendationsList().apply { readFromParcel(parcel) }

            override fun newArray(size: Int): Array<CalnovoRecommendationsList?> = arrayOfNulls(size)
        }
    }
}
