/*
 * Reports the device model and treats any model matching neither model constant as demo.
 */
package com.obmenia.qrdisplay.utils

import android.os.Build

object Hardware {

    fun isDemo(): Boolean {
        val modelName = Hardware.modelName
        return modelName != Const.DEVICE_MODEL && modelName != Const.DEVICE_MODEL2
    }

    val modelName: String
        get() = Build.MODEL
}
