package com.calnovo.analytics.domain.repository

import android.util.SparseArray
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import com.calnovo.tracking.analytics.core.AnalyticsTracker
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tracking by string resource ids: names and parameter keys are resolved to their texts and sent
 * through AnalyticsTracker.
 */
@Singleton
class CalnovoAnalyticsRepository @Inject constructor(private val resourcesRepository: ResourcesRepository) {

    fun getString(id: Int) = resourcesRepository.getString(id)

    /**
     * Keys of info are string resource ids, resolved to their texts; without info an empty map is
     * sent. Two keys that resolve to the same text keep the later value.
     */
    fun trackClick(id: Int, info: SparseArray<String>? = null) =
        AnalyticsTracker.trackEvent(getString(id), info?.let { params ->
            (0 until params.size()).associate { getString(params.keyAt(it)) to params.valueAt(it) }
        }.orEmpty())

    fun trackAddLibraryClick(id: Int, info: SparseArray<String>) = trackClick(id, info)

    /**
     * Sends the name as given; it is not resolved as a resource id.
     */
    fun trackEvent(name: String) = AnalyticsTracker.trackEvent(name)

    /**
     * A screen hit, named by its section and screen.
     */
    fun trackEvent(section: Int, screen: Int) = AnalyticsTracker.trackScreen(getString(section), getString(screen))
}
