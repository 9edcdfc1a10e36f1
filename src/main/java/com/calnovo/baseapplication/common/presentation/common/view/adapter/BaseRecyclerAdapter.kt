package com.calnovo.baseapplication.common.presentation.common.view.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter that knows the context it inflates in.
 */
abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    /**
     * Subclasses supply the context their view holders inflate in.
     */
    abstract fun getContext(): Context
}
