/*
 * Inflates whatever layout id newInstance was given and binds it as DialogAddIssueBinding. It then
 * fills the title, message, cover and button labels from the arguments. The positive button
 * reaches its listener, which is set by a call on the instance, not found by casting the host. A
 * caller must therefore call setSubscriptionWarningDialogListener on each instance it shows.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.DialogAddIssueBinding
import com.bumptech.glide.Glide

/**
 * Warns that a subscription does not include the issue on screen, over the latest issue's cover;
 * its positive button goes on to subscribe. [newInstance] takes a layout with dialog_add_issue's
 * views.
 */
class SubscriptionWarningDialogFragment : DialogFragment() {

    interface SubscriptionWarningDialogListener {
        fun onPositiveButtonPressed()
    }

    /**
     * Held only in this field, not in the arguments. A dialog the system recreates has no listener
     * until it is set again, and its positive button then only closes it.
     */
    private var listener: SubscriptionWarningDialogListener? = null

    fun setSubscriptionWarningDialogListener(listener: SubscriptionWarningDialogListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // Uses bind instead of inflate because the layout id comes from the arguments. bind throws
        // if that layout lacks any view id that DialogAddIssueBinding requires.
        val binding = DialogAddIssueBinding.bind(inflater.inflate(args.getInt(LAYOUT), container, false))
        binding.tvTitle.text = args.getString(TITLE)
        binding.tvMessage.text = args.getString(DESCRIPTION)
        Glide.with(binding.ivCover).load(args.getString(COVER)).into(binding.ivCover)
        binding.btnPositive.text = args.getString(POSITIVE)
        binding.btnCancel.text = args.getString(NEGATIVE)
        binding.btnPositive.setOnClickListener {
            // Dismisses before notifying the listener. With no listener set, the press only closes
            // the dialog.
            dismiss()
            listener?.onPositiveButtonPressed()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        const val TAG = "SubscriptionWarningDialogFragment"
        private const val COVER = "COVER"
        private const val LAYOUT = "LAYOUT"
        private const val TITLE = "TITLE"
        private const val DESCRIPTION = "DESCRIPTION"
        private const val POSITIVE = "POSITIVE"
        private const val NEGATIVE = "NEGATIVE"

        /**
         * Every value goes into the arguments, so a rebuilt dialog shows the same content. layout
         * must be a layout resource carrying dialog_add_issue's view ids.
         */
        fun newInstance(
            latestCoverImage: String,
            layout: Int,
            title: String,
            description: String,
            positiveText: String,
            negativeText: String
        ) = SubscriptionWarningDialogFragment().apply {
            arguments = Bundle().apply {
                putString(COVER, latestCoverImage)
                putInt(LAYOUT, layout)
                putString(TITLE, title)
                putString(DESCRIPTION, description)
                putString(POSITIVE, positiveText)
                putString(NEGATIVE, negativeText)
            }
        }
    }
}
