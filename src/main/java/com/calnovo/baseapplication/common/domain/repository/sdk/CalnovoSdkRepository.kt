package com.calnovo.baseapplication.common.domain.repository.sdk

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import stubs.Reader
import javax.inject.Inject

/**
 * The magazine reader (the stand-in in stubs/ here): opens an issue or one of its articles over
 * [activity], and cancels an issue's download.
 */
class CalnovoSdkRepository @Inject constructor(private val activity: Activity) {

    /**
     * This runs on the caller's thread, because it does not touch the activity.
     */
    fun cancelDownload(issueId: Int) = Reader.cancelDownload(issueId)

    /**
     * Opening the reader uses the activity, so it is switched to the main thread.
     */
    suspend fun openReader(issueId: Int) = withContext(Dispatchers.Main) { Reader.open(activity, issueId, null) }

    /**
     * A null articleId in openReader opens the issue itself.
     */
    suspend fun openArticle(issueId: Int, articleId: Int) =
        withContext(Dispatchers.Main) { Reader.open(activity, issueId, articleId) }
}
