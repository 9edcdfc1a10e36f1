package com.calnovo.api.webservice.model.response

import com.google.gson.annotations.SerializedName

/**
 * One entry of a remote list: a whole list (storefront row, table of contents, followed
 * publications) whose items are again compact items, or one item of such a list.
 */
class CompactListItemDto<T> {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("subtitle")
    var subtitle: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("action")
    var action: String? = null

    /** The id of what the action opens, as a string. */
    @SerializedName("action_object_id")
    var actionObjectId: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("items")
    var items: T? = null
}
