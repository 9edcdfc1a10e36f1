/*
 * Root Dagger graph of the app, created from a Context through its Factory, with NetworkModule as
 * its only module. Screen components read from it through the provision methods below.
 */
package app.core.shared.common.presentation.di.dagger.component

import android.content.Context
import app.magazine.profile.IssueDetailInteractor
import app.magazine.profile.LibrarySyncInteractor
import app.recommendations.RecommendationsRepository
import app.resources.domain.repository.user.UserManagerRepository
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.configuration.domain.repository.ConfigurationRepository
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import com.calnovo.database.repository.NewsstandsDatabaseRepository
import com.calnovo.network.di.NetworkModule
import com.calnovo.network.repository.NewsstandsApiRepository
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/**
 * App-wide singletons. Screen components depend on it and get these through its provision
 * methods; being themselves scoped is what Dagger asks of them (see ScreenScope).
 */
@Singleton
@Component(modules = [NetworkModule::class])
interface ApplicationComponent {

    /**
     * Dependent components can see only the types listed by these provision methods. A screen
     * module that needs anything else must provide it itself, or the type must be added here.
     */
    fun configurationRepository(): ConfigurationRepository

    fun resourcesRepository(): ResourcesRepository

    fun userManagerRepository(): UserManagerRepository

    fun calnovoAnalyticsRepository(): CalnovoAnalyticsRepository

    fun newsstandsApiRepository(): NewsstandsApiRepository

    fun newsstandsDatabaseRepository(): NewsstandsDatabaseRepository

    fun recommendationsRepository(): RecommendationsRepository

    fun context(): Context

    fun librarySyncInteractor(): LibrarySyncInteractor

    fun issueDetailInteractor(): IssueDetailInteractor

    @Component.Factory
    interface Factory {
        /**
         * The generated DaggerApplicationComponent.factory() returns this Factory, and create is
         * the only way to obtain the component.
         */
        fun create(@BindsInstance context: Context): ApplicationComponent
    }
}
