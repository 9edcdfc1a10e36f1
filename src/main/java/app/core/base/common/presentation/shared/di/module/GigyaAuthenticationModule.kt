package app.core.base.common.presentation.shared.di.module

import authentication.signin.view.SignInView
import dagger.Module

/**
 * The sign-in form's presenter in a build with Gigya. Gigya's account service is not rebuilt here
 * (only its logout has a stand-in), so this build signs in at the backend as AuthenticationModule
 * does.
 */
@Module
class GigyaAuthenticationModule(view: SignInView) : AuthenticationModule(view)
