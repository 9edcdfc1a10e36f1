/*
 * Gives the domain layer a suspend function for each NewsstandsApiService call, most of them
 * passing straight through. A few add logic: picking the first payment profile, turning the
 * subscription list into a boolean, choosing between the latest-issue and the specific-issue
 * lookup, and choosing follow or unfollow. Only sign-in, sign-up, Auth0 sign-in and password reset
 * run through account, which maps Retrofit and IO failures to CalnovoException types. The other
 * calls let their exceptions pass unchanged.
 */
package com.calnovo.network.repository

import app.settings.factory.PaymentProfile
import com.calnovo.api.webservice.NewsstandsApiService
import com.calnovo.api.webservice.model.request.ChangePasswordRequestDto
import com.calnovo.api.webservice.model.request.Auth0SignInRequestDto
import com.calnovo.api.webservice.model.request.OrderRequestDto
import com.calnovo.api.webservice.model.request.PasswordResetRequestDto
import com.calnovo.api.webservice.model.request.SignInRequestDto
import com.calnovo.api.webservice.model.request.SignUpRequestDto
import com.calnovo.common.domain.exception.CalnovoErrorType
import com.calnovo.common.domain.exception.CalnovoException
import com.google.gson.JsonParser
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

class NewsstandsApiRepository @Inject constructor(private val newsstandsApiService: NewsstandsApiService) {

    suspend fun getNewsstands() = newsstandsApiService.getNewsstands()

    suspend fun getStorefront(newsstandId: Int) = newsstandsApiService.getStorefront(newsstandId)

    suspend fun getIssueToc(newsstandId: Int, issueId: Int, limit: Int) =
        newsstandsApiService.getIssueToc(newsstandId, issueId, limit)

    /**
     * userId is widened to Long for getList; page and perPage pass through unchanged.
     */
    suspend fun fetchFollowedPublications(newsstandId: Int, listKey: String, page: Int, perPage: Int, userId: Int) =
        newsstandsApiService.getList(newsstandId, listKey, page, perPage, userId.toLong())

    /**
     * Only the first profile is used; the result is null when the user has none.
     */
    suspend fun getPaymentProfile(userId: Int) = newsstandsApiService.getPaymentProfiles(userId).firstOrNull()

    suspend fun deletePaymentProfile(userId: Int, paymentProfileId: Long) =
        newsstandsApiService.deletePaymentProfile(userId, paymentProfileId)

    /**
     * True when the backend lists at least one auto-renewing subscription for the user.
     */
    suspend fun hasAutoRenewingSubscriptions(userId: Int) =
        newsstandsApiService.getAutoRenewingSubscriptions(userId).isNotEmpty()

    suspend fun savePaymentProfile(userId: Int, paymentMethodNonce: String, paymentProfile: PaymentProfile) =
        newsstandsApiService.savePaymentProfile(userId, paymentMethodNonce, paymentProfile)

    suspend fun logout(userId: Long) = newsstandsApiService.logout(userId)

    suspend fun changePassword(userId: Long, oldPassword: String, newPassword: String) =
        newsstandsApiService.changePassword(userId, ChangePasswordRequestDto(oldPassword, newPassword))

    suspend fun getLibrary(newsstandId: Int, userId: Int) = newsstandsApiService.getLibrary(newsstandId, userId)

    suspend fun setArchived(newsstandId: Int, issueId: Int, userId: Int, archived: Boolean) =
        newsstandsApiService.setArchived(newsstandId, issueId, userId, archived)

    suspend fun removeFromLibrary(newsstandId: Int, issueId: Int, userId: Int) =
        newsstandsApiService.removeFromLibrary(newsstandId, issueId, userId)

    suspend fun getCategories() = newsstandsApiService.getCategories()

    suspend fun signIn(email: String, password: String) = account { newsstandsApiService.signIn(SignInRequestDto(email, password)) }

    suspend fun signUp(email: String, password: String, optOutMarketing: Boolean, accountId: String?,
                       firstName: String?, lastName: String?) =
        account { newsstandsApiService.signUp(SignUpRequestDto(email, password, optOutMarketing, accountId, firstName, lastName)) }

    suspend fun signInWithAuth0(projectId: Int, applicationId: Int, accessToken: String) =
        account { newsstandsApiService.signInWithAuth0(Auth0SignInRequestDto(projectId, applicationId, accessToken)) }

    suspend fun resetPassword(email: String) = account { newsstandsApiService.resetPassword(PasswordResetRequestDto(email)) }

    /**
     * Runs an account request. A refusal that carries the backend's error code and message becomes
     * an ApiError, a failed connection a NetworkError and any other failure a CalnovoException.
     */
    private suspend fun <T> account(request: suspend () -> T): T = try {
        request()
    } catch (e: HttpException) {
        // The error body is parsed as a JSON object, and any failure while reading or parsing
        // gives null through runCatching. For example, the body {"code":"E1","message":"Bad
        // password"} becomes ApiError("E1", "Bad password").
        val error = runCatching { JsonParser.parseString(e.response()?.errorBody()?.string()).asJsonObject }.getOrNull()
        // Only a code field makes an ApiError, and its message may be null. Without a code, the
        // HTTP status message goes into a plain CalnovoException, with the HttpException as its
        // cause.
        throw error?.get("code")?.let { CalnovoErrorType.ApiError(it.asString, error.get("message")?.asString) }
            ?: CalnovoException(e.message(), e)
    } catch (e: IOException) {
        // IOException covers failed connections and timeouts, and the original becomes the
        // NetworkError's cause. Exceptions of any other type pass through untouched.
        throw CalnovoErrorType.NetworkError(e)
    }

    /** The issue, or the publication's latest issue without an [issueId], as [userId] sees it. */
    suspend fun getIssueDetail(newsstandId: Int, publicationId: Int, issueId: Int?, userId: Long) =
        if (issueId == null) newsstandsApiService.getLatestIssueDetail(newsstandId, publicationId, userId)
        else newsstandsApiService.getIssueDetail(newsstandId, issueId, userId)

    /**
     * follow true calls followPublication and false calls unfollowPublication, each with the same
     * user and publication.
     */
    suspend fun followPublication(userId: Long, publicationId: Int, follow: Boolean) =
        if (follow) newsstandsApiService.followPublication(userId, publicationId)
        else newsstandsApiService.unfollowPublication(userId, publicationId)

    suspend fun placeOrder(productId: Int, order: OrderRequestDto) = newsstandsApiService.placeOrder(productId, order)
}
