package com.calnovo.api.webservice.model.request

import com.google.gson.annotations.SerializedName

/**
 * A new account. Null values (an account id or names that the form does not ask for) are left out.
 */
class SignUpRequestDto(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("opt_out_marketing") val optOutMarketing: Boolean,
    @SerializedName("account_id") val accountId: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?
)
