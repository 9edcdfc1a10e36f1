package app.core.shared.common.presentation.di.dagger.module

import android.app.Activity
import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

/**
 * Gives a fragment's component the same Activity binding that ActivityModule gives an activity's.
 * The fragment must be attached when its component is built.
 */
@Module
class FragmentModule(private val fragment: Fragment) {

    /**
     * requireActivity throws when the fragment is detached. The binding is unscoped, so each
     * request calls it again.
     */
    @Provides
    fun provideActivity(): Activity = fragment.requireActivity()
}
