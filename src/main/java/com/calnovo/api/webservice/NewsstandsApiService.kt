package com.calnovo.api.webservice

import app.lib.base.common.presentation.issue.model.IssueDetailView
import app.recommendations.Recommendation
import com.calnovo.api.webservice.model.request.OrderRequestDto
import com.calnovo.api.webservice.model.response.CompactListItemDto
import com.calnovo.api.webservice.model.response.NewsstandDto
import com.calnovo.api.webservice.model.response.StorefrontDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The newsstand backend's endpoints, relative to the base URL. Errors arrive as retrofit2.HttpException. */
interface NewsstandsApiService {

    @GET("newsstands")
    suspend fun getNewsstands(): List<NewsstandDto>

    @GET("newsstands/{newsstand_id}/storefront")
    suspend fun getStorefront(@Path("newsstand_id") newsstandId: Int): StorefrontDto

    @GET("newsstands/{newsstand_id}/issues/{issue_id}/toc")
    suspend fun getIssueToc(@Path("newsstand_id") newsstandId: Int,
                            @Path("issue_id") issueId: Int,
                            @Query("limit") limit: Int): CompactListItemDto<List<CompactListItemDto<*>>>

    @GET("newsstands/{newsstand_id}/lists/{list_key}")
    suspend fun getList(@Path("newsstand_id") newsstandId: Int,
                        @Path("list_key") listKey: String,
                        @Query("page") page: Int,
                        @Query("per_page") perPage: Int,
                        @Query("user_id") userId: Long): CompactListItemDto<List<CompactListItemDto<*>>>

    @GET("recommendations")
    suspend fun getRecommendations(@Query("per_page") perPage: Int,
                                   @Query("page") page: Int,
                                   @Query("page_view") pageView: String): List<Recommendation>

    // issue profile
    @GET("newsstands/{newsstand_id}/issues/{issue_id}")
    suspend fun getIssueDetail(@Path("newsstand_id") newsstandId: Int,
                               @Path("issue_id") issueId: Int,
                               @Query("user_id") userId: Long): IssueDetailView

    @GET("newsstands/{newsstand_id}/publications/{publication_id}/latest_issue")
    suspend fun getLatestIssueDetail(@Path("newsstand_id") newsstandId: Int,
                                     @Path("publication_id") publicationId: Int,
                                     @Query("user_id") userId: Long): IssueDetailView

    @PUT("users/{user_id}/followed_publications/{publication_id}")
    suspend fun followPublication(@Path("user_id") userId: Long, @Path("publication_id") publicationId: Int)

    @DELETE("users/{user_id}/followed_publications/{publication_id}")
    suspend fun unfollowPublication(@Path("user_id") userId: Long, @Path("publication_id") publicationId: Int)

    /** Refused (403) unless the product is free, already the user's, or paid with a purchase token Play issued. */
    @POST("orders")
    suspend fun placeOrder(@Query("product_id") productId: Int, @Body order: OrderRequestDto)

    /** Recommendations for one item (page view "A_ITEM_YMAL"). */
    @GET("recommendations")
    suspend fun getItemRecommendations(@Query("item_id") itemId: Int,
                                       @Query("per_page") perPage: Int,
                                       @Query("page") page: Int,
                                       @Query("page_view") pageView: String): List<Recommendation>

    @POST("recommendations/events")
    suspend fun trackRecommendationEvent(@Body event: Map<String, @JvmSuppressWildcards Any?>)
}
