package com.calnovo.baseapplication.common.presentation.library.view.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The tabs of the library, in the order they show. The action mode's when lists every value, so a
 * new tab needs a branch there.
 */
enum class LibraryTab : Parcelable {
    /**
     * LibraryFragment maps tab positions to this order, and library_tabs must match it.
     */
    ISSUES, BOOKMARKS, DOWNLOADED, ARCHIVED;

    /**
     * The name is written, so reordering values keeps parcels readable; renaming one does not.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LibraryTab> {
        /**
         * A null string throws here, as does a name that no value has.
         */
        override fun createFromParcel(parcel: Parcel): LibraryTab = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<LibraryTab?> = arrayOfNulls(size)
    }
}
