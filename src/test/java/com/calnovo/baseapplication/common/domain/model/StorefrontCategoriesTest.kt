/*
 * Checks that StorefrontCategories survives being written to and read from a Parcel, both with a
 * list of categories and with a null list.
 */
package com.calnovo.baseapplication.common.domain.model

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorefrontCategoriesTest {

    private fun roundTrip(categories: StorefrontCategories): StorefrontCategories {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(categories, 0)
        // Rewinds to the start so readParcelable sees what was just written. The parcel is
        // recycled only after the read.
        parcel.setDataPosition(0)
        return parcel.readParcelable<StorefrontCategories>(javaClass.classLoader)!!.also { parcel.recycle() }
    }

    @Test
    fun categoriesSurviveAParcel() {
        // The second entity has no image URL, so a missing optional field must also round-trip
        // equal.
        val categories = listOf(CategoryEntity(1, "News", "https://img/news.png"), CategoryEntity(2, "Sport"))

        assertEquals(categories, roundTrip(StorefrontCategories(categories)).categories)
    }

    @Test
    fun aNullListStaysNull() {
        assertNull(roundTrip(StorefrontCategories(null)).categories)
    }
}
