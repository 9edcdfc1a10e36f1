package com.calnovo.tracking.analytics.core

import stubs.AnalyticsRecorder

/**
 * The app's one way out to the analytics back ends; here they are the recorder in stubs/.
 */
object AnalyticsTracker {

    /**
     * Recorded as kind "event", with the name as the only path part.
     */
    fun trackEvent(name: String, params: Map<String, String> = emptyMap()) =
        AnalyticsRecorder.record("event", listOf(name), params)

    /**
     * Recorded as kind "screen", with two path parts: section, then screen.
     */
    fun trackScreen(section: String, screen: String, params: Map<String, String> = emptyMap()) =
        AnalyticsRecorder.record("screen", listOf(section, screen), params)
}
