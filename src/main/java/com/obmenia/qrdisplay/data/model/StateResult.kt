/*
 * Pairs a Status with optional string data that describes a window state.
 */
package com.obmenia.qrdisplay.data.model

data class StateResult(val status: Status, val data: String?)
