/*
 * Checks ConfigurationRepository as the application component provides it. Two flags come from
 * resources, and the test mode flag is kept on the device so that separate instances agree.
 */
package com.calnovo.configuration.domain.repository

import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigurationRepositoryTest {

    private val application = RuntimeEnvironment.getApplication() as CalnovoApplication
    private val configuration = application.applicationComponent.configurationRepository()

    @Test
    fun flagsAreReadFromTheResources() {
        assertTrue(configuration.isSharingEnabled())
        assertFalse(configuration.isNewsstandDisabled())
    }

    @Test
    fun testModeTogglesAndIsKeptOnTheDevice() {
        assertFalse(configuration.isTestModeEnabled())
        configuration.enableTestMode()
        // A new instance built from the same application shares no in-memory state, so it can only
        // see test mode if the flag was stored.
        val reopened = ConfigurationRepository(application, ResourcesRepository(application))
        assertTrue(reopened.isTestModeEnabled())
        reopened.disableTestMode()
        // Disabling through the new instance is seen by the first one, which shows both read the
        // same stored flag.
        assertFalse(configuration.isTestModeEnabled())
    }
}
