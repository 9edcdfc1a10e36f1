/*
 * Reshapes the fetched recommendations into IssueItemDto, keeping id, name, cover, publication id
 * and publication name. Each tracking method builds a map with a "type" entry followed by its own
 * named values and passes it to the repository through track(), which swallows any failure.
 */
package app.magazine.profile

import app.recommendations.RecommendationsRepository
import com.calnovo.api.webservice.model.response.IssueItemDto
import com.calnovo.api.webservice.model.response.PublicationDto
import com.calnovo.configuration.domain.repository.ConfigurationRepository
import javax.inject.Inject

/**
 * The recommendation engine: recommended issues, and the events it learns from (shown, clicked,
 * bought, read, viewed). A tracking event that cannot be sent is dropped.
 */
class RecommendationsInteractor @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val recommendationsRepository: RecommendationsRepository
) {

    val areRecommendationsEnabled: Boolean get() = configurationRepository.isRecommendationsEnabled()

    suspend fun getRecommendations(issueId: Int, maxSize: Int, page: Int, scenarioId: String): List<IssueItemDto>? =
        recommendationsRepository.fetchRecommendations(maxSize, page, scenarioId, issueId).map {
            // Only the publication's name goes into PublicationDto.
            IssueItemDto(it.id, it.name, it.coverImage, it.publicationId, PublicationDto(it.publicationName))
        }

    suspend fun trackShowRecommendActionEvent(scenarioId: String, publicationIds: List<Int>) =
        track("show", "scenario_id" to scenarioId, "publication_ids" to publicationIds)

    /**
     * A null issueId is sent as a null value in the map, not left out.
     */
    suspend fun trackBuyInitEvent(publicationId: Int, issueId: Int?, productType: Int) =
        track("buy_init", "publication_id" to publicationId, "issue_id" to issueId, "product_type" to productType)

    suspend fun trackReadEvent(publicationId: Int, issueId: Int) =
        track("read", "publication_id" to publicationId, "issue_id" to issueId)

    suspend fun trackRecClickEvent(scenarioId: String, publicationId: Int, recId: Int?) =
        track("rec_click", "scenario_id" to scenarioId, "publication_id" to publicationId, "rec_id" to recId)

    suspend fun trackViewEvent(publicationId: Int) = track("view", "publication_id" to publicationId)

    private suspend fun track(type: String, vararg params: Pair<String, Any?>) {
        // The map starts with "type" and keeps the params in order, with null values included. For
        // example, trackReadEvent(10, 42) sends type=read, publication_id=10, issue_id=42. A param
        // named "type" would replace the first entry, because mapOf keeps the last value for a
        // key.
        runCatching { recommendationsRepository.trackEvent(mapOf("type" to type, *params)) }
    }
}
