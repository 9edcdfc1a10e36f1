/*
 * Supplies the storefront screen's view, listener and interactor bindings. The view comes from the
 * constructor, the listener is the StorefrontPresenter the graph resolves, and the interactor is
 * assembled from nine injected collaborators. None of these providers is scoped.
 */
package app.di.module

import app.magazine.profile.CategoriesInteractor
import app.magazine.profile.StorefrontInteractor
import app.magazine.profile.StorefrontInteractorImpl
import app.recommendations.RecommendationsRepository
import app.resources.domain.repository.user.UserManagerRepository
import app.storefront.StorefrontListener
import app.storefront.StorefrontPresenter
import app.storefront.StorefrontView
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.common.presentation.common.model.mapping.NewsstandsConverter
import com.calnovo.configuration.domain.repository.ConfigurationRepository
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import com.calnovo.database.repository.NewsstandsDatabaseRepository
import com.calnovo.network.repository.NewsstandsApiRepository
import dagger.Module
import dagger.Provides

@Module
class StorefrontModule(private val view: StorefrontView) {

    @Provides
    fun provideStorefrontView(): StorefrontView = view

    /**
     * Any request for StorefrontListener is answered with a StorefrontPresenter, so the graph must
     * be able to create that presenter.
     */
    @Provides
    fun provideStorefrontListener(presenter: StorefrontPresenter): StorefrontListener = presenter

    /**
     * Builds a new StorefrontInteractorImpl for each request. Its seven repository arguments are
     * all among ApplicationComponent's provisions, and all arguments are passed in the order
     * declared here.
     */
    @Provides
    fun provideStorefrontInteractor(
        newsstandsApiRepository: NewsstandsApiRepository,
        recommendationsRepository: RecommendationsRepository,
        newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
        userManagerRepository: UserManagerRepository,
        calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
        resourcesRepository: ResourcesRepository,
        configurationRepository: ConfigurationRepository,
        newsstandsConverter: NewsstandsConverter,
        categoriesInteractor: CategoriesInteractor
    ): StorefrontInteractor = StorefrontInteractorImpl(newsstandsApiRepository, recommendationsRepository,
        newsstandsDatabaseRepository, userManagerRepository, calnovoAnalyticsRepository, resourcesRepository,
        configurationRepository, newsstandsConverter, categoriesInteractor)
}
