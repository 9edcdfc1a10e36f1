/*
 * Dagger component that injects SignUpFormFragment, combining ApplicationComponent's provisions
 * with FragmentModule's Activity and SignUpModule's presenter.
 */
package app.core.base.common.presentation.shared.di.component

import app.core.base.common.presentation.shared.di.module.SignUpModule
import app.core.shared.common.presentation.di.dagger.component.ApplicationComponent
import app.core.shared.common.presentation.di.dagger.module.FragmentModule
import app.core.shared.common.presentation.di.dagger.scope.ScreenScope
import authentication.signin.view.SignUpFormFragment
import dagger.Component

@ScreenScope
@Component(dependencies = [ApplicationComponent::class], modules = [FragmentModule::class, SignUpModule::class])
interface SignUpComponent {

    fun inject(fragment: SignUpFormFragment)

    companion object {
        // Before build, the builder needs the ApplicationComponent and both modules, whose
        // constructors take the fragment and the sign-up contract.
        fun builder(): DaggerSignUpComponent.Builder = DaggerSignUpComponent.builder()
    }
}
