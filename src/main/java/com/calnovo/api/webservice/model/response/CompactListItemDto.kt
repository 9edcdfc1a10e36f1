package com.calnovo.api.webservice.model.response

import com.google.gson.annotations.SerializedName

/**
 * One entry of a remote list: a whole list (storefront row, table of contents, followed
 * publications) whose items are again compact items, or one item of such a list.
 */
class CompactListItemDto<T> {
    /**
     * Null when the server omits it; IssueTocListMapper turns a null story id into 0.
     */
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

    /**
     * For a whole list, T is List<CompactListItemDto<*>>. The star leaves a nested item's own
     * items untyped.
     */
    @SerializedName("items")
    var items: T? = null

    // The fields of a banner, an item of a "banner" list
    /** 1 category, 2 product, 3 issue list (a campaign's with campaign_code), 4 URL, 5 deep link. */
    @SerializedName("banner_type")
    var bannerType: Int? = null

    @SerializedName("image_mobile")
    var imageMobile: String? = null

    @SerializedName("image_tablet_landscape")
    var imageTabletLandscape: String? = null

    @SerializedName("image_tablet_portrait")
    var imageTabletPortrait: String? = null

    @SerializedName("target_resource")
    var targetResource: String? = null

    /**
     * Set only for banner type 3, a campaign's issue list.
     */
    @SerializedName("campaign_code")
    var campaignCode: String? = null

    @SerializedName("dest_screen")
    var destScreen: String? = null

    /**
     * For banner type 5: the path of the app's own screen that is opened, read together with
     * destScreen.
     */
    @SerializedName("target_key")
    var targetKey: String? = null
}
