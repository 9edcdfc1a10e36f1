/*
 * Dagger component injecting IssueOptionsBottomSheet, with FragmentModule supplying the Activity
 * and IssueOptionsBottomSheetModule the presenter.
 */
package app.core.shared.common.presentation.di.dagger.component

import app.core.shared.common.presentation.di.dagger.module.FragmentModule
import app.core.shared.common.presentation.di.dagger.module.IssueOptionsBottomSheetModule
import app.core.shared.common.presentation.di.dagger.scope.ScreenScope
import com.calnovo.baseapplication.common.presentation.common.view.custom.IssueOptionsBottomSheet
import dagger.Component

@ScreenScope
@Component(dependencies = [ApplicationComponent::class], modules = [FragmentModule::class, IssueOptionsBottomSheetModule::class])
interface IssueOptionsComponent {

    fun inject(bottomSheet: IssueOptionsBottomSheet)

    companion object {
        // The return type is inferred as the generated builder, which needs the
        // ApplicationComponent and both module instances.
        fun builder() = DaggerIssueOptionsComponent.builder()
    }
}
