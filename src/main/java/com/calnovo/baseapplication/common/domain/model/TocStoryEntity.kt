package com.calnovo.baseapplication.common.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A story of an issue's table of contents.
 */
class TocStoryEntity(
    val id: Int,
    val title: String?,
    val subtitle: String?,
    val image: String?,
    override val issueId: Int?,
    override val publicationId: Int? = null
) : CalnovoBaseRecyclerItem() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(image)
        parcel.writeValue(issueId)
        parcel.writeValue(publicationId)
    }

    companion object CREATOR : Parcelable.Creator<TocStoryEntity> {
        override fun createFromParcel(parcel: Parcel) = TocStoryEntity(parcel.readInt(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readValue(null) as Int?, parcel.readValue(null) as Int?)

        override fun newArray(size: Int): Array<TocStoryEntity?> = arrayOfNulls(size)
    }
}
