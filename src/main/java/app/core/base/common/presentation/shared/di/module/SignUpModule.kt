/*
 * Supplies the sign-up presenter to SignUpComponent, built from the contract handed to the
 * module's constructor and from collaborators the graph provides.
 */
package app.core.base.common.presentation.shared.di.module

import app.authentication.signup.presenter.SignUpPresenter
import app.core.shared.common.presentation.di.dagger.scope.ScreenScope
import app.magazine.profile.AuthenticationConfigurationInteractor
import app.magazine.profile.AuthenticationTrackingInteractor
import app.magazine.profile.SignUpInteractorImpl
import app.navigation.AppNavigator
import authentication.signin.view.SignUpContract
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import dagger.Module
import dagger.Provides

/**
 * The contract must be supplied when the module is created, because Dagger cannot construct a
 * module whose constructor takes arguments.
 */
@Module
class SignUpModule(private val signUpContract: SignUpContract) {

    /**
     * Screen-scoped, so there is one SignUpPresenter per component instance. ResourcesRepository
     * comes from ApplicationComponent's provisions, and the contract is passed first, ahead of the
     * six resolved objects.
     */
    @Provides
    @ScreenScope
    fun provideSignUpPresenter(
        signUpInteractor: SignUpInteractorImpl,
        authenticationTrackingInteractor: AuthenticationTrackingInteractor,
        authenticationConfigurationInteractor: AuthenticationConfigurationInteractor,
        resourcesRepository: ResourcesRepository,
        appNavigator: AppNavigator,
        coroutineDispatchers: CoroutineDispatchers
    ) = SignUpPresenter(signUpContract, signUpInteractor, authenticationTrackingInteractor,
        authenticationConfigurationInteractor, resourcesRepository, appNavigator, coroutineDispatchers)
}
