package com.calnovo.baseapplication.common.presentation.common.view.recycler

import android.view.View
import com.calnovo.baseapplication.common.domain.model.CalnovoBaseRecyclerItem

interface ItemClickHandler {

    /**
     * A click on an item of a titled list: its view, the item, the list's code, the item's position
     * and the list's type and title.
     */
    interface Listener {
        /**
         * ContentItemAdapter passes a null list code, type or title as an empty string.
         */
        fun onClickRecyclerItem(
            view: View,
            calnovoBaseRecyclerItem: CalnovoBaseRecyclerItem,
            listCode: String,
            position: Int,
            type: String,
            title: String
        )
    }
}
