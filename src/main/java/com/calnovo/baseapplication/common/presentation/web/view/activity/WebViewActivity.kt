/*
 * Shows a web page under a toolbar: onCreate titles the toolbar from EXTRA_TITLE (empty when
 * absent), gives it a back arrow that acts as the back key, then loads EXTRA_URL. EXTRA_URL must
 * be present, or the !! throws.
 */
package com.calnovo.baseapplication.common.presentation.web.view.activity

import android.os.Bundle
import android.webkit.WebViewClient
import app.ui.binding.WebViewBinding
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity
import com.calnovo.common.presentation.view.CalnovoToolbar

/**
 * A web page ([EXTRA_URL]) under its title ([EXTRA_TITLE]); its links open in place.
 */
class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = WebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarWv.root.findViewById<CalnovoToolbar>(R.id.toolbar).apply {
            setTitleText(intent.getStringExtra(EXTRA_TITLE).orEmpty())
            setUpHomeAsBackButtonEnabled(true)
            attachToActivity(this@WebViewActivity)
        }
        // With a WebViewClient set, links load inside this WebView instead of going to another
        // app.
        binding.webview.webViewClient = WebViewClient()
        binding.webview.loadUrl(intent.getStringExtra(EXTRA_URL)!!)
    }

    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_URL = "EXTRA_URL"
    }
}
