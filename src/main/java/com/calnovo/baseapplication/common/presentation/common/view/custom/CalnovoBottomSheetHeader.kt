/*
 * Bottom-sheet header with a title and an optional subtitle, image, close button and reset action.
 * Each constructor inflates the header layout into the view, and after that the setters may be
 * called in any order. Each optional part is shown only when it is given a non-null value and is
 * set to GONE for null, so the header collapses around missing parts.
 */
package com.calnovo.baseapplication.common.presentation.common.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.core.binding.BottomSheetHeaderBinding

class CalnovoBottomSheetHeader : LinearLayout {
    /**
     * Assigned in init by every constructor; the setters rely on it already being set.
     */
    private lateinit var binding: BottomSheetHeaderBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        binding = BottomSheetHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setCloseListener(listener: OnClickListener?) {
        if (listener != null) {
            binding.ivClose.visibility = View.VISIBLE
            binding.ivClose.setOnClickListener(listener)
        } else {
            binding.ivClose.visibility = View.GONE
        }

    }

    fun setTitle(title: String?) {
        // Unlike the subtitle, the title stays visible even when it is null.
        binding.tvTitle.text = title
    }

    fun setSubTitle(subTitle: String?) {
        if (subTitle != null) {
            binding.tvSubTitle.visibility = View.VISIBLE
            binding.tvSubTitle.text = subTitle
        } else {
            binding.tvSubTitle.visibility = View.GONE
        }

    }

    fun setResetListener(listener: OnClickListener?) {
        if (listener != null) {
            binding.tvReset.visibility = View.VISIBLE
            binding.tvReset.setOnClickListener(listener)
        } else {
            binding.tvReset.visibility = View.GONE
        }
    }

    /**
     * image is a drawable resource id; null hides the image instead of clearing it.
     */
    fun setImage(image: Int?) {
        if (image != null) {
            binding.ivImage.visibility = View.VISIBLE
            binding.ivImage.setImageResource(image)
        } else {
            binding.ivImage.visibility = View.GONE
        }
    }
}
