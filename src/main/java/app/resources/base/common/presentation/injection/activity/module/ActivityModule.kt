/*
 * Hands the Activity it was built with to the graph.
 */
package app.resources.base.common.presentation.injection.activity.module

import android.app.Activity
import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: Activity) {

    @Provides
    fun provideActivity(): Activity = activity
}
