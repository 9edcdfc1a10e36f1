package com.calnovo.api.webservice

import app.lib.base.common.presentation.issue.model.IssueDetailView
import app.recommendations.Recommendation
import app.settings.factory.PaymentProfile
import com.calnovo.api.webservice.model.request.ChangePasswordRequestDto
import com.calnovo.api.webservice.model.request.Auth0SignInRequestDto
import com.calnovo.api.webservice.model.request.OrderRequestDto
import com.calnovo.api.webservice.model.request.PasswordResetRequestDto
import com.calnovo.api.webservice.model.request.SignInRequestDto
import com.calnovo.api.webservice.model.request.SignUpRequestDto
import com.calnovo.api.webservice.model.response.CompactListItemDto
import com.calnovo.api.webservice.model.response.LibraryIssueDto
import com.calnovo.api.webservice.model.response.NewsstandDto
import com.calnovo.api.webservice.model.response.StorefrontDto
import com.calnovo.api.webservice.model.response.UserDto
import com.calnovo.baseapplication.common.domain.model.CategoryEntity
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The newsstand backend's endpoints, relative to the base URL. Errors arrive as retrofit2.HttpException. */
interface NewsstandsApiService {

    /**
     * The id of one of these is the newsstand_id that every newsstand call takes.
     */
    @GET("newsstands")
    suspend fun getNewsstands(): List<NewsstandDto>

    /**
     * The rows arrive in their remote order, in StorefrontDto.lists.
     */
    @GET("newsstands/{newsstand_id}/storefront")
    suspend fun getStorefront(@Path("newsstand_id") newsstandId: Int): StorefrontDto

    /**
     * The table of contents is one compact list whose items are the stories; IssueTocListMapper
     * turns it into a CalnovoTocStoryList.
     */
    @GET("newsstands/{newsstand_id}/issues/{issue_id}/toc")
    suspend fun getIssueToc(@Path("newsstand_id") newsstandId: Int,
                            @Path("issue_id") issueId: Int,
                            @Query("limit") limit: Int): CompactListItemDto<List<CompactListItemDto<*>>>

    /**
     * One page of the list named by listKey. userId is a Long here but an Int in the library and
     * payment-profile calls, so callers convert it.
     */
    @GET("newsstands/{newsstand_id}/lists/{list_key}")
    suspend fun getList(@Path("newsstand_id") newsstandId: Int,
                        @Path("list_key") listKey: String,
                        @Query("page") page: Int,
                        @Query("per_page") perPage: Int,
                        @Query("user_id") userId: Long): CompactListItemDto<List<CompactListItemDto<*>>>

    /** Recommendations for a page view; with an [itemId] (page view "A_ITEM_YMAL"), those for that issue. */
    @GET("recommendations")
    suspend fun getRecommendations(@Query("per_page") perPage: Int,
                                   @Query("page") page: Int,
                                   @Query("page_view") pageView: String,
                                   @Query("item_id") itemId: Int? = null): List<Recommendation>

    /** The user's payment methods: none or one. */
    @GET("users/{user_id}/payment_profiles")
    suspend fun getPaymentProfiles(@Path("user_id") userId: Int): List<PaymentProfile>

    /**
     * Removes a payment method by its id and returns no body. The profile id is a Long, while the
     * user id is an Int.
     */
    @DELETE("users/{user_id}/payment_profiles/{payment_profile_id}")
    suspend fun deletePaymentProfile(@Path("user_id") userId: Int, @Path("payment_profile_id") paymentProfileId: Long)

    /** The publication ids of the user's subscriptions that renew on their own. */
    @GET("users/{user_id}/subscriptions/auto_renewing")
    suspend fun getAutoRenewingSubscriptions(@Path("user_id") userId: Int): List<Int>

    /** Stores the tokenised method as the user's one payment method, in place of any other. */
    @PUT("users/{user_id}/payment_profiles")
    suspend fun savePaymentProfile(@Path("user_id") userId: Int,
                                   @Query("payment_method_nonce") paymentMethodNonce: String,
                                   @Body paymentProfile: PaymentProfile): PaymentProfile
    /**
     * A Unit suspend call returns no body: it either completes or throws HttpException.
     */
    @POST("users/{user_id}/logout")
    suspend fun logout(@Path("user_id") userId: Long)

