package app.ui.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.common.presentation.view.ShimmerAdapter

object RecyclerViewUtils {

    /** The rows of a screen list: one under the other. */
    fun setupLayout(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    /**
     * Shows the ghost rows of the list's adapter, a ShimmerAdapter, in place of its rows until
     * [hideGhost]; an adapter without ghost rows stays as it is.
     */
    fun showGhost(recyclerView: RecyclerView) {
        val adapter = recyclerView.adapter
        // A list already showing ghost rows holds a GhostAdapter, not a ShimmerAdapter, so a
        // second call changes nothing.
        if (adapter is ShimmerAdapter) recyclerView.adapter = GhostAdapter(adapter, adapter.getShimmerLayoutId(), adapter.getShimmerItemAmount())
    }

    /** Puts the list's own adapter back; its rows are taken off at once, so childCount counts none until the next layout. */
    fun hideGhost(recyclerView: RecyclerView) {
        (recyclerView.adapter as? GhostAdapter)?.let { recyclerView.adapter = it.content }
    }

    /**
     * Keeps the list's own adapter in content so hideGhost can restore it; an amount of 5 shows
     * five copies of layoutId.
     */
    private class GhostAdapter(val content: RecyclerView.Adapter<*>, private val layoutId: Int, private val amount: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = amount

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {}

        /**
         * Ghost rows carry no data, so nothing is bound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }
}
