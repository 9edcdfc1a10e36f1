/*
 * Builds the sign-in presenter for a sign-in component, handing it the view given to the module
 * and interactors resolved from the graph.
 */
package app.core.base.common.presentation.shared.di.module

import app.authentication.signup.presenter.SignInPresenter
import app.core.shared.common.presentation.di.dagger.scope.ScreenScope
import app.magazine.profile.AuthenticationConfigurationInteractor
import app.magazine.profile.AuthenticationTrackingInteractor
import app.magazine.profile.SignInInteractor
import app.magazine.profile.SignUpInteractorImpl
import authentication.signin.view.SignInView
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import dagger.Module
import dagger.Provides

/**
 * The sign-in form's presenter, signing in at the backend.
 */
@Module
open class AuthenticationModule(private val view: SignInView) {

    /**
     * Screen-scoped, so one component instance returns the same presenter to every request. The
     * concrete SignUpInteractorImpl is requested and passed where the presenter takes a
     * SignUpInteractor.
     */
    @Provides
    @ScreenScope
    fun provideSignInPresenter(
        signInInteractor: SignInInteractor,
        signUpInteractor: SignUpInteractorImpl,
        authenticationConfigurationInteractor: AuthenticationConfigurationInteractor,
        authenticationTrackingInteractor: AuthenticationTrackingInteractor,
        coroutineDispatchers: CoroutineDispatchers
    ) = SignInPresenter(view, signInInteractor, signUpInteractor, authenticationConfigurationInteractor,
        authenticationTrackingInteractor, coroutineDispatchers)
}
