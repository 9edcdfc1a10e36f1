/*
 * Inflates the select-all row layout into this FrameLayout at construction; the view has no
 * further code.
 */
package com.calnovo.baseapplication.common.presentation.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.SelectAllViewBinding

/**
 * The select-all row above a list (select_all_view).
 */
class SelectAllView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        // attachToRoot true adds the inflated children to this frame.
        SelectAllViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
