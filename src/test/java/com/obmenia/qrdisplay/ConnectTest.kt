/*
 * Checks how the serial service finds, connects to and lets go of USB devices. Each test drives
 * Android's side through Host: it attaches or detaches devices by broadcast, starts the service
 * from the launcher, and broadcasts the permission answer. It then polls the foreground
 * notification's text. The stored device index picks one of several devices, and ending the task
 * or the service must leave no notification, no USB receiver and no window.
 */
package com.obmenia.qrdisplay

import android.app.NotificationManager
import android.hardware.usb.UsbManager
import com.obmenia.qrdisplay.data.model.StateResult
import com.obmenia.qrdisplay.data.model.Status
import com.obmenia.qrdisplay.ui.SerialService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    @get:Rule
    val host = Host()

    @Test
    fun connectsToTheAttachedDeviceOncePermitted() {
        host.attach("/dev/bus/usb/001/002")
        host.start()
        host.answerPermission(true)
        host.await("Connected") { host.notificationText() == "Connected /dev/bus/usb/001/002" }
    }

    @Test
    fun staysDisconnectedWhenPermissionIsRefused() {
        host.attach("/dev/bus/usb/001/002")
        host.start()
        // A refusal may leave the same text as before, so the test waits for a new notification
        // object and only then checks its text.
        val first = shadowOf(host.service).lastForegroundNotification
        host.answerPermission(false)
        host.await("the refusal shown") { shadowOf(host.service).lastForegroundNotification !== first }
        assertEquals("Disconnected", host.notificationText())
    }

    @Test
    fun detachingDisconnectsAndAttachingConnectsAgain() {
        // The service runs first here, so the device reaches it by the attach broadcast rather
        // than from the device list at start.
        host.start()
        val device = host.attach("/dev/bus/usb/001/002")
        host.answerPermission(true)
        host.await("Connected") { host.notificationText() == "Connected /dev/bus/usb/001/002" }

        host.detach(device)
        host.await("Disconnected") { host.notificationText() == "Disconnected" }

        host.attach("/dev/bus/usb/001/003")
        host.answerPermission(true)
        host.await("Connected again") { host.notificationText() == "Connected /dev/bus/usb/001/003" }
    }

    @Test
    fun aSingleDeviceIsTakenWhateverTheStoredIndex() {
        // Index 3 is out of range for one listed device, yet that one device is still connected.
        host.repository.deviceIndex = 3
        connectOneDevice()
    }

    @Test
    fun anIndexPastTheListTakesTheFirstDevice() {
        // With two devices the valid indexes are 0 and 1, so 2 falls back to the first device.
        host.repository.deviceIndex = 2
        host.attach("/dev/bus/usb/001/002")
        host.attach("/dev/bus/usb/001/003")
        host.start()
        host.answerPermission(true)
        host.await("Connected") { host.notificationText()!!.startsWith("Connected") }

        // Only the device in use disconnects when it goes: that is the first one listed.
        host.detach(host.repository.deviceList.first().second)
        host.await("Disconnected") { host.notificationText() == "Disconnected" }
    }

    @Test
    fun theDeviceKeyIsReadOnlyWithinTheList() {
        val names = listOf("/dev/bus/usb/001/002", "/dev/bus/usb/001/003", "/dev/bus/usb/001/004")
        host.repository.deviceList = names.map { it to host.device(it) }
        // Each step sets the index and then reads the key, so the pairs must come in this order.
        // The values -1 and 3 fall outside the three names and give an empty key; they don't fall
        // back to the first device.
        val keys = listOf(-1, 0, 2, 3).map { host.repository.deviceIndex = it; host.repository.deviceKeyByIndex }
        assertEquals(listOf("", names[0], names[2], ""), keys)
    }

    @Test
    fun removingTheTaskStopsConnectionNotificationAndService() {
        connectOneDevice()

        host.service.onTaskRemoved(null)
        assertTrue(shadowOf(host.service).isStoppedBySelf)

        host.serviceController.destroy() // Android ends a service that stopped itself
        assertTrue(shadowOf(host.app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        assertFalse(receiving())
    }

    @Test
    fun stoppingTheServiceStopsTheConnectionAndItsWindows() {
        connectOneDevice()

        SerialService.stopService(host.app)
        host.serviceController.destroy() // Android ends a service that is stopped
        assertFalse(receiving())
        // A state posted after the service has gone must open no window. The sleep gives
        // background work time to act, and settle opens any window the app started.
        runBlocking { host.repository.setStateWindow(StateResult(Status.OK, null)) }
        Thread.sleep(200)
        host.settle()
        assertNull(host.window())
    }

    private fun connectOneDevice() {
        host.attach("/dev/bus/usb/001/002")
        host.start()
        host.answerPermission(true)
        host.await("Connected") { host.notificationText()!!.startsWith("Connected") }
    }

    /**
     * True while any registered receiver still listens for devices being attached.
     */
    private fun receiving() = shadowOf(host.app).registeredReceivers.any {
        it.intentFilter.hasAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
    }
}
