/*
 * Declares the settings contract: integer and dialog settings as properties, and mute, pin and
 * timer flags as getter/setter function pairs.
 */
package com.obmenia.qrdisplay.data.storage

interface IStorage {
    var baudRate: Int
    var timeOut1: Int
    var timeOut2: Int
    fun isMute(): Boolean
    fun setMuteMode(muteMode: Boolean)
    var usbDeviceIndex: Int
    var isDialogWindow: Boolean
    fun isPinned(): Boolean
    fun setPinWindow(pinned: Boolean)
    fun isTimerMode(): Boolean
    fun setTimerMode(timerMode: Boolean)

}
