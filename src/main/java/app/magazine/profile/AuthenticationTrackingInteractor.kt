/*
 * Sends sign-in, sign-up and legal-link clicks to analytics as click events, each an R.string
 * event id plus parameters keyed by R.string ids.
 */
package app.magazine.profile

import android.util.SparseArray
import com.audiencemedia.app2365.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import javax.inject.Inject

/**
 * Tracking of the sign-in and sign-up flows' actions.
 */
class AuthenticationTrackingInteractor @Inject constructor(private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository) {

    fun trackClickOnConditionsLink(id: Int, params: SparseArray<String>) = calnovoAnalyticsRepository.trackClick(id, params)

    fun trackSignInAction(sourceScreen: String) = trackWithSourceScreen(R.string.an_sign_in_done, sourceScreen)

    fun trackSignUpAction(sourceScreen: String) = trackWithSourceScreen(R.string.an_sign_up_done, sourceScreen)

    /**
     * Builds a one-entry SparseArray keyed by the source-screen parameter id, so sign-in and
     * sign-up events differ only in their event id.
     */
    private fun trackWithSourceScreen(id: Int, sourceScreen: String) =
        calnovoAnalyticsRepository.trackClick(id, SparseArray<String>().apply { put(R.string.an_param_source_screen, sourceScreen) })
}
