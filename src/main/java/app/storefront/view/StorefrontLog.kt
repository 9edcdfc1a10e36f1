package app.storefront.view

/** The storefront's log tag. */
object StorefrontLog {
    /**
     * One tag for all storefront logs, so they can be filtered together.
     */
    const val TAG = "Storefront"
}
