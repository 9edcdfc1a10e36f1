/*
 * newInstance packs the issue into the arguments as a ContentItemViewHolder. onCreateDialog
 * unpacks it, names the issue and the publication in the message, and on confirm asks AppNavigator
 * for the issue profile with openReader set.
 */
package com.calnovo.baseapplication.common.presentation.common.view.dialog

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.lib.base.common.presentation.issue.model.IssueDetailView
import app.navigation.AppNavigator
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.issue.view.ContentItemViewHolder

/**
 * Offers to read the latest issue, which a new subscription includes; it opens that issue's profile,
 * which opens the reader.
 */
class ReadLatestIssueDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // Needs the arguments that newInstance sets; a fragment created without them throws here.
        val issue = requireArguments().getParcelable<ContentItemViewHolder>(ISSUE)!!
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.read_latest_issue_title)
            .setMessage(getString(R.string.read_latest_issue_message, issue.issueName, issue.publicationName))
            .setPositiveButton(R.string.issue_read) { _, _ -> AppNavigator(requireActivity()).navigateToIssueProfile(issue, openReader = true) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    companion object {
        const val TAG = "ReadLatestIssueDialogFragment"
        private const val ISSUE = "ISSUE"

        fun newInstance(issueDetailView: IssueDetailView) = ReadLatestIssueDialogFragment().apply {
            arguments = Bundle().apply {
                // Only the five fields that ContentItemViewHolder parcels are kept, so the dialog
                // can rebuild its message from the arguments when it is recreated.
                putParcelable(ISSUE, with(issueDetailView) {
                    ContentItemViewHolder(publicationId, issueId, publicationName, issueName, coverImage)
                })
            }
        }
    }
}
