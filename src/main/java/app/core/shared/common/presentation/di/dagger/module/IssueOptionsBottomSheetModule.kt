/*
 * Binds IssueOptionsPresenter to an implementation wrapping the view handed to the module.
 */
package app.core.shared.common.presentation.di.dagger.module

import com.calnovo.baseapplication.common.presentation.common.view.custom.IssueOptionsPresenter
import com.calnovo.baseapplication.common.presentation.common.view.custom.IssueOptionsPresenterImpl
import com.calnovo.baseapplication.common.presentation.common.view.custom.IssueOptionsView
import dagger.Module
import dagger.Provides

@Module
class IssueOptionsBottomSheetModule(private val view: IssueOptionsView) {

    /**
     * Unscoped, so every request creates a fresh IssueOptionsPresenterImpl around the same view.
     */
    @Provides
    fun provideIssueOptionsPresenter(): IssueOptionsPresenter = IssueOptionsPresenterImpl(view)
}
