/*
 * Plays Android's part around the app under Robolectric, and only that: it starts the app from its
 * launcher intent, creates the service and the windows that the app asks for (an open singleTask
 * window takes the new intent instead of a second copy), takes finished windows through their last
 * callbacks, attaches and detaches USB devices, and gives the user's answer to the USB permission
 * request. The tests and StartApp drive the app through it.
 */
package com.obmenia.qrdisplay

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.content.Intent
import android.content.pm.ActivityInfo
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obmenia.qrdisplay.data.repository.IRepository
import com.obmenia.qrdisplay.ui.SerialService
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import java.io.File
import java.time.Duration

class Host : ExternalResource() {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val mainLooper get() = shadowOf(Looper.getMainLooper())
    lateinit var serviceController: ServiceController<SerialService>
    val service: SerialService get() = serviceController.get()
    private val windows = mutableListOf<ActivityController<Activity>>()
    private val usbManager get() = shadowOf(app.getSystemService(UsbManager::class.java))

    override fun after() {
        stopKoin()
        System.clearProperty(INPUT)
    }

    /** Taps the launcher icon: SplashActivity asks for the service, which Android then creates. */
    fun start(): Activity {
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        mainLooper.idle()
        val intent = shadowOf(app).nextStartedService
            ?: throw AssertionError("the launcher started no service")
        serviceController = Robolectric.buildService(SerialService::class.java, intent).create().startCommand(0, 1)
        settle()
        return splash
    }

    /** The frames that the register sends, read by the serial stand-in once the port opens. */
    fun registerSends(vararg frames: ByteArray) {
        val file = File.createTempFile("frames", ".bin").apply { deleteOnExit() }
        file.writeBytes(frames.fold(ByteArray(0)) { all, frame -> all + frame })
        System.setProperty(INPUT, file.path)
    }

    fun device(name: String): UsbDevice = UsbDevice.Builder(name, 0x1a86, 0x7523, 0, 0, 0, null, null, "1.0",
        arrayOf(), null, false, false, false, false, false).build(IUsbSerialReader.Default())

    fun attach(name: String): UsbDevice {
        val device = device(name)
        usbManager.addOrUpdateUsbDevice(device, true)
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device))
        return device
    }

    fun detach(device: UsbDevice) {
        usbManager.removeUsbDevice(device)
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device))
    }

    /** The user's answer to the permission dialog, as Android broadcasts it to the app. */
    fun answerPermission(granted: Boolean) {
        app.sendBroadcast(Intent("com.obmenia.qrdisplay.USB_PERMISSION")
            .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, granted))
    }

    val repository: IRepository get() = GlobalContext.get().get()

    /** The user taps the service's notification: Android starts what its intent names. */
    fun tapNotification(): Activity {
        open(shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent)
        return window()!!
    }

    fun notificationText(): String? =
        shadowOf(service).lastForegroundNotification?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    /** Runs the main looper for that much of the app's time: the serial line moves on with it. */
    fun runFor(millis: Long) {
        mainLooper.idleFor(Duration.ofMillis(millis))
        settle()
    }

    /** Runs what is due on the main looper, opens the windows the app started, closes finished ones. */
    fun settle() {
        mainLooper.idle()
        while (true) {
            open(shadowOf(app).nextStartedActivity ?: break)
        }
        windows.filter { it.get().isFinishing }.forEach {
            windows.remove(it)
            it.pause().stop().destroy()
        }
        mainLooper.idle()
    }

    /**
     * Waits for the app's background work to bring about the condition, letting the app's time
     * (and with it the serial line) run on a millisecond a round unless runLine is false.
     */
    fun await(what: String, runLine: Boolean = true, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            settle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("waited in vain for $what" +
                (window()?.let { ": the window shows " + visibleTexts(it) } ?: ""))
            Thread.sleep(5)
            if (runLine) mainLooper.idleFor(Duration.ofMillis(1))
        }
    }

    fun window(): Activity? = windows.lastOrNull()?.get()

    /** The texts that a window shows, top to bottom as its views stand. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotEmpty()) texts += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(activity.window.decorView)
        return texts
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val launchMode = app.packageManager.getActivityInfo(intent.component!!, 0).launchMode
        val running = windows.firstOrNull { it.get().javaClass == type }
        if (running != null && launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            return running.newIntent(intent).get()
        }
        return Robolectric.buildActivity(type, intent).setup().also { windows += it }.get()
    }

    companion object {
        const val INPUT = "usbserial.input"
    }
}
