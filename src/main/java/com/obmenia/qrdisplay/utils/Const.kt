/*
 * Shared constants for device-model checks, QR bitmap size and demo timing.
 */
package com.obmenia.qrdisplay.utils

object Const {
    const val DEVICE_MODEL2 = "rk3288-Android10"
    const val DEVICE_MODEL: String = ""
    const val QR_CODE_SIZE: Int = 512
    const val DEMO_TIMER_DURATION = 10
}
