package com.calnovo.baseapplication.common.presentation.library.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.binding.ViewProgressButtonBinding
import com.audiencemedia.app2365.R

/**
 * A purchase button on view_progress_button: a label, and a spinner that stays hidden until the
 * button is busy. It starts as a primary button; android:text gives its first label.
 */
class CalnovoConversionButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The label and spinner are inflated into this FrameLayout itself.
     */
    private val binding = ViewProgressButtonBinding.inflate(LayoutInflater.from(context), this, true)

    var text: CharSequence?
        get() = binding.textProgressButton.text
        set(value) {
            binding.textProgressButton.text = value
        }

    init {
        // Only android:text is read; index 0 is its place in the array passed in.
        val attributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        text = attributes.getText(0)
        // The typed array must be recycled once read.
        attributes.recycle()
        setButtonAsPrimary(context)
    }

    fun setButtonAsPrimary(context: Context) = setColors(context, R.color.primary, android.R.color.white)

    fun setButtonAsSecondary(context: Context) = setColors(context, R.color.button_secondary, R.color.primary)

    /**
     * The background goes on the frame; the text color goes on the label only.
     */
    private fun setColors(context: Context, background: Int, text: Int) {
        setBackgroundColor(ContextCompat.getColor(context, background))
        binding.textProgressButton.setTextColor(ContextCompat.getColor(context, text))
    }
}
