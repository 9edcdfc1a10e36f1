/*
 * Builds a plain-text share of an issue and starts the system chooser from the injected Activity.
 */
package com.calnovo.sharing.domain.repository

import android.app.Activity
import android.content.Intent
import com.audiencemedia.app2365.R
import com.calnovo.sharing.model.ShareIssueRequest
import javax.inject.Inject

/**
 * Shares through the apps that take plain text (ACTION_SEND), picked in a chooser.
 */
class SharingRepository @Inject constructor(private val activity: Activity) {

    fun shareIssue(request: ShareIssueRequest) {
        // share_issue_text takes the issue name as its first format argument and the publication
        // name as its second; the publication name is also the subject.
        val text = activity.getString(R.string.share_issue_text, request.issueName, request.publicationName)
        activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, request.publicationName)
            .putExtra(Intent.EXTRA_TEXT, text), null))
    }
}
