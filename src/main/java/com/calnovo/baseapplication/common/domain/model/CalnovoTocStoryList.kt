/*
 * Adds only a CREATOR, so a parcelled table of contents is rebuilt as this class with its stories.
 */
package com.calnovo.baseapplication.common.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An issue's table of contents: its TocStoryEntity stories.
 */
class CalnovoTocStoryList : CalnovoBaseList() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CalnovoTocStoryList> {
            // The base readFromParcel fills the new list in written order.
            override fun createFromParcel(parcel: Parcel) = CalnovoTocStoryList().apply { readFromParcel(parcel) }

            override fun newArray(size: Int): Array<CalnovoTocStoryList?> = arrayOfNulls(size)
        }
    }
}
