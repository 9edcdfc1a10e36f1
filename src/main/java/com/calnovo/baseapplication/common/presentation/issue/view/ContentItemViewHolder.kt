package com.calnovo.baseapplication.common.presentation.issue.view

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.baseapplication.common.domain.model.CalnovoBaseRecyclerItem

/**
 * An issue as a list shows it (its cover, publication and issue names). It is what starts an issue
 * profile, as its EXTRA_ISSUE_VIEW.
 */
class ContentItemViewHolder(
    override val publicationId: Int,
    override val issueId: Int,
    val publicationName: String?,
    val issueName: String?,
    val coverImage: String?
) : CalnovoBaseRecyclerItem() {

    /**
     * The write order must match the read order in createFromParcel: two ints, then three nullable
     * strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(publicationId)
        parcel.writeInt(issueId)
        parcel.writeString(publicationName)
        parcel.writeString(issueName)
        parcel.writeString(coverImage)
    }

    companion object CREATOR : Parcelable.Creator<ContentItemViewHolder> {
        /**
         * Values are read in the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel) = ContentItemViewHolder(parcel.readInt(), parcel.readInt(),
            parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ContentItemViewHolder?> = arrayOfNulls(size)
    }
}
