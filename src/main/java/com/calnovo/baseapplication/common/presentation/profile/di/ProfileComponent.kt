/*
 * Declares a Dagger component in @ScreenScope that depends on ApplicationComponent and uses
 * ActivityModule. Dagger resolves each returned type from ActivityModule, from a provision method
 * ApplicationComponent exposes, or from an @Inject constructor. A type none of these can reach
 * fails at compile time. @ScreenScope bindings are shared within one built component, so a screen
 * gets the same object only while it keeps that instance.
 */
package com.calnovo.baseapplication.common.presentation.profile.di

import app.core.shared.common.presentation.di.dagger.component.ApplicationComponent
import app.core.shared.common.presentation.di.dagger.scope.ScreenScope
import app.magazine.profile.AuthenticationTrackingInteractor
import app.magazine.profile.NewsstandsInteractor
import app.magazine.profile.PreferencesInteractor
import app.magazine.profile.SettingsInteractor
import app.magazine.profile.UserProfileInteractor
import app.navigation.AppNavigator
import app.resources.base.common.presentation.injection.activity.module.ActivityModule
import app.resources.data.repository.RegionsRepository
import app.resources.domain.repository.user.UserManagerRepository
import app.zendesk.navigation.ZendeskNavigator
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.common.presentation.profile.model.mapping.DeviceMetadataMapper
import com.calnovo.configuration.domain.repository.ConfigurationRepository
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor
import dagger.Component

/**
 * What the profile and settings screens build their presenters from.
 */
@ScreenScope
@Component(dependencies = [ApplicationComponent::class], modules = [ActivityModule::class])
interface ProfileComponent {

    /**
     * The component declares no inject method, so a screen takes what it needs by calling these
     * provision methods on the built component.
     */
    fun appNavigator(): AppNavigator

    fun zendeskNavigator(): ZendeskNavigator

    fun settingsInteractor(): SettingsInteractor

    fun preferencesInteractor(): PreferencesInteractor

    fun userProfileInteractor(): UserProfileInteractor

    fun newsstandsInteractor(): NewsstandsInteractor

    fun authenticationTrackingInteractor(): AuthenticationTrackingInteractor

    fun readerCustomizationInteractor(): ReaderCustomizationInteractor

    fun regionsRepository(): RegionsRepository

    fun deviceMetadataMapper(): DeviceMetadataMapper

    fun coroutineDispatchers(): CoroutineDispatchers

    fun configurationRepository(): ConfigurationRepository

    fun resourcesRepository(): ResourcesRepository

    fun userManagerRepository(): UserManagerRepository

    fun calnovoAnalyticsRepository(): CalnovoAnalyticsRepository
}
