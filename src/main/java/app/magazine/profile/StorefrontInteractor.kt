package app.magazine.profile

import android.util.SparseArray
import com.calnovo.baseapplication.common.domain.model.BaseListEntity

/**
 * The storefront's rows, and the tracking of its clicks (each an R.string event id with its
 * parameters by R.string key).
 */
interface StorefrontInteractor {

    /**
     * Suspends, so it runs in a coroutine, while the tracking calls below do not.
     */
    suspend fun getStorefront(): List<BaseListEntity>

    fun trackOnViewAllClicked(objectId: Int, trackParams: SparseArray<String>)

    fun trackOnFavoritesClicked(objectId: Int, trackParams: SparseArray<String>)

    fun trackOnCategoryClicked(objectId: Int, trackParams: SparseArray<String>)
}
