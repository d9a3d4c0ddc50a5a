/*
 * Checks the options window reached from the service's notification. It shows the stored settings
 * and stores each switch as soon as it is clicked. It stores typed numbers when it closes, and it
 * moves the connection to the port chosen among several devices.
 */
package com.obmenia.qrdisplay

import android.os.Build
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.obmenia.qrdisplay.ui.OptionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val host = Host()

    private fun OptionsActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Settings open only through the notification, so the service has to be started first.
     */
    private fun openSettings(): OptionsActivity {
        host.start()
        return host.tapNotification() as OptionsActivity
    }

    /**
     * Typed values are stored when the window closes, so the window is finished and settle takes
     * it through its last callbacks.
     */
    private fun OptionsActivity.leaveWith(vararg typed: Pair<Int, String>) {
        typed.forEach { (id, text) -> findViewById<TextView>(id).text = text }
        finish()
        host.settle()
    }

    @Test
    fun theNotificationOpensTheSettingsThatStoreWhatIsSet() {
        host.repository.baudRate = 9600
        val options = openSettings()

        assertEquals("9600", options.text(R.id.inputBaudrateText))
        // 30 and 5 are the timeouts shown when none have been typed, and 115200 is the last speed
        // offered.
        assertEquals("30", options.text(R.id.inputTimeOut1_text))
        assertEquals("5", options.text(R.id.inputTimeOut2_text))
        assertEquals("Модель ${Build.MODEL} - Демо режим", options.text(R.id.hardwareModel))
        val speeds = options.findViewById<android.widget.AutoCompleteTextView>(R.id.inputBaudrateText).adapter
        assertEquals("115200", speeds.getItem(speeds.count - 1))
        // The timeout fields stay hidden until the timer switch is turned on below.
        assertEquals(View.GONE, options.findViewById<View>(R.id.timeoutGroup).visibility)

        options.findViewById<SwitchMaterial>(R.id.windowModeSwitch).performClick()
        options.findViewById<SwitchMaterial>(R.id.soundSwitch).performClick()
        options.findViewById<SwitchMaterial>(R.id.pinModeSwitch).performClick()
        options.findViewById<SwitchMaterial>(R.id.timerModeSwitch).performClick()
        // Each switch is stored as soon as it is clicked, before the window closes.
        assertTrue(host.repository.isDialogWindow)
        assertTrue(host.repository.isMute())
        assertTrue(host.repository.isPinned())
        assertTrue(host.repository.isTimerMode)
        assertEquals(View.VISIBLE, options.findViewById<View>(R.id.timeoutGroup).visibility)

        options.findViewById<TextView>(R.id.inputBaudrateText).text = "57600"
        options.findViewById<TextView>(R.id.inputTimeOut1_text).text = "45"
        // Leaving by this button still stores what was typed, as the asserts below show.
        options.findViewById<TextView>(R.id.buttonWithOutSave).performClick()
        host.settle()
        assertTrue(options.isDestroyed)
        assertEquals(57600, host.repository.baudRate)
        assertEquals(45, host.repository.timeOut1)
    }

    @Test
    fun typedValuesAreStoredOnlyWhenTheyAreNumbers() {
        // "96OO" contains letters and the empty field is no number, so the baud rate and the
        // second timeout keep 115200 and 5, while "007" is stored as 7.
        openSettings().leaveWith(R.id.inputBaudrateText to "96OO", R.id.inputTimeOut1_text to "007",
            R.id.inputTimeOut2_text to "")
        assertEquals(115200, host.repository.baudRate)
        assertEquals(7, host.repository.timeOut1)
        assertEquals(5, host.repository.timeOut2)

        (host.tapNotification() as OptionsActivity).leaveWith(R.id.inputTimeOut1_text to "12s",
            R.id.inputTimeOut2_text to "000")
        // "12s" was refused, so 7 stays, while "000" stored 0.
        assertEquals(7, host.repository.timeOut1)
        assertEquals(0, host.repository.timeOut2)

        (host.tapNotification() as OptionsActivity).leaveWith(R.id.inputTimeOut2_text to "12345678901")
        // Eleven digits exceed the range of Int, so the stored 0 is kept.
        assertEquals(0, host.repository.timeOut2)
    }

    @Test
    fun thePortChooserMovesTheConnectionToTheChosenDevice() {
        host.attach("/dev/bus/usb/001/002")
        host.attach("/dev/bus/usb/001/003")
        val options = openSettings()
        host.answerPermission(true)
        val names = host.repository.deviceList.map { it.first }
        host.await("Connected") { host.notificationText() == "Connected " + names[0] }

        // The port chooser shows because two devices are listed, in the repository's order.
        assertEquals(View.VISIBLE, options.findViewById<View>(R.id.multiPortGroup).visibility)
        val spinner = options.findViewById<Spinner>(R.id.comPortSpinner)
        assertEquals(names, (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        spinner.setSelection(1)
        options.findViewById<View>(R.id.buttonPortChange).performClick()

        // Changing the port stores the index and closes the old port, and a new permission answer
        // connects the chosen device.
        assertEquals(1, host.repository.deviceIndex)
        host.await("the old port closed") { host.notificationText() == "Disconnected" }
        host.answerPermission(true)
        host.await("Connected to the chosen device") { host.notificationText() == "Connected " + names[1] }
        // The device left behind can go: the port in use is the chosen one.
        host.detach(host.repository.deviceList[0].second)
        // The sleep gives a detach time to take effect, and the notification must still name the
        // chosen device.
        Thread.sleep(300)
        host.settle()
        assertEquals("Connected " + names[1], host.notificationText())
    }
}
