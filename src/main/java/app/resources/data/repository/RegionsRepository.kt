package app.resources.data.repository

import android.content.Context
import com.audiencemedia.app2365.R
import javax.inject.Inject

/**
 * The icons of the newsstands' regions: the drawable ic_flag_<country>, or the language icon for a
 * region without one.
 */
class RegionsRepository @Inject constructor(private val context: Context) {

    /**
     * getIdentifier returns 0 for a name with no drawable, hence the ic_language fallback. Country
     * "FR" looks up ic_flag_fr.
     */
    fun getRegionIcon(country: String, language: String): Int =
        context.resources.getIdentifier("ic_flag_${country.lowercase()}", "drawable", context.packageName)
            .takeIf { it != 0 } ?: R.drawable.ic_language
}
