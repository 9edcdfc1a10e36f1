package app.recommendations

import com.calnovo.api.webservice.NewsstandsApiService
import javax.inject.Inject

/**
 * Each call goes straight to the newsstands API. Results are neither cached nor filtered here, so
 * a repeated call repeats the request.
 */
class RecommendationsRepository @Inject constructor(private val newsstandsApiService: NewsstandsApiService) {

    /**
     * One page of the issues recommended for the given page view (e.g. "A_MAIN_RECO"), or alongside
     * [itemId], an issue.
     */
    suspend fun fetchRecommendations(perPage: Int, page: Int, pageView: String, itemId: Int? = null): List<Recommendation> =
        newsstandsApiService.getRecommendations(perPage, page, pageView, itemId)

    /** One tracking event for the recommendation engine: its type and parameters. */
    suspend fun trackEvent(event: Map<String, Any?>) = newsstandsApiService.trackRecommendationEvent(event)
}
