package com.calnovo.api.webservice.model.response

import com.google.gson.annotations.SerializedName

/** The storefront's rows in their remote order; mutable so that local rows can be inserted. */
class StorefrontDto {
    /**
     * Null when the response has no lists key, so check it before inserting local rows.
     */
    @SerializedName("lists")
    var lists: MutableList<CompactListItemDto<List<CompactListItemDto<*>>>>? = null
}
