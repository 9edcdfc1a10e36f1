package app.magazine.profile

import app.resources.domain.repository.user.UserManagerRepository
import com.calnovo.configuration.domain.repository.ConfigurationRepository
import com.calnovo.network.repository.NewsstandsApiRepository
import javax.inject.Inject

/**
 * The signed-in user's account at the backend.
 */
class UserProfileInteractor @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val userManagerRepository: UserManagerRepository,
    private val newsstandsApiRepository: NewsstandsApiRepository
) {

    /**
     * Ends the session at the backend, then forgets the user on the device; a failed logout keeps
     * the user.
     */
    suspend fun logoutUser() {
        // The id is read before clearUser, while a user is still stored.
        newsstandsApiRepository.logout(userManagerRepository.getUserId().toLong())
        userManagerRepository.clearUser()
    }

    fun hasGigya() = configurationRepository.hasGigya()

    /**
     * A failure reaches the caller, and nothing on the device changes either way.
     */
    suspend fun changePassword(oldPassword: String, newPassword: String) =
        newsstandsApiRepository.changePassword(userManagerRepository.getUserId().toLong(), oldPassword, newPassword)
}
