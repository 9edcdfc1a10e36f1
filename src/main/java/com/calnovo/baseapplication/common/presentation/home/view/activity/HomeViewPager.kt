package com.calnovo.baseapplication.common.presentation.home.view.activity

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The home screen's pager (activity_home).
 */
class HomeViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
