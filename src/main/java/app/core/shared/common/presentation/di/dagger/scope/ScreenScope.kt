package app.core.shared.common.presentation.di.dagger.scope

import javax.inject.Scope

/**
 * The scope of a screen's component. Dagger refuses an unscoped component that depends on the
 * singleton ApplicationComponent, so each screen component carries this one.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenScope
