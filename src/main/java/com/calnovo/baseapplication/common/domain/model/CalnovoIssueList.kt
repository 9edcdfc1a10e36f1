/*
 * Adds only a CREATOR, so a parcelled issue list is rebuilt as this class through the base
 * readFromParcel.
 */
package com.calnovo.baseapplication.common.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A list of issues (ContentItemViewHolder items).
 */
class CalnovoIssueList : CalnovoBaseList() {

    companion object {
        /**
         * Makes CREATOR a static field, where Parcel finds it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CalnovoIssueList> {
            override fun createFromParcel(parcel: Parcel) = CalnovoIssueList().apply { readFromParcel(parcel) }

            override fun newArray(size: Int): Array<CalnovoIssueList?> = arrayOfNulls(size)
        }
    }
}
