package com.calnovo.baseapplication.common.presentation.library.view.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.lib.base.common.presentation.common.util.CategoryIconProvider
import app.ui.binding.CategoryRecyclerItemHorizontalBinding
import com.calnovo.baseapplication.common.domain.model.CategoryEntity

/**
 * A category as a horizontal list shows it: its icon (none for a category without one) and its name.
 */
class CategoryViewHolder(val binding: CategoryRecyclerItemHorizontalBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(category: CategoryEntity) {
        binding.tvCategory.text = category.name
        // Resource 0 clears the image, so a recycled holder does not keep the last category's
        // icon.
        binding.ivCategory.setImageResource(CategoryIconProvider.getCategoryIcon(category.id) ?: 0)
    }
}
