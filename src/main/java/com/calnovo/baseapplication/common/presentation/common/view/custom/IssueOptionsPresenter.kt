/*
 * Single entry point the sheet calls to fill its view.
 */
package com.calnovo.baseapplication.common.presentation.common.view.custom

interface IssueOptionsPresenter {

    fun loadView()
}
