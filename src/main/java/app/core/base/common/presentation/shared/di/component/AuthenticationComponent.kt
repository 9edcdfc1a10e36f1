/*
 * Dagger component that injects SignInFormFragment with the presenter from AuthenticationModule,
 * reading app-wide objects from ApplicationComponent's provision methods.
 */
package app.core.base.common.presentation.shared.di.component

import app.core.base.common.presentation.shared.di.module.AuthenticationModule
import app.core.shared.common.presentation.di.dagger.component.ApplicationComponent
import app.core.shared.common.presentation.di.dagger.module.FragmentModule
import app.core.shared.common.presentation.di.dagger.scope.ScreenScope
import authentication.signin.view.SignInFormFragment
import dagger.Component

@ScreenScope
@Component(dependencies = [ApplicationComponent::class], modules = [FragmentModule::class, AuthenticationModule::class])
interface AuthenticationComponent {

    fun inject(fragment: SignInFormFragment)

    companion object {
        // The generated builder must be handed the ApplicationComponent and both module instances,
        // since each module takes a constructor argument.
        fun builder(): DaggerAuthenticationComponent.Builder = DaggerAuthenticationComponent.builder()
    }
}
