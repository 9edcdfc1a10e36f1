/*
 * Dagger component injecting MagazineProfileActivity, drawing on ApplicationComponent's provisions
 * and on ActivityModule, GiapActivityModule and IssueModule.
 */
package app.lib.base.common.presentation.common.di.component

import app.core.shared.common.presentation.di.dagger.component.ApplicationComponent
import app.core.shared.common.presentation.di.dagger.scope.ScreenScope
import app.lib.base.common.presentation.common.di.module.IssueModule
import app.lib.iap.di.GiapActivityModule
import app.resources.base.common.presentation.injection.activity.module.ActivityModule
import com.calnovo.baseapplication.common.presentation.issue.view.activity.MagazineProfileActivity
import dagger.Component

@ScreenScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [ActivityModule::class, GiapActivityModule::class, IssueModule::class]
)
interface IssueComponent {

    fun inject(activity: MagazineProfileActivity)

    companion object {
        // The generated builder needs the ApplicationComponent and an instance of each module that
        // takes constructor arguments, such as IssueModule with its view.
        fun builder(): DaggerIssueComponent.Builder = DaggerIssueComponent.builder()
    }
}
