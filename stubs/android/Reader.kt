// Stand-in for the magazine reader, a renderer that cannot be had here. It holds the local copies of
// issues (a download completes at once and stores nothing) for the app and tests to read. Opening an
// issue or an article records the request, posts the download as done (DownloadProgressEvent, 100%)
// on EventBus and opens a plain screen that names the issue and article that would open.
package stubs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.calnovo.sdk.presentation.download.event.DownloadProgressEvent
import org.greenrobot.eventbus.EventBus
import java.util.Collections

object Reader {

    val downloadedIssues: MutableSet<Int> = Collections.synchronizedSet(mutableSetOf())

    /** Each request in order: "open issue 100", "open issue 100 article 1000", "cancel download 100". */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    fun downloadIssue(issueId: Int) {
        downloadedIssues += issueId
    }

    fun deleteIssue(issueId: Int) {
        downloadedIssues -= issueId
    }

    fun open(context: Context, issueId: Int, articleId: Int?) {
        val request = "open issue $issueId" + (articleId?.let { " article $it" } ?: "")
        requests += request
        downloadIssue(issueId)
        EventBus.getDefault().post(DownloadProgressEvent(issueId, 100))
        context.startActivity(Intent(context, ReaderActivity::class.java).putExtra(Intent.EXTRA_TEXT, request))
    }

    fun cancelDownload(issueId: Int) {
        requests += "cancel download $issueId"
    }
}

class ReaderActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "Reader: " + intent.getStringExtra(Intent.EXTRA_TEXT) })
    }
}
