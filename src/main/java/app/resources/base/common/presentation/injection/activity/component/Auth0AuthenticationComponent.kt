/*
 * A Dagger component that injects Auth0AuthenticationActivity, using bindings from
 * ApplicationComponent plus the activity and presenter modules.
 */
package app.resources.base.common.presentation.injection.activity.component

import app.core.shared.common.presentation.di.dagger.component.ApplicationComponent
import app.core.shared.common.presentation.di.dagger.scope.ScreenScope
import app.resources.base.common.presentation.injection.activity.module.ActivityModule
import app.resources.base.common.presentation.injection.activity.module.Auth0AuthenticationModule
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.Auth0AuthenticationActivity
import dagger.Component

/**
 * Matches the ScreenScope on the presenter provider, so each component instance holds one
 * presenter.
 */
@ScreenScope
@Component(dependencies = [ApplicationComponent::class], modules = [ActivityModule::class, Auth0AuthenticationModule::class])
interface Auth0AuthenticationComponent {

    fun inject(activity: Auth0AuthenticationActivity)
}
