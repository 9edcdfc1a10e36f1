/*
 * Exercises NewsstandsApiRepository, and RecommendationsRepository on the same service, over
 * Retrofit against a local NewsstandBackend. In @Before, each test points NetworkModule at a
 * freshly started backend and then builds a new service and repository, so the base URL is read
 * after it is set. The tests cover the storefront lists, a table of contents cut to a limit, a 404
 * for an unknown issue, and paged followed publications and recommendations.
 */
package com.calnovo.network.repository

import app.recommendations.RecommendationsRepository
import backend.NewsstandBackend
import com.calnovo.api.webservice.NewsstandsApiService
import com.calnovo.network.di.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class NewsstandsApiRepositoryTest {

    private val backend = NewsstandBackend()
    private lateinit var service: NewsstandsApiService
    private lateinit var repository: NewsstandsApiRepository

    @Before
    fun startBackend() {
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.start())
        val module = NetworkModule()
        service = module.provideNewsstandsApiService(module.provideRetrofit(RuntimeEnvironment.getApplication()))
        repository = NewsstandsApiRepository(service)
    }

    @After
    fun stopBackend() {
        backend.shutdown()
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    @Test
    fun storefrontListsArriveAsTheCatalogueHoldsThem() = runBlocking<Unit> {
        val lists = repository.getStorefront(1).lists!!

        assertEquals(listOf("storefront_list_01", "storefront_list_02", "storefront_list_03", "storefront_list_04"), lists.map { it.code })
        assertEquals(listOf("banner", "issue", "article", "publication"), lists.map { it.type })
        // The first list is the banner list, with items 1 to 6 in the order the catalogue holds
        // them.
        assertEquals(listOf(1, 2, 3, 4, 5, 6), lists[0].items!!.map { it.id })
        val issue = lists[1].items!!.first()
        // actionObjectId arrives as a String, "10", not a number.
        assertEquals(listOf(100, "Harbour Weekly", "June 2024", "10"), listOf(issue.id, issue.title, issue.subtitle, issue.actionObjectId))
        assertEquals(listOf(1100, 1000), lists[2].items!!.map { it.id })
    }

    @Test
    fun tocIsCutToItsLimitAndAnUnknownIssueIsNotFound() = runBlocking<Unit> {
        // A limit of 2 keeps the first two entries of issue 100's table of contents.
        assertEquals(listOf(1000, 1001), repository.getIssueToc(1, 100, 2).items!!.map { it.id })

        val error = runCatching { repository.getIssueToc(1, 999, 10) }.exceptionOrNull()
        // The 404 surfaces as a Retrofit HttpException thrown from the call, not as a null or
        // empty result.
        assertEquals(404, (error as HttpException).code())
    }

    @Test
    fun followedPublicationsAreTheUsersFollowsInThisNewsstandInPages() = runBlocking<Unit> {
        val firstPage = repository.fetchFollowedPublications(1, "followed_publications", 1, 25, userId = 501)
        val secondPage = repository.fetchFollowedPublications(1, "followed_publications", 2, 1, userId = 501)

        // Page 1 with size 25 holds both of user 501's follows in this newsstand: 12 first, then
        // 10.
        assertEquals(listOf(12, 10), firstPage.items!!.map { it.id })
        // Page 2 with size 1 skips the first follow and returns only 10.
        assertEquals(listOf(10), secondPage.items!!.map { it.id })
    }

    @Test
    fun recommendationsArriveInPagesWithTheirPublication() = runBlocking<Unit> {
        val recommendations = RecommendationsRepository(service).fetchRecommendations(2, 1, "A_MAIN_RECO")

        assertEquals(listOf(101, 102), recommendations.map { it.id })
        // Each recommendation carries its publication's name. The first one's is Trail Monthly.
        assertEquals("Trail Monthly", recommendations.first().publicationName)
    }
}
