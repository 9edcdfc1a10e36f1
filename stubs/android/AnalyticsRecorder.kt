// Stand-in for the analytics back ends, which cannot be had here: it keeps every hit that the
// app's AnalyticsTracker sends, in order, for tests and runs to read.
package stubs

import java.util.Collections

object AnalyticsRecorder {

    /**
     * One hit: its kind ("event" or "screen"), its names and its parameters.
     */
    data class Hit(val kind: String, val names: List<String>, val params: Map<String, String>)

    val hits: MutableList<Hit> = Collections.synchronizedList(mutableListOf())

    fun record(kind: String, names: List<String>, params: Map<String, String>) {
        hits += Hit(kind, names, params.toMap())
    }
}
