/*
 * A Dagger component that injects PaymentSummaryActivity, using ApplicationComponent,
 * ActivityModule and PaymentSummaryModule.
 */
package app.settings.di.component

import app.core.shared.common.presentation.di.dagger.component.ApplicationComponent
import app.core.shared.common.presentation.di.dagger.scope.ScreenScope
import app.resources.base.common.presentation.injection.activity.module.ActivityModule
import app.settings.di.module.PaymentSummaryModule
import com.calnovo.baseapplication.common.presentation.profile.view.activity.PaymentSummaryActivity
import dagger.Component

@ScreenScope
@Component(dependencies = [ApplicationComponent::class], modules = [ActivityModule::class, PaymentSummaryModule::class])
interface PaymentSummaryComponent {

    fun inject(activity: PaymentSummaryActivity)

    companion object {
        // Shortcut to the generated builder, which must be given the ApplicationComponent and both
        // modules because neither module has a no-argument constructor.
        fun builder(): DaggerPaymentSummaryComponent.Builder = DaggerPaymentSummaryComponent.builder()
    }
}
