package com.calnovo.baseapplication.common.presentation.issue.view.custom

/**
 * What the issue profile's buttons and loader show. A null title hides that offer; hasVat or
 * hasOffer true shows the VAT label or the offer layout.
 */
sealed class IssueStatus {

    class Loading(val cancelable: Boolean) : IssueStatus()

    object Hidden : IssueStatus()

    /**
     * Every field but the title defaults to null, so a status can be built from its title alone.
     */
    class SingleIssue(
        val title: String?,
        val price: String? = null,
        val isFree: Boolean? = null,
        val hasVat: Boolean? = null
    ) : IssueStatus()

    /**
     * As with SingleIssue, only the title is required; the rest default to null.
     */
    class Subscription(
        val title: String?,
        val hasOffer: Boolean? = null,
        val regularPeriod: String? = null,
        val offerPeriod: String? = null,
        val offerPrice: String? = null,
        val regularPrice: String? = null,
        val issuesCount: Int? = null,
        val hasVat: Boolean? = null,
        val oldPrice: String? = null,
        val disclaimerText: String? = null
    ) : IssueStatus()

    /**
     * The ids default to null, so an error can be raised without naming a publication or issue.
     */
    class Error(val errorType: IssueErrorType, val publicationId: Int? = null, val issueId: Int? = null) : IssueStatus()
}

enum class IssueErrorType {
    Unexpected, Network, GoogleInApp, MagazineSubscription, BillingUnavailable, ItemAlreadyOwned, ItemUnavailable,
    Checkout, ForbiddenDownload, FollowPublication
}
