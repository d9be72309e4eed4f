package com.cyrirel.sleep

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.provider.Settings
import com.cyrirel.backend.BackendServer
import org.robolectric.Robolectric

/**
 * The host side of the start: Android creates the manifest's content providers (the Facebook SDK's start among them)
 * before Application.onCreate; Robolectric does so only later (robolectric#8461). This App, named in
 * robolectric.properties, installs them first, as Android does, and then starts as the manifest's App.
 * A device has an ANDROID_ID (Robolectric's settings leave it empty).
 * An uncaught error is not swallowed: it ends its thread (on a device, the app).
 * The app's backend is the stand-in server (stubs/backend) on this machine, named by the setting `backend.url`.
 */
open class AndroidHostApp : App() {

    /** Where the app is told its backend is. */
    protected open fun backendUrl() = backend.baseUrl()

    override fun onCreate() {
        System.setProperty("backend.url", backendUrl())
        // Android's runtime gives each process a default uncaught-exception handler that ends the app (Crashlytics
        // hands on to it); the JVM has none: here an uncaught error ends the thread that met it
        Thread.setDefaultUncaughtExceptionHandler { _, error -> throw error }
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5d1c0a7e93b2f468")
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        super.onCreate()
    }

    companion object {
        /** One server for the whole run: the tests read what the app sent it. */
        val backend: BackendServer by lazy { BackendServer.start(0) }
    }
}