    /** Refused (404) unless the old password is the user's. */
    @PUT("users/{user_id}/password")
    suspend fun changePassword(@Path("user_id") userId: Long, @Body request: ChangePasswordRequestDto)

    /**
     * Each issue carries its access type and its archived flag.
     */
    @GET("newsstands/{newsstand_id}/library")
    suspend fun getLibrary(@Path("newsstand_id") newsstandId: Int,
                           @Query("user_id") userId: Int): List<LibraryIssueDto>

    /**
     * Sets or clears the issue's archived flag; archived=false sets it back to not archived.
     */
    @PUT("newsstands/{newsstand_id}/library/{issue_id}")
    suspend fun setArchived(@Path("newsstand_id") newsstandId: Int,
                            @Path("issue_id") issueId: Int,
                            @Query("user_id") userId: Int,
                            @Query("archived") archived: Boolean)

    /** Refused (404) for a subscribed issue. */
    @DELETE("newsstands/{newsstand_id}/library/{issue_id}")
    suspend fun removeFromLibrary(@Path("newsstand_id") newsstandId: Int,
                                  @Path("issue_id") issueId: Int,
                                  @Query("user_id") userId: Int)

    /**
     * Not tied to a newsstand. The JSON is parsed straight into domain entities, so a rename there
     * changes the wire mapping.
     */
    @GET("categories")
    suspend fun getCategories(): List<CategoryEntity>

    /** Signs in with e-mail and password; a wrong password is refused with an error code and message. */
    @POST("users/sign_in")
    suspend fun signIn(@Body request: SignInRequestDto): UserDto

    /** Creates the account and signs it in; an e-mail that an account already uses is refused. */
    @POST("users")
    suspend fun signUp(@Body request: SignUpRequestDto): UserDto

    /** Signs in the account that an Auth0 access token stands for; an unknown token is refused. */
    @POST("users/auth0_sign_in")
    suspend fun signInWithAuth0(@Body request: Auth0SignInRequestDto): UserDto

    /** Sends a password-reset e-mail to the account's address. */
    @POST("users/password_reset")
    suspend fun resetPassword(@Body request: PasswordResetRequestDto)

    /**
     * Parsed straight into the view model IssueDetailView, so its field names follow the wire
     * names.
     */
    @GET("newsstands/{newsstand_id}/issues/{issue_id}")
    suspend fun getIssueDetail(@Path("newsstand_id") newsstandId: Int,
                               @Path("issue_id") issueId: Int,
                               @Query("user_id") userId: Long): IssueDetailView

    /**
     * Has the same shape as getIssueDetail, for when only the publication is known.
     */
    @GET("newsstands/{newsstand_id}/publications/{publication_id}/latest_issue")
    suspend fun getLatestIssueDetail(@Path("newsstand_id") newsstandId: Int,
                                     @Path("publication_id") publicationId: Int,
                                     @Query("user_id") userId: Long): IssueDetailView

    /**
     * PUT and DELETE address the same path. Under HTTP, repeating either one leaves the same state
     * as doing it once.
     */
    @PUT("users/{user_id}/followed_publications/{publication_id}")
    suspend fun followPublication(@Path("user_id") userId: Long, @Path("publication_id") publicationId: Int)

    @DELETE("users/{user_id}/followed_publications/{publication_id}")
    suspend fun unfollowPublication(@Path("user_id") userId: Long, @Path("publication_id") publicationId: Int)

    /** Refused unless the product costs nothing (a free issue, one a subscription covers) or is paid with a purchase token Play issued. */
    @POST("orders")
    suspend fun placeOrder(@Query("product_id") productId: Int, @Body order: OrderRequestDto)

    @POST("recommendations/events")
    suspend fun trackRecommendationEvent(@Body event: Map<String, @JvmSuppressWildcards Any?>)
}
