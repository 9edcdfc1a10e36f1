package app.profile.contract

/**
 * The screen a profile or settings presenter drives: it shows the presenter's rows, skipping nulls.
 */
interface PreferencesView {

    /**
     * Gets the rows with nulls already removed, in display order.
     */
    fun showItems(items: List<ProfileItem>)

    fun getSourceScreen(): String

    fun showLoading()

    fun hideLoading()

    fun onNetworkError()

    fun onUnexpectedError()
}
