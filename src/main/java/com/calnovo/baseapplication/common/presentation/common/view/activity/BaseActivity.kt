package com.calnovo.baseapplication.common.presentation.common.view.activity

import androidx.appcompat.app.AppCompatActivity
import app.core.shared.common.presentation.di.dagger.component.ApplicationComponent
import app.resources.base.common.presentation.injection.activity.module.ActivityModule
import app.resources.ids.presentation.mvp.base.BasePresenter
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Screens with an MVP presenter override this with their injected one; it is not abstract
     * because a screen may keep its presenter under another name.
     */
    open val presenter: BasePresenter? get() = null

    protected val TAG: String get() = javaClass.simpleName

    val applicationComponent: ApplicationComponent
        get() = (application as CalnovoApplication).applicationComponent

    val activityModule: ActivityModule get() = ActivityModule(this)

    open fun getSourceScreen(): String = ""

    open fun getSignInTitle(): String = getString(R.string.authentication_sign_in_tab)
}
