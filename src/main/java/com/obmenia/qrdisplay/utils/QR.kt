/*
 * Pulls the decoded sum parameter from a URL, puts a decimal point before a string's last two
 * characters, and encodes text as a square QR bitmap, returning null when parsing or encoding
 * fails.
 */
package com.obmenia.qrdisplay.utils

import android.graphics.Bitmap
import android.util.Log
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.net.URI
import java.net.URLDecoder

object QR {

    fun getSumFromUrl(withinUrl: String): String? {
        return try {
            val uri = URI(withinUrl)

            // A URL without a query throws inside the try, which gives null; if several sum pairs
            // exist, the first one wins.
            uri.rawQuery
                .split('&')
                .map {
                    val parts = it.split('=')
                    // A pair without '=' gets an empty value, and any text after a second '=' is
                    // dropped.
                    parts.firstOrNull().orEmpty() to parts.drop(1).firstOrNull().orEmpty()
                }
                .map { (key, value) ->
                    URLDecoder.decode(key, Charsets.UTF_8.name()) to URLDecoder.decode(value, Charsets.UTF_8.name())
                }
                .firstOrNull { it.first == "sum" }
                ?.second
        } catch (e: Exception) {
            null
        }
    }

    fun getPrice(sum: String): String {
        // For example, "5" pads to "05" and becomes ".05", while "1234" becomes "12.34".
        val sb = StringBuilder(sum.padStart(2, '0'))
        sb.insert(sb.length - 2, '.')
        return sb.toString()
    }

    fun generateQR(content: String, size: Int): Bitmap? {
        try {
            return BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, size, size)
        } catch (e: Exception) {
            Log.e("", e.message!!)
            return null
        }
    }
}
