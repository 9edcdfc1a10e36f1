package com.calnovo.baseapplication.common.domain.model

import android.os.Parcelable

/**
 * Class:               BaseListEntity
 *
 * Description:         Base of every row of a list screen. Each subclass writes its own fields and
 *                      declares its own CREATOR: Parcel finds CREATOR by reflection, so a shared
 *                      one here would read every subclass back as the base.
 */
abstract class BaseListEntity : Parcelable {

    /**
     * 0 means no file descriptors; a row that holds one must override this.
     */
    override fun describeContents(): Int = 0
}
