/*
 * Checks that a user saved through the application's UserManagerRepository, with ID, e-mail and
 * social-account flag, is seen by a newly constructed repository. It also checks that clearUser
 * signs the user out for later instances too.
 */
package app.resources.domain.repository.user

import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserManagerRepositoryTest {

    private val application = RuntimeEnvironment.getApplication() as CalnovoApplication

    @Test
    fun signedInUserSurvivesANewRepositoryUntilCleared() {
        val users = application.applicationComponent.userManagerRepository()
        assertFalse(users.isUserLogged())
        users.saveUser(7, "reader@example.com", socialAccount = true)

        // A new instance rather than the injected one shows the user is kept outside any single
        // repository object.
        val reopened = UserManagerRepository(application)
        assertTrue(reopened.isUserLogged())
        assertEquals(7, reopened.getUserId())
        assertEquals("reader@example.com", reopened.getEmail())
        assertTrue(reopened.hasSocialAccount())

        reopened.clearUser()
        assertFalse(UserManagerRepository(application).isUserLogged())
    }
}
