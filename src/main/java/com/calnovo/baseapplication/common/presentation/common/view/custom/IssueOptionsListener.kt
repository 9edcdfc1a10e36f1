/*
 * Callbacks the issue options sheet invokes, one per action; onItemArchived receives true to
 * archive and false to unarchive.
 */
package com.calnovo.baseapplication.common.presentation.common.view.custom

import app.core.shared.common.presentation.library.model.IssueItem

interface IssueOptionsListener {
    fun onItemDownloaded(issueItem: IssueItem)

    fun onItemDeleted(issueItem: IssueItem)

    fun onItemArchived(
        issueItem: IssueItem,
        isArchived: Boolean
    )

    fun onItemRemoved(issueItem: IssueItem)
}
