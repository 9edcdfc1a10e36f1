// Stand-in for the Zendesk support SDK's help centre and contact form, which cannot be had here: a
// plain screen that shows which Zendesk screen was asked for and everything it was set up with.
package stubs

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class ZendeskActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_SCREEN)
        setContentView(TextView(this).apply { text = "Zendesk: $title\n${intent.getStringExtra(EXTRA_REQUEST)}" })
    }

    companion object {
        const val EXTRA_SCREEN = "EXTRA_SCREEN"
        const val EXTRA_REQUEST = "EXTRA_REQUEST"
        const val CONTACT_US = "Contact us"
    }
}
