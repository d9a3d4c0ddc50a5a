/*
 * Defines shared app state: a window-state stream, an online-status stream, the USB device list
 * with its selected index, and the UI and connection settings.
 */
package com.obmenia.qrdisplay.data.repository

import android.hardware.usb.UsbDevice
import com.obmenia.qrdisplay.data.model.StateResult
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface IRepository {
    val stateWindowFlow: SharedFlow<StateResult>
    suspend fun setStateWindow(state: StateResult)

    val deviceListFlow: StateFlow<List<Pair<String, UsbDevice>>>
    var deviceList: List<Pair<String, UsbDevice>>
    /**
     * The selected index sits beside deviceList, and both are exposed as StateFlows, so an
     * observer can always read a current value.
     */
    val usbDeviceIndexFlow: StateFlow<Int>
    var deviceIndex: Int
    val deviceKeyByIndex: String

    //online status
    val isOnlineStatusFlow: SharedFlow<Boolean>
    suspend fun setOnlineStatus(online: Boolean)

    // UI settings
    fun isPinned(): Boolean
    fun setPinWindow(pinned: Boolean)
    fun isMute(): Boolean
    fun setMuteMode(enabled: Boolean)

    //settings
    var isTimerMode: Boolean
    var timeOut1: Int
    var timeOut2: Int
    var isDialogWindow: Boolean
    var baudRate: Int
}
