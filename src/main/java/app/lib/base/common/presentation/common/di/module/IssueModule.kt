/*
 * Supplies MagazineProfileActivity's graph with its view and a MagazineProfileInteractor. The view
 * is the one handed to the module's constructor, and the interactor is an implementation built
 * from ten injected collaborators.
 */
package app.lib.base.common.presentation.common.di.module

import app.lib.base.common.presentation.issue.presenter.MagazineProfileView
import app.magazine.profile.MagazineProfileInteractor
import app.magazine.profile.MagazineProfileInteractorImpl
import app.magazine.profile.RecommendationsInteractor
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.common.domain.repository.sdk.CalnovoSdkRepository
import com.calnovo.configuration.domain.repository.ConfigurationRepository
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import com.calnovo.database.repository.NewsstandsDatabaseRepository
import com.calnovo.network.repository.NewsstandsApiRepository
import com.calnovo.review.domain.ReviewInteractor
import com.calnovo.sharing.domain.repository.SharingRepository
import dagger.Module
import dagger.Provides

@Module
class IssueModule(private val view: MagazineProfileView) {

    /**
     * Lets any class in this graph request the MagazineProfileView as a dependency.
     */
    @Provides
    fun provideMagazineProfileView(): MagazineProfileView = view

    /**
     * Unscoped, so each injection point gets its own MagazineProfileInteractorImpl. Five of the
     * ten arguments come from ApplicationComponent's provisions: the configuration, analytics,
     * resources, database and API repositories.
     */
    @Provides
    fun provideMagazineProfileInteractor(
        configurationRepository: ConfigurationRepository,
        recommendationsInteractor: RecommendationsInteractor,
        calnovoSdkRepository: CalnovoSdkRepository,
        calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
        resourcesRepository: ResourcesRepository,
        sharingRepository: SharingRepository,
        newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
        newsstandsApiRepository: NewsstandsApiRepository,
        reviewInteractor: ReviewInteractor,
        coroutineDispatchers: CoroutineDispatchers
    ): MagazineProfileInteractor = MagazineProfileInteractorImpl(configurationRepository, recommendationsInteractor,
        calnovoSdkRepository, calnovoAnalyticsRepository, resourcesRepository, sharingRepository,
        newsstandsDatabaseRepository, newsstandsApiRepository, reviewInteractor, coroutineDispatchers)
}
