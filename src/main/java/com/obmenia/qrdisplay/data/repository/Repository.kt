/*
 * Holds app state in in-memory flows and passes settings through to an IStorage. Window state and
 * online status are hot shared flows that replay their latest emission to new collectors. The
 * device list lives only in memory. The selected device index is read from storage when the object
 * is built and written back on every change. All other settings go straight to the storage getters
 * and setters, so each read goes to storage.
 */
package com.obmenia.qrdisplay.data.repository

import android.hardware.usb.UsbDevice
import com.obmenia.qrdisplay.data.model.StateResult
import com.obmenia.qrdisplay.data.storage.IStorage
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class Repository(val storage: IStorage) : IRepository {
    /**
     * With replay 1, late collectors still get the latest state. With DROP_OLDEST, emit never
     * suspends, so a slow collector skips intermediate states instead of blocking setStateWindow.
     */
    private val _stateWindowFlow =
        MutableSharedFlow<StateResult>(
            replay = 1,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    override val stateWindowFlow: SharedFlow<StateResult>
        get() = _stateWindowFlow

    override suspend fun setStateWindow(state: StateResult) {
        _stateWindowFlow.emit(state)
    }

    private val _deviceListFlow = MutableStateFlow<List<Pair<String, UsbDevice>>>(emptyList())

    override val deviceListFlow: StateFlow<List<Pair<String, UsbDevice>>>
        get() = _deviceListFlow

    override var deviceList: List<Pair<String, UsbDevice>>
        get() = _deviceListFlow.value
        set(value) {
            _deviceListFlow.value = value
        }

    /**
     * Seeded from the stored index, so the last saved selection is restored when the object is
     * built.
     */
    private val _usbDeviceIndexFlow = MutableStateFlow(storage.usbDeviceIndex)

    override val usbDeviceIndexFlow: MutableStateFlow<Int>
        get() = _usbDeviceIndexFlow

    override var deviceIndex: Int
        get() = _usbDeviceIndexFlow.value
        set(value) {
            _usbDeviceIndexFlow.value = value
            // Every assignment is also persisted, even one that repeats the current value.
            storage.usbDeviceIndex = value
        }

    override val deviceKeyByIndex: String
        get() {
            val list = deviceList
            val index = deviceIndex

            // Both bounds are checked. With three devices, index 2 gives the third key, while
            // index 3 or -1 falls through to an empty key.
            return if (list.size > index && index > -1) {
                list[index].first
            } else {
                ""
            }
        }

    /**
     * There is no extra buffer, but DROP_OLDEST still keeps emit from suspending. New collectors
     * get only the latest online flag, and get nothing until the first setOnlineStatus call.
     */
    private val _isOnlineStatusFlow = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val isOnlineStatusFlow: SharedFlow<Boolean>
        get() = _isOnlineStatusFlow

    override suspend fun setOnlineStatus(online: Boolean) {
        _isOnlineStatusFlow.emit(online)
    }

    override fun isPinned(): Boolean {
        return storage.isPinned()
    }

    override fun setPinWindow(pinned: Boolean) {
        storage.setPinWindow(pinned)
    }

    override var isTimerMode: Boolean
        get() = storage.isTimerMode()
        set(value) {
            storage.setTimerMode(value)
        }

    override fun setMuteMode(enabled: Boolean) {
        storage.setMuteMode(enabled)
    }

    override fun isMute(): Boolean {
        return storage.isMute()
    }

    override var timeOut1: Int
        get() = storage.timeOut1
        set(value) {
            storage.timeOut1 = value
        }

    override var timeOut2: Int
        get() = storage.timeOut2
        set(value) {
            storage.timeOut2 = value
        }

    override var isDialogWindow: Boolean
        get() = storage.isDialogWindow
        set(value) {
            storage.isDialogWindow = value
        }

    override var baudRate: Int
        get() = storage.baudRate
        set(value) {
            storage.baudRate = value
        }

}
