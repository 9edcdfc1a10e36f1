/*
 * Category value (id, name, optional image) made Parcelable by hand. writeToParcel writes id, name
 * and image in that order, and CREATOR reads them back in the same order, so a new field must sit
 * at the same position in both.
 */
package com.calnovo.baseapplication.common.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Class:               CategoryEntity
 *
 * Description:         Category Entity
 */
data class CategoryEntity(val id: Int, val name: String, val image: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(image)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CategoryEntity> {
        override fun createFromParcel(parcel: Parcel): CategoryEntity {
            return CategoryEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<CategoryEntity?> {
            return arrayOfNulls(size)
        }
    }
}
