/*
 * Both sign-in paths call the API, then store the returned user's id and e-mail on the device. If
 * the API call throws, nothing is saved.
 */
package app.magazine.profile

import app.resources.domain.repository.user.UserManagerRepository
import com.calnovo.api.webservice.model.response.UserDto
import com.calnovo.network.repository.NewsstandsApiRepository
import javax.inject.Inject

/**
 * Signs in at the backend and keeps the signed-in user on the device.
 */
class SignInInteractor @Inject constructor(
    private val newsstandsApiRepository: NewsstandsApiRepository,
    private val userManagerRepository: UserManagerRepository
) {

    suspend fun signIn(email: String, password: String) = save(newsstandsApiRepository.signIn(email, password))

    suspend fun signInWithAuth0(projectId: Int, applicationId: Int, accessToken: String) =
        save(newsstandsApiRepository.signInWithAuth0(projectId, applicationId, accessToken))

    /**
     * Both paths pass false as the third argument, as SignUpInteractorImpl.doSignUp does.
     */
    private fun save(user: UserDto) = userManagerRepository.saveUser(user.id, user.email, false)
}
