package com.calnovo.network.di

import android.content.Context
import com.audiencemedia.app2365.R
import com.calnovo.api.webservice.NewsstandsApiService
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

/**
 * Provides the single Retrofit and service instances for the graph it is installed in.
 */
@Module
class NetworkModule {

    /**
     * The base URL is the api_base_url string, unless the system property of the same name points
     * the app at another server, as tests and the start command do for the backend replacement.
     */
    @Provides
    @Singleton
    fun provideRetrofit(context: Context): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: context.getString(R.string.api_base_url))
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Retrofit builds the calls from the annotations on NewsstandsApiService.
     */
    @Provides
    @Singleton
    fun provideNewsstandsApiService(retrofit: Retrofit): NewsstandsApiService =
        retrofit.create(NewsstandsApiService::class.java)

    companion object {
        // Read only when provideRetrofit runs, so it must be set before the graph first builds
        // Retrofit. As Retrofit requires of a base URL with a path, the value must end in "/".
        const val BASE_URL_PROPERTY = "api_base_url"
    }
}
