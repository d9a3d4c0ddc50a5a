/*
 * Lifecycle contract for the serial link: start() opens the USB connection and its listeners,
 * stop() closes them afterwards.
 */
package com.obmenia.qrdisplay.data.serial

interface IConnection {

    fun start()

    fun stop()

}
