/*
 * A publication nested in an issue; its name may be missing.
 */
package com.calnovo.api.webservice.model.response

import com.google.gson.annotations.SerializedName

class PublicationDto(@SerializedName("name") val name: String? = null)
