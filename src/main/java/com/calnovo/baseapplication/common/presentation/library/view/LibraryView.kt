package com.calnovo.baseapplication.common.presentation.library.view

import app.core.shared.common.presentation.library.model.IssueItem

/**
 * The library tab as its presenter drives it.
 */
interface LibraryView {

    fun showIssues(issues: List<IssueItem>)

    /**
     * Shown in place of the list when no user is signed in.
     */
    fun showSignInPrompt()

    fun showError()
}
