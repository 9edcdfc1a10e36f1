/*
 * Parcels a nullable list of CategoryEntity by hand. A presence flag comes first, then, if the
 * list exists, its size and each entity in turn. CREATOR reads the same sequence back into an
 * ArrayList, so writer and reader must keep the same order.
 */
package com.calnovo.baseapplication.common.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Class:               StorefrontCategories
 * Description:         Class that holds [CategoryEntity] objects.
 */
class StorefrontCategories(var categories: List<CategoryEntity>? = null) : BaseListEntity() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Items
            categories?.let {
                // The flag keeps null apart from empty. A null list writes only 0 and reads back
                // as null. An empty list writes 1 and then size 0, and reads back as an empty
                // list.
                writeInt(1)
                writeInt(it.size)
                // Entities are written one after another with no marker between them, so the
                // reader relies on the size to know how many to read.
                it.forEach { categoryEntity ->
                    categoryEntity.writeToParcel(this, 0)
                }
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<StorefrontCategories> {

        override fun createFromParcel(parcel: Parcel): StorefrontCategories {
            return StorefrontCategories().apply {
                parcel.run {
                    val itemsExists = readInt()
                    // Items
                    if (itemsExists != 0) {
                        val size = readInt()
                        categories = ArrayList<CategoryEntity>(size).apply {
                            repeat(size) {
                                // Reads from the same parcel position that advances with each
                                // entity, so items come back in the order they were written.
                                add(CategoryEntity.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                }
            }
        }

        override fun newArray(size: Int): Array<StorefrontCategories?> = arrayOfNulls(size)
    }
}
