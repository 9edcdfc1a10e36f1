package com.calnovo.api.webservice.model

/**
 * The introductory offer a subscription comes with, by its name on the wire.
 */
enum class PromotionType {
    /**
     * Gson matches these names to the wire text; an unknown value reads as null.
     */
    FreeTrialOffer,
    SinglePaymentIntroductoryOffer,
    RecurrentPaymentIntroductoryOffer
}
