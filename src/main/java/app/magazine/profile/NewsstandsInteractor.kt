/*
 * Reads the current newsstand from the local database and lists all newsstands from the API. It
 * also stores a chosen newsstand as current. Only the two reads suspend, and setCurrentNewsstand
 * is a plain call.
 */
package app.magazine.profile

import com.calnovo.api.webservice.model.response.NewsstandDto
import com.calnovo.database.repository.NewsstandsDatabaseRepository
import com.calnovo.network.repository.NewsstandsApiRepository
import javax.inject.Inject

/**
 * The backend's newsstands and the one the app shows.
 */
class NewsstandsInteractor @Inject constructor(
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val newsstandsApiRepository: NewsstandsApiRepository
) {

    suspend fun getCurrentNewsstand() = newsstandsDatabaseRepository.getCurrentNewsstand()

    suspend fun getNewsstands() = newsstandsApiRepository.getNewsstands()

    fun setCurrentNewsstand(newsstand: NewsstandDto) = newsstandsDatabaseRepository.setCurrentNewsstand(newsstand)
}
