/*
 * Adds only a CREATOR, so a parcelled story list is read back as this class, stories included.
 */
package com.calnovo.baseapplication.common.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A storefront list of stories (StoryEntity items).
 */
class CalnovoStoryList : CalnovoBaseList() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CalnovoStoryList> {
            override fun createFromParcel(parcel: Parcel) = CalnovoStoryList().apply { readFromParcel(parcel) }

            // Sized arrays of nulls, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<CalnovoStoryList?> = arrayOfNulls(size)
        }
    }
}
