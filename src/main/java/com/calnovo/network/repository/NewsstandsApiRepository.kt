package com.calnovo.network.repository

import app.settings.factory.PaymentProfile
import com.calnovo.api.webservice.NewsstandsApiService
import com.calnovo.api.webservice.model.request.ChangePasswordRequestDto
import javax.inject.Inject

class NewsstandsApiRepository @Inject constructor(private val newsstandsApiService: NewsstandsApiService) {

    suspend fun getNewsstands() = newsstandsApiService.getNewsstands()

    suspend fun getStorefront(newsstandId: Int) = newsstandsApiService.getStorefront(newsstandId)

    suspend fun getIssueToc(newsstandId: Int, issueId: Int, limit: Int) =
        newsstandsApiService.getIssueToc(newsstandId, issueId, limit)

    suspend fun fetchFollowedPublications(newsstandId: Int, listKey: String, page: Int, perPage: Int, userId: Long) =
        newsstandsApiService.getList(newsstandId, listKey, page, perPage, userId)

    suspend fun getPaymentProfile(userId: Int) = newsstandsApiService.getPaymentProfiles(userId).firstOrNull()

    suspend fun deletePaymentProfile(userId: Int, paymentProfileId: Long) =
        newsstandsApiService.deletePaymentProfile(userId, paymentProfileId)

    suspend fun hasAutoRenewingSubscriptions(userId: Int) =
        newsstandsApiService.getAutoRenewingSubscriptions(userId).isNotEmpty()

    suspend fun savePaymentProfile(userId: Int, paymentMethodNonce: String, paymentProfile: PaymentProfile) =
        newsstandsApiService.savePaymentProfile(userId, paymentMethodNonce, paymentProfile)
    // profile and settings
    suspend fun logout(userId: Long) = newsstandsApiService.logout(userId)

    suspend fun changePassword(userId: Long, oldPassword: String, newPassword: String) =
        newsstandsApiService.changePassword(userId, ChangePasswordRequestDto(oldPassword, newPassword))

    // library
    suspend fun getLibrary(newsstandId: Int, userId: Int) = newsstandsApiService.getLibrary(newsstandId, userId)

    suspend fun setArchived(newsstandId: Int, issueId: Int, userId: Int, archived: Boolean) =
        newsstandsApiService.setArchived(newsstandId, issueId, userId, archived)

    suspend fun removeFromLibrary(newsstandId: Int, issueId: Int, userId: Int) =
        newsstandsApiService.removeFromLibrary(newsstandId, issueId, userId)
}
