// Stand-in for the magazine reader, a renderer that cannot be had here: it holds the local copies
// of issues (a download completes at once and stores nothing) for the app and tests to read.
package stubs

import java.util.Collections

object Reader {

    val downloadedIssues: MutableSet<Int> = Collections.synchronizedSet(mutableSetOf())

    fun downloadIssue(issueId: Int) {
        downloadedIssues += issueId
    }

    fun deleteIssue(issueId: Int) {
        downloadedIssues -= issueId
    }
}
