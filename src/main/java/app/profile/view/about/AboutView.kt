package app.profile.view.about

/**
 * What the about screen adds to a preferences view: the version text and the test-mode messages.
 */
interface AboutView {

    fun getVersion(): String

    fun showTestModeEnabled()

    fun showTestModeDisabled()
}
