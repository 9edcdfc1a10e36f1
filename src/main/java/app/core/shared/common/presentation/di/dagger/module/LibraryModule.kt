/*
 * Exposes the LibraryView given at construction as a binding of the library component.
 */
package app.core.shared.common.presentation.di.dagger.module

import com.calnovo.baseapplication.common.presentation.library.view.LibraryView
import dagger.Module
import dagger.Provides

@Module
class LibraryModule(private val view: LibraryView) {

    @Provides
    fun provideLibraryView(): LibraryView = view
}
