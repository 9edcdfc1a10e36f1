/*
 * Titles the activity from EXTRA_TITLE and, on first creation only, fills the content view with a
 * PreferencesFragment for the AccountScreen named in EXTRA_ACCOUNT_SCREEN.
 */
package com.calnovo.baseapplication.common.presentation.profile.view.activity

import android.os.Bundle
import app.profile.contract.screen.AccountScreen
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity
import com.calnovo.baseapplication.common.presentation.profile.view.fragment.PreferencesFragment

/**
 * One account screen ([EXTRA_ACCOUNT_SCREEN], an AccountScreen name) under its title.
 */
class AccountActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_TITLE)
        // After recreation the fragment manager brings the fragment back itself, so replacing here
        // again would build a second one.
        if (savedInstanceState == null) {
            // The extra must hold an AccountScreen name exactly; if it is missing or unknown, this
            // line throws.
            val accountScreen = AccountScreen.valueOf(intent.getStringExtra(EXTRA_ACCOUNT_SCREEN)!!)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, PreferencesFragment.newInstance(accountScreen)).commit()
        }
    }

    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_ACCOUNT_SCREEN = "EXTRA_ACCOUNT_SCREEN"
    }
}
