/*
 * Request body for an order, mapped to JSON with Gson. Each property's @SerializedName gives its
 * snake_case key. Numeric fields default to 0, so they are sent as 0 when unset. Text and date
 * fields default to null, and Gson's default settings leave null fields out. The nested Items and
 * DiscountItems classes describe order lines, with DiscountItems adding a coupon id.
 */
package com.calnovo.api.webservice.model.request

import com.google.gson.annotations.SerializedName
import java.util.Date

class OrderRequestDto {
    @SerializedName("distribution_platform")
    var distributionPlatform: Int = 0

    @SerializedName("source_type")
    var sourceType: Int = 0

    @SerializedName("source_application_id")
    var sourceApplicationId: Int = 0

    @SerializedName("source_project_id")
    var sourceProjectId: Int = 0

    @SerializedName("user_id")
    var userId: Long = 0

    @SerializedName("device_id")
    var deviceId: Long = 0

    @SerializedName("newsstand_id")
    var newsstandId: Int = 0

    @SerializedName("device_data")
    var deviceData: String? = null

    @SerializedName("country_code")
    var countryCode: String? = null

    @SerializedName("state_code")
    var stateCode: String? = null

    @SerializedName("payment_handler")
    var paymentHandler: String? = null

    @SerializedName("payment_method_nonce")
    var paymentMethodNonce: String? = null

    @SerializedName("currency_code")
    var currencyCode: String? = null

    @SerializedName("transacted_date")
    var transactedDate: Date? = null

    @SerializedName("type")
    var type: Int = 0

    /**
     * Open so that DiscountItems inherits these three serialized fields, and Gson includes
     * inherited fields when it serializes a subclass.
     */
    open class Items {

        @SerializedName("product_id")
        var productId: Int = 0

        @SerializedName("price_id")
        var priceId: Int = 0

        @SerializedName("campaign_code")
        var campaignCode: String? = null

    }

    class DiscountItems : Items() {
        @SerializedName("coupon_id")
        var couponId: Int = 0
    }
}
