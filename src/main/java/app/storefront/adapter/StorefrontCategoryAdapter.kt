/*
 * Shows category entries using the shared CategoryViewHolder and forwards taps, with the tapped
 * category and its position, to an optional listener. The list it reads is the one the storefront
 * adapter clears and refills before calling notifyDataSetChanged, which rebinds the rows.
 */
package app.storefront.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CategoryRecyclerItemHorizontalBinding
import com.calnovo.baseapplication.common.domain.model.CategoryEntity
import com.calnovo.baseapplication.common.presentation.common.view.adapter.BaseRecyclerAdapter
import com.calnovo.baseapplication.common.presentation.library.view.adapter.viewholder.CategoryViewHolder

class StorefrontCategoryAdapter(private val context: Context, private val mDataset: List<CategoryEntity>, private val mListener: CategoryClickListener?) : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {

    interface CategoryClickListener {
        fun onCategoryClickedListener(category: CategoryEntity, position: Int)
    }

    override fun getContext(): Context {
        return context
    }

    override fun getItemCount(): Int {
        return mDataset.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CategoryRecyclerItemHorizontalBinding.inflate(inflater, parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = mDataset[position]
        (holder as CategoryViewHolder).bind(category)
        // The position captured here is the one from this bind, and it is passed to the listener
        // together with the category.
        holder.binding.root.setOnClickListener { if (mListener != null) mListener.onCategoryClickedListener(category, position) }
    }
}
