/*
 * The app's start command (see README): runs the app in its host, Robolectric, as Android runs it,
 * with a USB device attached and the permission granted, while the serial stand-in reads the frames
 * file named by -Dusbserial.input. It runs the main looper until that input is used up, and prints
 * the notification text and, for each window the app opens, which window it is and the texts it
 * shows. Its name keeps it out of the default test run.
 */
package com.obmenia.qrdisplay

import android.os.SystemClock
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val host = Host()

    @Test
    fun run() {
        checkNotNull(System.getProperty(Host.INPUT)) { "name the frames file: -D${Host.INPUT}=FILE" }
        host.attach("/dev/bus/usb/001/002")
        host.start()
        var shown = listOf<String>()
        fun show() {
            val now = listOfNotNull("Notification: " + host.notificationText(),
                host.window()?.let { "Window ${it.javaClass.simpleName}: " +
                    host.visibleTexts(it).joinToString(" | ") { text -> text.replace(Regex("\\s*\n\\s*"), " ") } })
            now.filter { it !in shown }.forEach(::println)
            shown = now
        }
        show()
        host.answerPermission(true)
        // The stand-in reads a byte every millisecond or so while the file lasts.
        host.await("the serial line", runLine = false) {
            host.notificationText()!!.startsWith("Connected") && host.mainLooper.nextScheduledTaskTime.toMillis() > 0
        }
        while (host.mainLooper.nextScheduledTaskTime.toMillis().let { it > 0 && it - SystemClock.uptimeMillis() < 100 }) {
            host.runFor(1)
            Thread.sleep(5)
            host.settle()
            show()
        }
    }
}
