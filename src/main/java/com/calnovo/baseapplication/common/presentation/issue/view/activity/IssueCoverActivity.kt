/*
 * Builds a single ImageView in code instead of from a layout, and Glide loads the cover URL from
 * the intent straight into it.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide

/**
 * An issue's cover (EXTRA_COVER_IMAGE) over the whole screen, titled EXTRA_TITLE; a tap closes it.
 */
class IssueCoverActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_TITLE)
        val cover = ImageView(this).apply {
            setBackgroundColor(Color.BLACK)
            // FIT_CENTER shows the whole cover, with the black background filling the leftover
            // space.
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener { finish() }
        }
        setContentView(cover)
        Glide.with(cover).load(intent.getStringExtra(EXTRA_COVER_IMAGE)).into(cover)
    }

    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_COVER_IMAGE = "EXTRA_COVER_IMAGE"
    }
}
