/*
 * Builds the sign-in screen's presenter around the view given to the module. The interactors and
 * dispatchers come from the graph.
 */
package app.resources.base.common.presentation.injection.activity.module

import app.core.shared.common.presentation.di.dagger.scope.ScreenScope
import app.magazine.profile.AuthenticationTrackingInteractor
import app.magazine.profile.SignInInteractor
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.Auth0AuthenticationPresenter
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.Auth0AuthenticationView
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import dagger.Module
import dagger.Provides

@Module
class Auth0AuthenticationModule(private val view: Auth0AuthenticationView) {

    /**
     * ScreenScope gives every injection within one component the same presenter. The view is fixed
     * when the module is built, so each view needs its own module.
     */
    @Provides
    @ScreenScope
    fun provideAuth0AuthenticationPresenter(
        signInInteractor: SignInInteractor,
        authenticationTrackingInteractor: AuthenticationTrackingInteractor,
        coroutineDispatchers: CoroutineDispatchers
    ) = Auth0AuthenticationPresenter(view, signInInteractor, authenticationTrackingInteractor, coroutineDispatchers)
}
