/*
 * Checks that QR finds the sum in a payment URL's query and turns that sum into a price string.
 */
package com.obmenia.qrdisplay

import com.obmenia.qrdisplay.utils.QR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class QRTest {
    @Test
    fun theSumIsTheDecodedSumParameterOfTheQuery() {
        // The escaped %73um still counts as sum. No sum parameter, no query or no URL at all each
        // give null.
        assertEquals("12345", QR.getSumFromUrl("https://qr.nspk.ru/AS1?type=02&%73um=12345&cur=RUB"))
        assertNull(QR.getSumFromUrl("https://qr.nspk.ru/AS1?type=02&cur=RUB"))
        assertNull(QR.getSumFromUrl("https://qr.nspk.ru/AS1"))
        assertNull(QR.getSumFromUrl("not a url at all"))
    }

    @Test
    fun thePriceSetsThePointBeforeTheKopecks() {
        assertEquals("123.45", QR.getPrice("12345"))
        assertEquals("1.00", QR.getPrice("100"))
        // "5" becomes ".05": the point goes before the last two digits, and a zero pads them out.
        assertEquals(".05", QR.getPrice("5"))
    }
}
