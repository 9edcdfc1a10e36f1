/*
 * A tablet has a smallest width of at least 600dp; a null context counts as a phone.
 */
package com.calnovo.sdk.presentation.common.util

import android.content.Context
import android.content.res.Configuration

object UIUtilsSDK {

    fun isTablet(context: Context?) = (context?.resources?.configuration?.smallestScreenWidthDp ?: 0) >= 600

    fun isLandscape(context: Context) =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
