package com.calnovo.network.repository

import com.calnovo.api.webservice.NewsstandsApiService
import javax.inject.Inject

class NewsstandsApiRepository @Inject constructor(private val newsstandsApiService: NewsstandsApiService) {

    suspend fun getNewsstands() = newsstandsApiService.getNewsstands()

    suspend fun getStorefront(newsstandId: Int) = newsstandsApiService.getStorefront(newsstandId)

    suspend fun getIssueToc(newsstandId: Int, issueId: Int, limit: Int) =
        newsstandsApiService.getIssueToc(newsstandId, issueId, limit)

    suspend fun fetchFollowedPublications(newsstandId: Int, listKey: String, page: Int, perPage: Int, userId: Long) =
        newsstandsApiService.getList(newsstandId, listKey, page, perPage, userId)

    suspend fun getLibrary(newsstandId: Int, userId: Int) = newsstandsApiService.getLibrary(newsstandId, userId)

    suspend fun setArchived(newsstandId: Int, issueId: Int, userId: Int, archived: Boolean) =
        newsstandsApiService.setArchived(newsstandId, issueId, userId, archived)

    suspend fun removeFromLibrary(newsstandId: Int, issueId: Int, userId: Int) =
        newsstandsApiService.removeFromLibrary(newsstandId, issueId, userId)
}
