package app.core.shared.common.presentation.library.model

/**
 * How an issue came into the user's library; the backend names each in lower case.
 */
enum class AccessType {
    /**
     * IssueItem parcels entries by name, so renaming one changes that format.
     */
    Subscribed, Purchased, Free
}
