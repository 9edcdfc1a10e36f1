package com.calnovo.baseapplication.common.domain.model

import android.os.Parcelable

/**
 * An item of a titled list (an issue, a story). Each subclass writes its own fields and declares
 * its own CREATOR; the ids are null where the item has none.
 */
abstract class CalnovoBaseRecyclerItem : Parcelable {

    /**
     * Nullable so that items without a publication fit; StoryEntity defaults it to null.
     */
    abstract val publicationId: Int?

    abstract val issueId: Int?

    override fun describeContents(): Int = 0
}
