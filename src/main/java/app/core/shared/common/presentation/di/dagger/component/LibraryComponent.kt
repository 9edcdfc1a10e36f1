/*
 * Dagger component injecting LibraryFragment from ApplicationComponent's provisions and
 * LibraryModule's view. Unlike the other fragment components here, it has no FragmentModule and so
 * no Activity binding.
 */
package app.core.shared.common.presentation.di.dagger.component

import app.core.shared.common.presentation.di.dagger.module.LibraryModule
import app.core.shared.common.presentation.di.dagger.scope.ScreenScope
import com.calnovo.baseapplication.common.presentation.library.view.fragment.LibraryFragment
import dagger.Component

@ScreenScope
@Component(dependencies = [ApplicationComponent::class], modules = [LibraryModule::class])
interface LibraryComponent {

    fun inject(fragment: LibraryFragment)

    companion object {
        fun builder() = DaggerLibraryComponent.builder()
    }
}
