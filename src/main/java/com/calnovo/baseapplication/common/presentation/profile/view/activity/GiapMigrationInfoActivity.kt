/*
 * A fixed info screen: a back-enabled toolbar titled with the payment-information string, attached
 * to this activity, above three text views filled from string resources.
 */
package com.calnovo.baseapplication.common.presentation.profile.view.activity

import android.os.Bundle
import app.ui.binding.GiapMigrationInfoBinding
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity
import com.calnovo.common.presentation.view.CalnovoToolbar

/**
 * Tells a user whose purchases were made through Google Play where their payment information went.
 */
class GiapMigrationInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = GiapMigrationInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar is looked up inside the included app bar layout, not across the activity's
        // whole view tree.
        binding.appBar.root.findViewById<CalnovoToolbar>(R.id.toolbar).apply {
            setTitleText(getString(R.string.profile_paymentinformation))
            setUpHomeAsBackButtonEnabled(true)
            attachToActivity(this@GiapMigrationInfoActivity)
        }
        // The texts come from resources, so each one follows the device language.
        binding.infoText1.setText(R.string.giap_migration_info_1)
        binding.infoText2.setText(R.string.giap_migration_info_2)
        binding.infoText3.setText(R.string.giap_migration_info_3)
    }
}
