package com.calnovo.baseapplication.common.presentation.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Tints the drawable without mutate(), so the tint reaches the resource's shared state and later
 * loads of it (setImageResource) show it too. Null for -1, the id of no icon.
 */
fun Context.tintIcon(@DrawableRes drawableId: Int, @ColorRes colorId: Int): Drawable? =
    if (drawableId == -1) null
    else ContextCompat.getDrawable(this, drawableId)?.apply { setTint(ContextCompat.getColor(this@tintIcon, colorId)) }
