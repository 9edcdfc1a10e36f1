package app.magazine.profile

import android.util.SparseArray
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import javax.inject.Inject

/**
 * Tracking of the sign-in and sign-up flows' actions.
 */
class AuthenticationTrackingInteractor @Inject constructor(private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository) {

    fun trackClickOnConditionsLink(id: Int, params: SparseArray<String>) = calnovoAnalyticsRepository.trackClick(id, params)
}
