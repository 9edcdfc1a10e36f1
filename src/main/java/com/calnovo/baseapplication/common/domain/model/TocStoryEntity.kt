/*
 * Table-of-contents stories are plain StoryEntity values; the Parcelable creator rebuilds one
 * field by field, with the issue and publication ids as nullable boxed values.
 */
package com.calnovo.baseapplication.common.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A story of an issue's table of contents.
 */
class TocStoryEntity(
    id: Int,
    title: String?,
    subtitle: String?,
    image: String?,
    issueId: Int?,
    publicationId: Int? = null
) : StoryEntity(id, title, subtitle, image, issueId, publicationId) {

    companion object CREATOR : Parcelable.Creator<TocStoryEntity> {
        /**
         * Reads the id, then three strings, then two readValue entries. This order must match the
         * order they were written, or the fields shift.
         */
        override fun createFromParcel(parcel: Parcel) = TocStoryEntity(parcel.readInt(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readValue(null) as Int?, parcel.readValue(null) as Int?)

        override fun newArray(size: Int): Array<TocStoryEntity?> = arrayOfNulls(size)
    }
}
