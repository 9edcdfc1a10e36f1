package com.calnovo.api.webservice.model.request

/**
 * What a purchase buys. Kept in a Bundle across recreation while a purchase is in flight, which
 * an enum, being Serializable, allows.
 */
enum class PurchaseMode {
    /**
     * Renaming a constant breaks reading back a Bundle saved under the old name.
     */
    SINGLE_ISSUE,
    SUBSCRIPTION
}
