package com.calnovo.baseapplication.common.presentation.home.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.storefront.view.StorefrontFragment
import app.ui.binding.ActivityHomeBinding
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity
import com.calnovo.baseapplication.common.presentation.library.view.fragment.LibraryFragment
import com.calnovo.baseapplication.common.presentation.profile.view.fragment.PreferencesFragment

/**
 * The launcher: a bottom bar of tabs (storefront, library, profile), each showing its fragment in
 * the fragment container. [EXTRA_SELECTED_TAB] names the tab to open with its menu id.
 */
class HomeActivity : BaseActivity() {

    private lateinit var binding: ActivityHomeBinding

    /** The fragment each tab shows, by its menu id. */
    private val tabs: Map<Int, () -> Fragment> = mapOf(
        R.id.tab_storefront to { StorefrontFragment() },
        R.id.tab_profile to { PreferencesFragment() },
        R.id.tab_library to { LibraryFragment() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bottomBar.inflateMenu(R.menu.home_bottom_bar)
        // Each selection puts a new fragment in the container, so a tab keeps no state between
        // visits. An unknown id changes no fragment but still selects the item.
        binding.bottomBar.setOnItemSelectedListener { item ->
            tabs[item.itemId]?.let { supportFragmentManager.beginTransaction().replace(R.id.fragment_container, it()).commit() }
            true
        }
        if (savedInstanceState == null) {
            // Setting the selected id fires the listener, which adds the first fragment; the
            // storefront is the default. This runs only on first creation, because the fragment
            // manager restores the shown fragment after recreation.
            binding.bottomBar.selectedItemId = intent.getIntExtra(EXTRA_SELECTED_TAB, R.id.tab_storefront)
        }
    }

    /**
     * A screen started for a result from a tab's presenter (through the activity) answers here; the
     * tab's fragment hears of it, as the storefront reloads after an issue profile or a sign-in.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes only to the fragment now in the container. Nothing hears it if the
        // container is empty.
        supportFragmentManager.findFragmentById(R.id.fragment_container)?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val EXTRA_SELECTED_TAB = "EXTRA_SELECTED_TAB"
    }
}
