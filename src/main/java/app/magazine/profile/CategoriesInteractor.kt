/*
 * Makes one suspending call to the newsstand API, so it must run in a coroutine, and nothing here
 * catches its errors.
 */
package app.magazine.profile

import com.calnovo.baseapplication.common.domain.model.CategoryEntity
import com.calnovo.network.repository.NewsstandsApiRepository
import javax.inject.Inject

/** The newsstand's categories, in the backend's order. */
class CategoriesInteractor @Inject constructor(private val newsstandsApiRepository: NewsstandsApiRepository) {

    suspend fun getCategories(): List<CategoryEntity> = newsstandsApiRepository.getCategories()
}
