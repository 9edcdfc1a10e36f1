package com.calnovo.network.repository

import com.calnovo.api.webservice.NewsstandsApiService
import com.calnovo.api.webservice.model.request.OrderRequestDto
import javax.inject.Inject

class NewsstandsApiRepository @Inject constructor(private val newsstandsApiService: NewsstandsApiService) {

    suspend fun getNewsstands() = newsstandsApiService.getNewsstands()

    suspend fun getStorefront(newsstandId: Int) = newsstandsApiService.getStorefront(newsstandId)

    suspend fun getIssueToc(newsstandId: Int, issueId: Int, limit: Int) =
        newsstandsApiService.getIssueToc(newsstandId, issueId, limit)

    suspend fun fetchFollowedPublications(newsstandId: Int, listKey: String, page: Int, perPage: Int, userId: Long) =
        newsstandsApiService.getList(newsstandId, listKey, page, perPage, userId)

    // issue profile
    /** The issue, or the publication's latest issue without an [issueId], as [userId] sees it. */
    suspend fun getIssueDetail(newsstandId: Int, publicationId: Int, issueId: Int?, userId: Long) =
        if (issueId == null) newsstandsApiService.getLatestIssueDetail(newsstandId, publicationId, userId)
        else newsstandsApiService.getIssueDetail(newsstandId, issueId, userId)

    suspend fun getList(newsstandId: Int, listKey: String, page: Int, perPage: Int, userId: Long) =
        newsstandsApiService.getList(newsstandId, listKey, page, perPage, userId)

    suspend fun followPublication(userId: Long, publicationId: Int, follow: Boolean) =
        if (follow) newsstandsApiService.followPublication(userId, publicationId)
        else newsstandsApiService.unfollowPublication(userId, publicationId)

    suspend fun placeOrder(productId: Int, order: OrderRequestDto) = newsstandsApiService.placeOrder(productId, order)
}
