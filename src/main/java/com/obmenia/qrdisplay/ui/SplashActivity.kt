/*
 * Starts the serial service from the application context and closes itself at once, so it never
 * shows a screen.
 */
package com.obmenia.qrdisplay.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CoroutineScope(Dispatchers.Main).launch {
            SerialService.startService(applicationContext)
            finish()
        }
    }
}
