/*
 * Holds what sharing an issue needs: its ids and display names.
 */
package com.calnovo.sharing.model

class ShareIssueRequest(val issueId: Int, val issueName: String, val publicationId: Int, val publicationName: String)
