/*
 * Fills the view by calling its setters in a fixed order: header, size, options, then listeners.
 */
package com.calnovo.baseapplication.common.presentation.common.view.custom

class IssueOptionsPresenterImpl(
    private val view: IssueOptionsView
) : IssueOptionsPresenter {

    override fun loadView() {
        view.setHeader()
        view.setIssueSize()
        view.setOptions()
        view.setListeners()
    }
}
