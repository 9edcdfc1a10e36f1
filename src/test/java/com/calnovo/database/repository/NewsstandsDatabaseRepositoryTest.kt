/*
 * Checks that NewsstandsDatabaseRepository fetches the current newsstand from the API once and
 * then serves it from its database. The network stack is built by hand from NetworkModule against
 * a local backend. The backend is then shut down, and a second repository must still return the
 * same newsstand.
 */
package com.calnovo.database.repository

import backend.NewsstandBackend
import com.calnovo.network.di.NetworkModule
import com.calnovo.network.repository.NewsstandsApiRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NewsstandsDatabaseRepositoryTest {

    @Test
    fun currentNewsstandIsFetchedOnceThenReadFromTheDatabase() = runBlocking<Unit> {
        val context = RuntimeEnvironment.getApplication()
        val backend = NewsstandBackend()
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.start())
        val module = NetworkModule()
        // The Retrofit instance is built after the property is set, so the API points at this
        // backend.
        val api = NewsstandsApiRepository(module.provideNewsstandsApiService(module.provideRetrofit(context)))

        val fetched = NewsstandsDatabaseRepository(context, api).getCurrentNewsstand()
        // with the backend gone, a second instance can only have it from the database
        backend.shutdown()
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        val stored = NewsstandsDatabaseRepository(context, api).getCurrentNewsstand()

        // Both the fetched and the stored newsstand are newsstand 1, United States, en_US.
        assertEquals(listOf(1, "United States", "en_US"), listOf(fetched.id, fetched.name, fetched.localeCode))
        assertEquals(listOf(1, "United States", "en_US"), listOf(stored.id, stored.name, stored.localeCode))
    }
}
