package app.profile.view.screen

/**
 * A view that asks before signing out; confirming calls AccountPresenter.signOut().
 */
interface SignOutDialogView {

    /**
     * Showing the dialog signs nothing out; only the confirmation does.
     */
    fun showSignOutDialog()
}
