package com.cyrirel.sleep

import android.app.Application
import com.cyrirel.sleep.di.component.AppComponent
import com.cyrirel.sleep.database.provider.DatabaseProvider
import com.cyrirel.sleep.di.app.player.PlayerFactory
import com.cyrirel.sleep.di.component.DaggerAppComponent
import com.cyrirel.sleep.di.core.UnitSubjectHolder
import com.cyrirel.sleep.di.module.AnalyticsModule
import com.cyrirel.sleep.di.module.AppModule
import com.cyrirel.sleep.initializer.CompositeAppInitializer
import javax.inject.Inject

open class App : Application() {

    lateinit var appComponent: AppComponent

    @Inject
    lateinit var appInitializer: CompositeAppInitializer

    @Inject
    lateinit var unitSubjectHolder: UnitSubjectHolder

    override fun onCreate() {
        super.onCreate()
        instance = this
        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .analyticsModule(AnalyticsModule(this))
            .playerFactory(PlayerFactory(this))
            .databaseProvider(DatabaseProvider(packageManager.getPackageInfo(packageName, 0).versionCode))
            .build()
        appComponent.injectApp(this)
        appInitializer.initialize(this)
    }

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun get(): App = instance

        @JvmStatic
        fun appComponent(): AppComponent = instance.appComponent

        @JvmStatic
        fun component(): AppComponent = instance.appComponent
    }
}
