package app.core.base.common.presentation.shared.util

/**
 * Text helpers of the account screens.
 */
object AuthViewUtils {

    /**
     * Keeps the first character of the name and the whole domain: "reader@example.com" becomes
     * "r*****@example.com". Text without an "@" is masked the same way as a whole.
     */
    fun maskEmail(email: String): String {
        val name = email.substringBefore('@')
        return name.take(1) + "*".repeat((name.length - 1).coerceAtLeast(0)) + email.substring(name.length)
    }
}
