package com.calnovo.common.presentation.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image that fills its bounds and keeps its top edge: it is scaled to cover, centred across and
 * cropped at the bottom.
 */
class ImageViewCroppedTop(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    init {
        // MATRIX makes the imageMatrix set in setFrame decide the drawing.
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // A drawable without an intrinsic size is stretched to the bounds and ignores the matrix.
        drawable?.let {
            val width = (r - l).toFloat()
            // For example, a 200×100 image in a 100×100 view gives max(0.5, 1) = 1, so the image
            // is 200 wide and shifted 50 to the left.
            val scale = maxOf(width / it.intrinsicWidth, (b - t).toFloat() / it.intrinsicHeight)
            imageMatrix = Matrix().apply {
                setScale(scale, scale)
                // No vertical shift: the top stays at 0 and the overflow falls off the bottom.
                postTranslate((width - it.intrinsicWidth * scale) / 2, 0f)
            }
        }
        return super.setFrame(l, t, r, b)
    }
}
