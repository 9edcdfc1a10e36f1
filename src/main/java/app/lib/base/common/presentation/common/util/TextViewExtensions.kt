package app.lib.base.common.presentation.common.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Bolds the first occurrence of [part] in the text the view already shows.
 */
fun TextView.setTextViewWithSubstringBold(part: String) {
    val start = text.indexOf(part)
    // Nothing changes when the part is absent. An empty part matches at 0 and gives a zero-length
    // span.
    if (start < 0) return
    // Only the first occurrence is bolded, and the whole text is replaced by a spannable copy.
    text = SpannableString(text).apply {
        setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
