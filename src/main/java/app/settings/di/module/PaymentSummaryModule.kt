/*
 * Supplies the payment summary presenter for one screen. It is bound to the view passed to the
 * module and to the repositories, navigator and dispatchers from the graph.
 */
package app.settings.di.module

import app.core.shared.common.presentation.di.dagger.scope.ScreenScope
import app.navigation.AppNavigator
import app.resources.domain.repository.user.UserManagerRepository
import app.settings.presentation.PaymentSummaryPresenter
import app.settings.presentation.PaymentSummaryView
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import com.calnovo.network.repository.NewsstandsApiRepository
import dagger.Module
import dagger.Provides

@Module
class PaymentSummaryModule(private val view: PaymentSummaryView) {

    /**
     * ScreenScope keeps one presenter per component. The presenter reads the user id from
     * UserManagerRepository on each request, so it uses whoever is signed in at that moment.
     */
    @Provides
    @ScreenScope
    fun providePaymentSummaryPresenter(
        newsstandsApiRepository: NewsstandsApiRepository,
        userManagerRepository: UserManagerRepository,
        resourcesRepository: ResourcesRepository,
        appNavigator: AppNavigator,
        coroutineDispatchers: CoroutineDispatchers
    ) = PaymentSummaryPresenter(view, newsstandsApiRepository, userManagerRepository, resourcesRepository,
        appNavigator, coroutineDispatchers)
}
