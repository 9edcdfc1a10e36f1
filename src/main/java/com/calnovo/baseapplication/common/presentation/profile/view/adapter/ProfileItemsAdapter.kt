/*
 * Maps each ProfileItem to one of four row layouts by its type, then binds title, subtitle, icon,
 * switch or drop-down from the item and wires the item's callbacks. The view type from
 * getItemViewType decides which binding onCreateViewHolder inflates, and onBindViewHolder casts to
 * that same binding, so the two must stay in step. Rows are reused, so every bind resets the
 * listeners and typeface another item may have left.
 */
package com.calnovo.baseapplication.common.presentation.profile.view.adapter

import android.app.AlertDialog
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.profile.contract.PreferenceNavigationItem
import app.profile.contract.ProfileItem
import app.profile.view.AppVersionRow
import app.profile.view.ReadingModeItem
import app.profile.view.SectionItem
import app.profile.view.ThumbnailNavigationItem
import app.ui.binding.DropdownNavigationItemBinding
import app.ui.binding.SingleLinePreferenceItemBinding
import app.ui.binding.SwitchNavigationItemBinding
import app.ui.binding.VersionNavigationItemBinding
import com.audiencemedia.app2365.R

/**
 * Shows profile rows: a section or a plain title on a single line, a row with a description (or
 * the version) on two lines, a switch, a drop-down of choices. A row's tap runs its action.
 */
class ProfileItemsAdapter(private val items: List<ProfileItem>) : RecyclerView.Adapter<ProfileItemsAdapter.Holder>() {

    /**
     * Holds whichever of the four bindings was inflated; onBindViewHolder casts it back by item
     * type.
     */
    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    /**
     * A PreferenceNavigationItem with a description takes the two-line layout; AppVersionRow and
     * any other type fall to else and get it too.
     */
    override fun getItemViewType(position: Int) = when (val item = items[position]) {
        is SectionItem -> SINGLE_LINE
        is PreferenceNavigationItem -> if (item.description == null) SINGLE_LINE else TWO_LINES
        is ThumbnailNavigationItem -> SWITCH
        is ReadingModeItem -> DROPDOWN
        else -> TWO_LINES
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        // TWO_LINES has no branch of its own and inflates the version layout through else.
        return Holder(when (viewType) {
            SINGLE_LINE -> SingleLinePreferenceItemBinding.inflate(inflater, parent, false)
            SWITCH -> SwitchNavigationItemBinding.inflate(inflater, parent, false)
            DROPDOWN -> DropdownNavigationItemBinding.inflate(inflater, parent, false)
            else -> VersionNavigationItemBinding.inflate(inflater, parent, false)
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        // A recycled row may still carry a previous item's click listener; only item kinds that
        // set their own get one back.
        binding.root.setOnClickListener(null)
        when (val item = items[position]) {
            is SectionItem -> (binding as SingleLinePreferenceItemBinding).title.apply {
                text = item.title
                setTypeface(null, Typeface.BOLD)
            }
            is PreferenceNavigationItem -> {
                // In a two-line row the description goes to the subtitle. A single-line row is
                // chosen only when the description is null, so nothing is lost there.
                val title = if (binding is VersionNavigationItemBinding) binding.title.also { binding.subtitle.text = item.description }
                else (binding as SingleLinePreferenceItemBinding).title
                // An item without an icon resource passes 0, which setText turns into no drawable.
                title.setText(item.title, item.iconResource?.drawableId ?: 0)
                // the row may be a recycled section title
                title.setTypeface(null, Typeface.NORMAL)
                item.onClickAction?.let { action -> binding.root.setOnClickListener { action() } }
            }
            is AppVersionRow -> with(binding as VersionNavigationItemBinding) {
                title.text = item.version
                subtitle.text = item.poweredBy
                root.setOnClickListener { item.onClick() }
            }
            is ThumbnailNavigationItem -> with(binding as SwitchNavigationItemBinding) {
                title.text = item.title
                subtitle.text = item.description
                // Removing the listener first keeps the isChecked assignment from firing the
                // previous item's callback on a recycled row.
                switchBtn.setOnCheckedChangeListener(null)
                switchBtn.isChecked = item.isChecked
                switchBtn.setOnCheckedChangeListener { _, isChecked -> item.onCheckedChange(isChecked) }
            }
            is ReadingModeItem -> with(binding as DropdownNavigationItemBinding) {
                title.text = item.title
                subtitle.text = item.description
                // Shows the title of the option whose value equals the selected one; with no match
                // the label is set to null and shows empty.
                dropdownLabel.text = item.options.firstOrNull { it.value == item.selectedOption }?.title
                root.setOnClickListener {
                    AlertDialog.Builder(root.context).setTitle(item.title)
                        .setItems(item.options.map { it.title }.toTypedArray()) { _, which ->
                            item.selectedOption = item.options[which].value
                            item.onOptionSelected(item.selectedOption)
                            notifyItemChanged(holder.bindingAdapterPosition)
                        }.show()
                }
            }
        }
    }

    /** A title that may be missing (the view is then gone), with an icon of the icon size before it. */
    private fun TextView.setText(title: String?, iconId: Int) {
        text = title
        isGone = title == null
        val icon = if (iconId == 0) null else AppCompatResources.getDrawable(context, iconId)
        // setCompoundDrawablesRelative draws with the drawable's existing bounds, so they are
        // first set to an icon-size square.
        icon?.setBounds(0, 0, resources.getDimensionPixelSize(R.dimen.icon_size), resources.getDimensionPixelSize(R.dimen.icon_size))
        setCompoundDrawablesRelative(icon, null, null, null)
        // The padding is set even without an icon, where it has no visible effect.
        compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.view_margin_small)
    }

    private companion object {
        /**
         * Values returned by getItemViewType; they only need to be distinct.
         */
        const val SINGLE_LINE = 0
        const val TWO_LINES = 1
        const val SWITCH = 2
        const val DROPDOWN = 3
    }
}
