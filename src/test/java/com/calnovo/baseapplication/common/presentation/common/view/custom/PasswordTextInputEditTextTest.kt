/*
 * Checks that PasswordTextInputEditText switches between showing and masking its text when a touch
 * ends at its right edge, and ignores a touch at its left. The field is measured and laid out at
 * 600 by 100 pixels, so tap positions fall at known points of its bounds. Events go straight to
 * onTouchEvent, bypassing dispatch.
 */
package com.calnovo.baseapplication.common.presentation.common.view.custom

import android.os.SystemClock
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasswordTextInputEditTextTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Set as the activity's content so the field is attached to a window before it is measured.
     */
    private val field = PasswordTextInputEditText(activity, null).apply {
        activity.setContentView(this)
        setText("secret")
        // An exact 600 by 100 size, so the field's width is known when taps are placed.
        measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        layout(0, 0, 600, 100)
    }

    private fun tapAt(x: Float) {
        val now = SystemClock.uptimeMillis()
        // Only an ACTION_UP at mid-height, y 50, is sent; no ACTION_DOWN precedes it.
        field.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 50f, 0))
    }

    @Test
    fun tapsOnTheIconShowThenHideThePassword() {
        assertTrue(field.transformationMethod is PasswordTransformationMethod)

        // x 599 is the last pixel of the 600-pixel-wide field, where the icon is expected.
        tapAt(599f)
        assertTrue(field.mShowPassword)
        // Showing the password clears the transformation method, and a second tap restores
        // masking.
        assertNull(field.transformationMethod)

        tapAt(599f)
        assertFalse(field.mShowPassword)
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
    }

    @Test
    fun aTapElsewhereDoesNotToggle() {
        // x 10 is near the left edge, away from the icon.
        tapAt(10f)

        assertFalse(field.mShowPassword)
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
    }
}
