/*
 * Inflates DialogAddIssueBinding and fills it from three strings that newInstance copied out of an
 * IssueDetailView: issue name, publication name and cover URL. Only strings go into the arguments
 * Bundle, not the view model, so the system can rebuild the dialog from its arguments alone. The
 * positive button closes the dialog and then asks the host activity to add the issue. Cancel only
 * closes it.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.lib.base.common.presentation.issue.model.IssueDetailView
import app.ui.binding.DialogAddIssueBinding
import com.audiencemedia.app2365.R
import com.bumptech.glide.Glide

/**
 * Offers a free issue for the library; its host, a [Listener], adds it.
 */
class FreePurchaseDialogFragment : DialogFragment() {

    interface Listener {
        fun onFreePurchasePositiveButtonClicked()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val binding = DialogAddIssueBinding.inflate(inflater, container, false)
        binding.tvTitle.text = getString(R.string.free_purchase_title)
        // The message format takes the issue name first and the publication name second.
        binding.tvMessage.text = getString(R.string.free_purchase_message, args.getString(ISSUE_NAME), args.getString(PUBLICATION_NAME))
        Glide.with(binding.ivCover).load(args.getString(COVER)).into(binding.ivCover)
        binding.btnPositive.text = getString(R.string.add_library_button)
        binding.btnCancel.text = getString(R.string.cancel)
        binding.btnPositive.setOnClickListener {
            // Dismisses first, then tells the host. If the host activity is not a Listener, the
            // press only closes the dialog and nothing is added.
            dismiss()
            (activity as? Listener)?.onFreePurchasePositiveButtonClicked()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        const val TAG = "FreePurchaseDialogFragment"
        private const val ISSUE_NAME = "ISSUE_NAME"
        private const val PUBLICATION_NAME = "PUBLICATION_NAME"
        private const val COVER = "COVER"

        /**
         * Keeps just the three values the dialog shows. Any other IssueDetailView field is not
         * available to the dialog.
         */
        fun newInstance(issueDetailView: IssueDetailView) = FreePurchaseDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ISSUE_NAME, issueDetailView.issueName)
                putString(PUBLICATION_NAME, issueDetailView.publicationName)
                putString(COVER, issueDetailView.coverImage)
            }
        }
    }
}
