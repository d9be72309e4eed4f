/*
 * Builds the app's HTTP stack as Dagger singletons: a 10 MB disk cache and HeadersInterceptor go
 * into one OkHttpClient, which Retrofit wraps with a lenient Gson converter and an RxJava 2 call
 * adapter to create RestApi. Dagger works out the creation order from the parameter lists, so
 * every RestApi call shares this client's cache, timeouts and headers.
 */
package com.cyrirel.sleep.api.di

import android.content.Context
import com.cyrirel.sleep.api2.RestApi
import com.cyrirel.sleep.api.headers.HeadersInterceptor
import com.cyrirel.sleep.core.LocaleResolver
import com.cyrirel.sleep.settings.AppSettings
import com.cyrirel.sleep.database.AppDatabase
import com.cyrirel.sleep.rest.models.sound.SoundDeserializer
import com.cyrirel.sleep.rest.models.sound.SoundResponseItem
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.GsonBuilder
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NetworkModule {

    @Singleton
    @Provides
    fun provideRestApi(
        okHttpClient: OkHttpClient
    ): RestApi {
        val gsonBuilder = GsonBuilder()
        // Lenient mode accepts JSON that strict parsing rejects, such as unquoted names.
        gsonBuilder.setLenient()
        // Each SoundResponseItem, including those nested in SoundsResponse, is built by
        // SoundDeserializer rather than by reflection.
        gsonBuilder.registerTypeAdapter(
            SoundResponseItem::class.java,
            SoundDeserializer()
        )
        val gson = gsonBuilder.create()
        // The backend.url system property overrides the default base URL; RestApi paths start with
        // a slash, so they resolve from the host root.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("backend.url", "https://backend.example/"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
            .create(RestApi::class.java)
    }


    @Singleton
    @Provides
    fun provideCache(context: Context): Cache {
        val cacheDir = File(context.cacheDir, "com.cyrirel.sleep.restResponseCache")
        // 10 × 1024 × 1024 = 10,485,760 bytes, beyond which OkHttp evicts older entries.
        val cacheSize = 10 * 1024 * 1024L //10MB
        return Cache(directory = cacheDir, maxSize = cacheSize)
    }

    @Singleton
    @Provides
    fun provideChuckInterceptor(context: Context): ChuckerInterceptor {
        return ChuckerInterceptor(context)
    }

    @Singleton
    @Provides
    fun provideOkHttpClient(
        cache: Cache,
        stethoInterceptor: StethoInterceptor,
        chuckInterceptor: ChuckerInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        appDatabase: AppDatabase,
        deviceManager: AppSettings,
        localeResolver: LocaleResolver
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .cache(cache)


        with(builder) {
            connectTimeout(30, TimeUnit.SECONDS)
            // Reads time out after 10 seconds, a third of the connect and write limits.
            readTimeout(10, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            // As an application interceptor it runs once per call, before the cache, so cached
            // lookups carry the same headers.
            addInterceptor(HeadersInterceptor(appDatabase.userDao, deviceManager, localeResolver))
        }
        return builder
            .build()
    }

    @Singleton
    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    @Singleton
    @Provides
    fun provideStethoInterceptor(): StethoInterceptor {
        return StethoInterceptor()
    }
}
