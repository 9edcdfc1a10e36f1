package com.calnovo.baseapplication.common.presentation.common.view.custom

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import com.audiencemedia.app2365.R
import com.google.android.material.textfield.TextInputEditText

/**
 * A [TextInputEditText] that adds to itself the functionality of showing and hiding the password
 * when the right drawable is tapped.
 *
 * Also, right drawable is replaced for changing the icon every time the [PasswordTextInputEditText.mShowPassword]
 * flag changes when calling the internal function [PasswordTextInputEditText.changePasswordVisibility]
 */
class PasswordTextInputEditText
(context: Context, attributes: AttributeSet?) : TextInputEditText(context, attributes) {

    /** Flag used to modify the behavior of the view */
    var mShowPassword = false
        set(value) {
            // Every assignment re-applies the transformation and icon, even when the value is
            // unchanged.
            field = value
            changePasswordVisibility(context)
        }

    // Indices into compoundDrawables, which is ordered left, top, right, bottom.
    companion object {
        const val DRAWABLE_LEFT = 0
        const val DRAWABLE_RIGHT = 2
        const val DRAWABLE_TOP = 1
        const val DRAWABLE_BOTTOM = 3
    }

    // mShowPassword is declared above this block, so it is already false here: the field starts
    // masked, with the visibility icon on the right.
    init {
        changePasswordVisibility(context)
    }

    /**
     * Depending on the value of the flag [PasswordTextInputEditText.mShowPassword], the functionality
     * of the view is modified
     *
     * @param context from the application
     */
    private fun changePasswordVisibility(context: Context) {
        // If false, add the password transformation to hide the password
        transformationMethod = if (mShowPassword) null else PasswordTransformationMethod()
        // Changes the right icon depending on the flag
        setRightDrawable(
            context,
            if (mShowPassword) R.drawable.ic_action_visibility_off else R.drawable.ic_action_visibility)
        // Set custom text to last position to avoid bug when changing the appearance while writing
        setSelection(length())
    }

    /**
     * Receives the id of the drawable to set
     *
     * @param drawableId for the right compound drawable
     * @param context from the application
     */
    private fun setRightDrawable(context: Context, drawableId: Int) {
        val drawable = context.resources.getDrawable(drawableId, null)
        // setCompoundDrawables draws using the bounds already set, so without this the icon would
        // have zero size.
        drawable.setBounds(
            0,
            0,
            drawable.intrinsicWidth,
            drawable.intrinsicHeight)
        setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * If the width of the right drawable is tapped, change the password visibility
     *
     * @param event with the coordinates
     * @return Boolean representing if the click was successfully
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The right drawable is always set by init, so it is never null here. Example: width
            // 600 and icon width 48 mean taps at x >= 552 toggle.
            val rightDrawableStartingXCoord =
                (this.width - this.compoundDrawables[DRAWABLE_RIGHT].bounds.width())
            if (event.x >= rightDrawableStartingXCoord) {
                mShowPassword = !mShowPassword
                changePasswordVisibility(context)
                // Consuming the event skips the default text handling for this tap.
                return true
            }
        }
        // Other actions and taps outside the icon keep the normal editing behaviour.
        return super.onTouchEvent(event)
    }

}
