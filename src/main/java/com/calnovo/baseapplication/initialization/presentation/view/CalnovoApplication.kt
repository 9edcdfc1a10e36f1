package com.calnovo.baseapplication.initialization.presentation.view

import android.app.Application
import app.core.shared.common.presentation.di.dagger.component.ApplicationComponent
import app.core.shared.common.presentation.di.dagger.component.DaggerApplicationComponent

/**
 * applicationComponent is built on its first use, not when the application starts.
 */
class CalnovoApplication : Application() {

    /**
     * The app-wide graph; every screen component is built on it.
     */
    val applicationComponent: ApplicationComponent by lazy { DaggerApplicationComponent.factory().create(this) }
}
