/*
 * Backs every setting with one private SharedPreferences file, reading each value on demand with a
 * fixed default and writing it through a single-key edit. No value is cached in the object, so
 * each getter reflects the latest write, including writes from other instances that use the same
 * file.
 */
package com.obmenia.qrdisplay.data.storage

import android.content.Context
import android.content.SharedPreferences

class Storage(val context: Context) : IStorage {
    private val APP_PREFERENCES = "APP_PREFERENCES"
    private val APP_PREFERENCES_TIMEOUT1 = "APP_PREFERENCES_TIMEOUT1"
    private val APP_PREFERENCES_TIMEOUT2 = "APP_PREFERENCES_TIMEOUT2"
    private val APP_PREFERENCES_BAUDRATE = "APP_PREFERENCES_BAUDRATE"
    private val APP_PREFERENCES_DIALOGWINDOW = "APP_PREFERENCES_DIALOGWINDOW"
    private val APP_PREFERENCES_MUTEMODE = "APP_PREFERENCES_MUTEMODE"
    private val APP_PREFERENCES_USBDEVICEINDEX = "APP_PREFERENCES_USBDEVICEINDEX"
    private val APP_PREFERENCES_PINWINDOW = "APP_PREFERENCES_PINWINDOW"
    private val APP_PREFERENCES_TIMERMODE = "APP_PREFERENCES_TIMERMODE"

    /**
     * Opened once at construction; every key below lives in this one file, so renaming a key
     * constant leaves earlier saved values unread and the default is returned instead.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Reads 115200 until a value has been stored; nothing checks the range, so any Int written
     * here, zero or negative included, comes back as is.
     */
    override var baudRate: Int
        get() = sharedPreferences.getInt(APP_PREFERENCES_BAUDRATE, 115200)
        set(baudrate) {
            // apply() updates the in-memory map at once and writes to disk in the background, so a
            // following get sees the new value but a crash right after may lose it.
            sharedPreferences.edit().putInt(APP_PREFERENCES_BAUDRATE, baudrate).apply()
        }

    /**
     * The defaults of 30 here and 5 below apply only while the key is absent.
     */
    override var timeOut1: Int
        get() = sharedPreferences.getInt(APP_PREFERENCES_TIMEOUT1, 30)
        set(timeout) {
            sharedPreferences.edit().putInt(APP_PREFERENCES_TIMEOUT1, timeout).apply()
        }

    override var timeOut2: Int
        get() = sharedPreferences.getInt(APP_PREFERENCES_TIMEOUT2, 5)
        set(timeout) {
            sharedPreferences.edit().putInt(APP_PREFERENCES_TIMEOUT2, timeout).apply()
        }

    override var isDialogWindow: Boolean
        get() = sharedPreferences.getBoolean(APP_PREFERENCES_DIALOGWINDOW, false)
        set(dialogWindow) {
            sharedPreferences.edit().putBoolean(APP_PREFERENCES_DIALOGWINDOW, dialogWindow).apply()
        }


    override fun isMute(): Boolean {
        return sharedPreferences.getBoolean(APP_PREFERENCES_MUTEMODE, false)
    }

    override fun setMuteMode(muteMode: Boolean) {
        sharedPreferences.edit().putBoolean(APP_PREFERENCES_MUTEMODE, muteMode).apply()
    }

    override var usbDeviceIndex: Int
        get() = sharedPreferences.getInt(APP_PREFERENCES_USBDEVICEINDEX, 0)
        set(usbDeviceIndex) {
            sharedPreferences.edit().putInt(APP_PREFERENCES_USBDEVICEINDEX, usbDeviceIndex).apply()
        }

    override fun isPinned(): Boolean {
        return sharedPreferences.getBoolean(APP_PREFERENCES_PINWINDOW, false)
    }

    override fun setPinWindow(pinned: Boolean) {
        sharedPreferences.edit().putBoolean(APP_PREFERENCES_PINWINDOW, pinned).apply()
    }

    override fun isTimerMode(): Boolean {
        return sharedPreferences.getBoolean(APP_PREFERENCES_TIMERMODE, false)
    }

    override fun setTimerMode(timerMode: Boolean) {
        sharedPreferences.edit().putBoolean(APP_PREFERENCES_TIMERMODE, timerMode).apply()
    }
}
