/*
 * Body of the password-reset request, naming the account by e-mail.
 */
package com.calnovo.api.webservice.model.request

import com.google.gson.annotations.SerializedName

class PasswordResetRequestDto(@SerializedName("email") val email: String)
