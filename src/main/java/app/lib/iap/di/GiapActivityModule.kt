/*
 * Lets Dagger build a GiapPurchaseManager tied to the activity the module was created with, taking
 * its three repositories from the graph.
 */
package app.lib.iap.di

import android.app.Activity
import app.lib.iap.GiapPurchaseManager
import app.resources.domain.repository.user.UserManagerRepository
import com.calnovo.database.repository.NewsstandsDatabaseRepository
import com.calnovo.network.repository.NewsstandsApiRepository
import dagger.Module
import dagger.Provides

/**
 * The in-app purchases of the screen that [activity] shows.
 */
@Module
class GiapActivityModule(private val activity: Activity) {

    /**
     * Unscoped, so each request gets a new manager, each holding its own purchases listener.
     */
    @Provides
    fun provideGiapPurchaseManager(
        newsstandsApiRepository: NewsstandsApiRepository,
        newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
        userManagerRepository: UserManagerRepository
    ) = GiapPurchaseManager(activity, newsstandsApiRepository, newsstandsDatabaseRepository, userManagerRepository)
}
