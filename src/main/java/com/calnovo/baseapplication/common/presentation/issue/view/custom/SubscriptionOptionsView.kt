package com.calnovo.baseapplication.common.presentation.issue.view.custom

/**
 * The host of MultisubscriptionDialogFragment, told when a subscription bought there is in place.
 */
interface PurchaseListener {
    fun onPurchaseCompleted()
}

/**
 * A view that offers subscriptions is a PurchaseListener, so the dialog can find it as its host.
 */
interface SubscriptionOptionsView : PurchaseListener
