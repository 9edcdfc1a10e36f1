/*
 * Adapts a CalnovoBaseList for RecyclerView. update swaps the list and redraws every row. View
 * types separate StoryEntity items from all others, and each bind fills the matching layout.
 * Clicks go to the listener along with the list's code, type and name.
 */
package com.calnovo.baseapplication.common.presentation.common.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StoryItemHorizontalBinding
import com.audiencemedia.app2365.R
import com.bumptech.glide.Glide
import com.calnovo.baseapplication.common.domain.model.CalnovoBaseList
import com.calnovo.baseapplication.common.domain.model.CalnovoBaseRecyclerItem
import com.calnovo.baseapplication.common.domain.model.StoryEntity
import com.calnovo.baseapplication.common.presentation.common.view.recycler.ItemClickHandler
import com.calnovo.baseapplication.common.presentation.issue.view.ContentItemViewHolder

/**
 * The items of one CalnovoBaseList: stories as story cards, issues as covers. [storyWidth] fixes a
 * story card's width in a horizontal list; 0 lets it fill the row.
 */
class ContentItemAdapter(private val storyWidth: Int = 0) : RecyclerView.Adapter<ContentItemAdapter.ItemHolder>() {

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Set only through update; until then it stays null and the item count is zero.
     */
    var list: CalnovoBaseList? = null
        private set
    var listener: ItemClickHandler.Listener? = null

    fun update(list: CalnovoBaseList) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Zero while there is no list, so the view-type and bind calls, which use !!, do not run
     * before update.
     */
    override fun getItemCount() = list?.items?.size ?: 0

    /**
     * Anything that is not a StoryEntity gets the cover layout. An item that is not a
     * ContentItemViewHolder either is bound with no text or image.
     */
    override fun getItemViewType(position: Int) = if (list!!.items[position] is StoryEntity) STORY else ISSUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ItemHolder(if (viewType == STORY) {
            StoryItemHorizontalBinding.inflate(inflater, parent, false).root.apply {
                // Only a positive width is applied; the default of 0 keeps the layout's own width.
                if (storyWidth > 0) layoutParams.width = storyWidth
            }
        } else {
            inflater.inflate(R.layout.item_issue_cover, parent, false)
        })
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // The click lambda captures this local, so a click reports the list this row was bound
        // with.
        val list = list!!
        val item: CalnovoBaseRecyclerItem = list.items[position]
        val view = holder.itemView
        if (item is StoryEntity) {
            StoryItemHorizontalBinding.bind(view).apply {
                storyTitle.text = item.title
                storyExcerpt.text = item.subtitle
                // The separator and the reading-time icon are always hidden in this adapter.
                storyHeadingSeparation.visibility = View.GONE
                readingTimeIv.visibility = View.GONE
                // Glide runs only when the story has an image.
                item.image?.let { Glide.with(storyCover).load(it).into(storyCover) }
            }
        } else if (item is ContentItemViewHolder) {
            view.findViewById<TextView>(R.id.item_publication_name).text = item.publicationName
            view.findViewById<TextView>(R.id.item_issue_name).text = item.issueName
            val cover = view.findViewById<ImageView>(R.id.item_cover)
            item.coverImage?.let { Glide.with(cover).load(it).into(cover) }
        }
        view.setOnClickListener {
            // A null list code, type or name is sent as an empty string.
            listener?.onClickRecyclerItem(it, item, list.code.orEmpty(), position, list.type.orEmpty(), list.name.orEmpty())
        }
    }

    private companion object {
        /**
         * These values only need to differ: onCreateViewHolder compares against STORY, and
         * everything else is a cover.
         */
        const val STORY = 1
        const val ISSUE = 0
    }
}
