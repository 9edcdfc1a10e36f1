/*
 * Dagger component injecting StorefrontFragment from ApplicationComponent's provisions,
 * FragmentModule's Activity and StorefrontModule's view, listener and interactor bindings.
 */
package app.di.component

import app.core.shared.common.presentation.di.dagger.component.ApplicationComponent
import app.core.shared.common.presentation.di.dagger.module.FragmentModule
import app.core.shared.common.presentation.di.dagger.scope.ScreenScope
import app.di.module.StorefrontModule
import app.storefront.view.StorefrontFragment
import dagger.Component

@ScreenScope
@Component(dependencies = [ApplicationComponent::class], modules = [FragmentModule::class, StorefrontModule::class])
interface StorefrontComponent {

    fun inject(fragment: StorefrontFragment)

    companion object {
        // Inferred builder. Both modules take constructor arguments, so the caller must set them
        // along with the ApplicationComponent.
        fun builder() = DaggerStorefrontComponent.builder()
    }
}
