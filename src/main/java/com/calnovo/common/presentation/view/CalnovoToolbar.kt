package com.calnovo.common.presentation.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.audiencemedia.app2365.R

/**
 * The app bar's toolbar. The title is a view of its own (toolbar_title), and the share and follow
 * icons come with inflateToolbarMenu, hidden until a screen enables them. Screens call it in two
 * forms (showTitle and setTitleVisible, for one), and each pair does the same.
 */
class CalnovoToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {

    interface OnShareIconListener {
        fun onShareClicked()
    }

    interface OnFollowPublicationListener {
        fun onFollowPublicationClicked()
    }

    /**
     * Inflated without attaching, then added as a child of the toolbar in init.
     */
    private val titleView =
        LayoutInflater.from(context).inflate(R.layout.calnovo_toolbar_title, this, false) as TextView
    private var onShareIconListener: OnShareIconListener? = null
    private var onFollowPublicationListener: OnFollowPublicationListener? = null
    /**
     * Starts false, so the follow icon stays hidden until a screen enables the option.
     */
    private var followPublicationOptionEnabled = false

    init {
        addView(titleView)
    }

    /**
     * The title goes to toolbar_title; Toolbar's own title stays empty so that it is not shown
     * twice.
     */
    override fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setTitleText(title: String) = setTitle(title)

    fun setTitleVisible(visible: Boolean) {
        titleView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showTitle(show: Boolean) = setTitleVisible(show)

    fun setUpHomeAsBackButtonEnabled(enabled: Boolean) {
        // false removes the icon rather than hiding it.
        if (enabled) setNavigationIcon(R.drawable.abc_ic_ab_back_material) else navigationIcon = null
    }

    fun showNavigationIcon(show: Boolean) = setUpHomeAsBackButtonEnabled(show)

    /**
     * drawable is a drawable resource id; it takes the back arrow's place.
     */
    fun setToolbarAsCloseButton(drawable: Int) = setNavigationIcon(drawable)

    /**
     * The navigation icon leaves the screen as the back key does.
     */
    fun attachToActivity(activity: Activity) = setNavigationOnClickListener { activity.onBackPressed() }

    /**
     * Call once per toolbar, since each call adds the icons again. The listeners are read at tap
     * time, so they may be set before or after this call.
     */
    fun inflateToolbarMenu(activity: Activity) {
        activity.layoutInflater.inflate(R.layout.calnovo_toolbar_menu, this)
        shareIcon()?.setOnClickListener { onShareIconListener?.onShareClicked() }
        followIcon()?.setOnClickListener { onFollowPublicationListener?.onFollowPublicationClicked() }
    }

    /**
     * Does nothing before inflateToolbarMenu, since the icon is not there yet.
     */
    fun setShareIconEnabled(enabled: Boolean) {
        shareIcon()?.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * A disabled follow option keeps the follow icon hidden whatever showFollowIcon asks.
     */
    fun setFollowPublicationOptionEnabled(enabled: Boolean) {
        followPublicationOptionEnabled = enabled
    }

    fun showFollowIcon(show: Boolean) {
        // The option is read only here, so enabling it later does not show the icon until
        // showFollowIcon is called again.
        followIcon()?.visibility = if (show && followPublicationOptionEnabled) View.VISIBLE else View.GONE
    }

    fun setOnShareIconListener(listener: OnShareIconListener) {
        onShareIconListener = listener
    }

    fun setOnFollowPublicationListener(listener: OnFollowPublicationListener) {
        onFollowPublicationListener = listener
    }

    // Both icons are absent until inflateToolbarMenu adds them.
    private fun shareIcon(): View? = findViewById(R.id.toolbar_action_share)

    /**
     * Unlike the share icon's, this id is declared in the sdk's resources.
     */
    private fun followIcon(): View? = findViewById(com.calnovo.sdk.R.id.toolbar_action_follow_publication)
}
