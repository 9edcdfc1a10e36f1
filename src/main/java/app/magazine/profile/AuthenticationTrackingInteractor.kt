package app.magazine.profile

import android.util.SparseArray
import com.audiencemedia.app2365.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import javax.inject.Inject

class AuthenticationTrackingInteractor @Inject constructor(private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository) {

    fun trackSignInAction(sourceScreen: String) = trackWithSourceScreen(R.string.an_sign_in_done, sourceScreen)

    fun trackSignUpAction(sourceScreen: String) = trackWithSourceScreen(R.string.an_sign_up_done, sourceScreen)

    fun trackClickOnConditionsLink(eventId: Int, values: SparseArray<String>) = calnovoAnalyticsRepository.trackClick(eventId, values)

    private fun trackWithSourceScreen(eventId: Int, sourceScreen: String) =
        calnovoAnalyticsRepository.trackClick(eventId, SparseArray<String>().apply { put(R.string.an_param_source_screen, sourceScreen) })
}
