/*
 * Bottom-sheet row with an icon and a title. Every constructor inflates the row layout into
 * itself. When XML attributes are present, it reads actionTitle and actionIcon from the
 * CalnovoBottomSheetElement styleable and hands them to the same public setters that callers use
 * later.
 */
package com.calnovo.baseapplication.common.presentation.common.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import app.ui.binding.BottomSheetElementBinding
import com.calnovo.baseapplication.common.presentation.extensions.tintIcon
import com.calnovo.sdk.R

class CalnovoBottomSheetElement : LinearLayout {

    /**
     * Set once in init during construction; the binding getter throws if it is read while this is
     * still null.
     */
    private var _binding: BottomSheetElementBinding? = null
    private val binding get() = _binding!!

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        _binding = BottomSheetElementBinding
            .inflate(LayoutInflater.from(context), this, true)

        attrs?.let {
            // The default style attribute and resource are both 0, so only the XML attributes and
            // the theme supply values.
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                app.ui.core.R.styleable.CalnovoBottomSheetElement,
                0, 0)
            try {
                setActionTitle(typedArray.getString(app.ui.core.R.styleable.CalnovoBottomSheetElement_actionTitle))
                // getResourceId returns -1 when actionIcon is absent, and that value is passed on
                // as is; tintIcon answers null for it, so no icon shows.
                setActionIcon(typedArray.getResourceId(app.ui.core.R.styleable.CalnovoBottomSheetElement_actionIcon, -1))
            } finally {
                // Recycled in finally so the TypedArray is returned even if a setter throws.
                typedArray.recycle()
            }
        }
    }

    fun setActionIcon(@DrawableRes icon: Int) {
        // The icon is run through tintIcon with the secondary_label color before it is shown.
        binding.ivIcon.setImageDrawable(context.tintIcon(icon, R.color.secondary_label))
    }

    fun setActionTitle(title: String?) {
        binding.tvTitle.text = title
    }

}
