package app.settings.factory

import com.google.gson.annotations.SerializedName

/**
 * The user's payment method at the backend: a card ([last4] and its holder's names) or a PayPal
 * account ([provider] "PayPal", [emailPaypal]), with the billing address.
 */
data class PaymentProfile(
    @SerializedName("id") val id: Long,
    @SerializedName("provider") val provider: String,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("last4") val last4: String?,
    @SerializedName("email_paypal") val emailPaypal: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("province_code") val provinceCode: String?,
    @SerializedName("country_code") val countryCode: String?
)
