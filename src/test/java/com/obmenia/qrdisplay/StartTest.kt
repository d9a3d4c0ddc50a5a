/*
 * Checks that the launcher alone starts the app and its serial service in the foreground.
 */
package com.obmenia.qrdisplay

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val host = Host()

    @Test
    fun launcherStartsTheSerialServiceInTheForeground() {
        val splash = host.start()

        assertTrue(host.app is App)
        // The splash window finishes once it has asked for the service, which shows Disconnected
        // while no device is attached.
        assertTrue(splash.isFinishing)
        assertFalse(shadowOf(host.service).isForegroundStopped)
        assertEquals("Disconnected", host.notificationText())
    }
}
