/*
 * Callbacks the presenter uses to populate the issue options sheet.
 */
package com.calnovo.baseapplication.common.presentation.common.view.custom

interface IssueOptionsView {

    fun setHeader()

    fun setOptions()

    fun setListeners()

    fun setIssueSize()
}
