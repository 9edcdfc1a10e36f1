package com.calnovo.api.webservice.model.response

import com.calnovo.api.webservice.model.PromotionType
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A subscription a publication offers: its product and prices. Serializable so that the options go
 * into a dialog's arguments.
 */
class SubscriptionDto(
    @SerializedName("product") val product: ProductDto,
    @SerializedName("prices") val prices: List<PriceDto>?,
    @SerializedName("promotion_type") val promotionType: PromotionType?
) : Serializable {

    /** type: 2 count, 3 time, 4 access; credits: the issues a count subscription gives. */
    class ProductDto(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String?,
        @SerializedName("type") val type: Int,
        @SerializedName("credits") val credits: Int?,
        @SerializedName("frequency") val frequency: String?
    ) : Serializable

    /** price is the display text, in the newsstand's currency. */
    class PriceDto(
        @SerializedName("id") val id: Int,
        @SerializedName("price") val price: String?,
        @SerializedName("coupon") val couponDto: CouponDto?
    ) : Serializable

    /**
     * Must stay Serializable. The whole graph goes into the dialog's arguments, and any field that
     * is not Serializable throws NotSerializableException. PromotionType is an enum and already
     * Serializable.
     */
    class CouponDto(
        @SerializedName("campaign_code") val campaignCode: String?,
        @SerializedName("description") val description: String?
    ) : Serializable
}
