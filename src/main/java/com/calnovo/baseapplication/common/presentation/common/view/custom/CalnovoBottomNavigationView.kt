/*
 * Bottom navigation bar that works with tabs by menu id. It lists tab ids, reports the selected
 * one, checks whether a tab's item is visible and selects a tab as if it were tapped. Each lookup
 * walks the item views of the first child, taken to be the menu view.
 */
package com.calnovo.baseapplication.common.presentation.common.view.custom

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

class CalnovoBottomNavigationView : BottomNavigationView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Linear scan over the item views; returns null when no item view carries this id.
     */
    private fun getMenuItem(menuId: Int): BottomNavigationItemView? {
        val menuView = getChildAt(0) as BottomNavigationMenuView
        for (i in 0 until menuView.childCount) {
            val itemView = menuView.getChildAt(i) as BottomNavigationItemView
            if (itemView.id == menuId) {
                return itemView
            }
        }
        return null
    }

    fun actionIsShownInBottomBar(menuId: Int): Boolean {
        // An unknown id gives null, which is not VISIBLE, so the answer is false.
        return getMenuItem(menuId)?.visibility == VISIBLE
    }

    fun getCurrentTabMenuId(): Int = selectedItemId

    fun getTabIds(): List<Int> {
        val ids: MutableList<Int> = mutableListOf()
        val menuView = getChildAt(0) as BottomNavigationMenuView
        for (i in 0 until menuView.childCount) {
            ids.add((menuView.getChildAt(i) as BottomNavigationItemView).id)
        }
        return ids
    }

    fun selectTabByMenuId(menuId: Int) {
        // An unknown id is ignored; otherwise the item is clicked first and then marked selected.
        getMenuItem(menuId)?.also {
            it.performClick()
            it.isSelected = true
        }
    }
}
