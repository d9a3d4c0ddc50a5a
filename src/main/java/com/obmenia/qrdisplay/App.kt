/*
 * Starts Koin when the process launches, registering the app module and this Application as the
 * Android context for injection.
 */
package com.obmenia.qrdisplay

import android.app.Application
import com.obmenia.qrdisplay.di.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {

    override fun onCreate() {
        super.onCreate()

        startKoin {
            modules(listOf(appModule))
            androidContext(this@App)
        }
    }
}
