/*
 * Builds a plain AlertDialog whose message holds the issue id that newInstance stored in the
 * arguments. The positive button and the dismissal reach the host activity only through safe
 * casts. A host that implements neither Listener nor DialogCallbacks gets no calls, and the
 * buttons only close the dialog.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.custom

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.common.view.dialog.DialogCallbacks

/**
 * Says that an issue's download was refused, and offers to cancel it; its host, a [Listener],
 * cancels it, and as DialogCallbacks hears when the dialog goes away.
 */
class ForbiddenErrorDialogFragment : DialogFragment() {

    interface Listener {
        fun onDialogCancelIssueSuccess()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setTitle(R.string.forbidden_download_title)
        .setMessage(getString(R.string.forbidden_download_message, requireArguments().getInt(ISSUE_ID)))
        .setPositiveButton(R.string.cancel_download) { _, _ -> (activity as? Listener)?.onDialogCancelIssueSuccess() }
        .setNegativeButton(android.R.string.ok, null)
        .create()

    /**
     * Runs on every way out, including after the positive button, so DialogCallbacks hears of each
     * close exactly once.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DialogCallbacks)?.onDialogClosed()
    }

    companion object {
        const val TAG = "ForbiddenErrorDialogFragment"
        private const val ISSUE_ID = "ISSUE_ID"

        fun newInstance(publicationId: Int, issueId: Int) = ForbiddenErrorDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(ISSUE_ID, issueId)
            }
        }
    }
}
