/*
 * Lists the status kinds that a StateResult can carry.
 */
package com.obmenia.qrdisplay.data.model

enum class Status {
    ERROR, OK, QR, NOTHING, CLR, NEWWINDOW
}
