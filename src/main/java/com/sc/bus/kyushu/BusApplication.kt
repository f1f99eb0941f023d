package com.sc.bus.kyushu

import android.app.Application
import app.di.module.definitions.ServiceModule
import com.core.app.config.AppConfigManager
import lib.data.common.impl.AppManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The program's own start: the manifest names this class, so Android (and Robolectric) create it
 * before any screen. It keeps the application context and starts Koin with the app's module.
 */
class BusApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppConfigManager.init(this)
        registerActivityLifecycleCallbacks(AppManager.getInstance())
        startKoin {
            androidContext(this@BusApplication)
            modules(ServiceModule)
        }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
