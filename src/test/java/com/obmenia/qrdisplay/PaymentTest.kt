package com.obmenia.qrdisplay

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.media.AudioManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obmenia.qrdisplay.data.model.StateResult
import com.obmenia.qrdisplay.data.model.Status
import com.obmenia.qrdisplay.ui.QRCodeDialogActivity
import com.obmenia.qrdisplay.ui.QRCodeFullScreenActivity
import com.obmenia.qrdisplay.utils.Const
import com.obmenia.qrdisplay.utils.QR
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    @get:Rule
    val host = Host()

    /**
     * Its sum parameter 12345 is shown as "123.45 руб".
     */
    private val url = "https://qr.nspk.ru/AS1000?type=02&bank=100000000111&sum=12345&cur=RUB&crc=AB75"

    /**
     * The URL sits between fixed leading and trailing bytes, with its length held in a single byte
     * (78 for the URL above).
     */
    private fun qr(url: String) =
        byteArrayOf(0x02, 0xF2.toByte(), 0x02, 0x00, url.length.toByte()) + url.toByteArray() +
            byteArrayOf(0x02, 0xF2.toByte(), 0x03)

    private fun result(word: String) = byteArrayOf(0x02, 0xF0.toByte(), 0x03) + word.toByteArray() + 0x03

    private fun connect(vararg frames: ByteArray) {
        host.registerSends(*frames)
        host.attach("/dev/bus/usb/001/002")
        host.start()
        host.answerPermission(true)
    }

    private fun Activity.view(id: Int): View = findViewById(id)
    private fun Activity.shown(id: Int) = view(id).visibility == View.VISIBLE
    private fun Activity.text(id: Int) = (view(id) as TextView).text.toString()
    private fun Activity.icon() = shadowOf((view(R.id.QRCodeImageView) as ImageView).drawable).createdFromResId
    /**
     * takeIf keeps a hidden view's text from counting, and host.window() is the window opened
     * last.
     */
    private fun awaitText(id: Int, text: String) =
        host.await(text) { host.window()?.takeIf { it.shown(id) }?.text(id) == text }

    @Test
    fun aQrFrameOpensTheFullScreenWindowWithCodeAndSum() {
        connect(qr(url))
        awaitText(R.id.payInfoTextView, "Отсканируйте код")

        val window = host.window() as QRCodeFullScreenActivity
        val code = (window.view(R.id.QRCodeImageView) as ImageView).drawable as BitmapDrawable
        // The shown code must match, pixel for pixel, a code generated from the same URL at the
        // app's size.
        assertTrue(code.bitmap.sameAs(QR.generateQR(url, Const.QR_CODE_SIZE)))
        assertEquals("123.45 руб", window.text(R.id.sumTextView))
        assertTrue(window.shown(R.id.sumTextView))
        assertTrue(window.shown(R.id.payInfoSubTextView))
    }

    @Test
    fun theDialogStyleShowsACodeWithoutSumAndHint() {
        host.repository.isDialogWindow = true
        connect(qr("https://qr.nspk.ru/AS1000?type=01"))
        awaitText(R.id.payInfoTextView, "Отсканируйте код")

        val window = host.window() as QRCodeDialogActivity
        assertTrue(window.shown(R.id.QRCodeImageView))
        // These are INVISIBLE rather than GONE, so the views keep their space in the dialog.
        assertEquals(View.INVISIBLE, window.view(R.id.sumTextView).visibility)
        assertEquals(View.INVISIBLE, window.view(R.id.payInfoSubTextView).visibility)
    }

    @Test
    fun aFrameSplitOverReadsShowsOnlyWhenItIsWhole() {
        val frame = qr(url)
        connect(frame)
        // No bytes move while this waits, so the whole frame is still unread. Each byte then takes
        // at least a millisecond, so half the frame's size in milliseconds delivers at most half
        // its bytes, and no window may open yet.
        host.await("Connected", runLine = false) { host.notificationText()!!.startsWith("Connected") }
        host.runFor(frame.size / 2L)
        Thread.sleep(200)
        host.settle()
        assertNull(host.window())

        awaitText(R.id.sumTextView, "123.45 руб")
    }

    @Test
    fun paidAndCancelledShowTheirResults() {
        // Both results come from one file, so the paid state shows first and the cancelled one
        // follows.
        connect(result("correct"), result("mistake"))
        awaitText(R.id.payInfoTextView, "Оплата получена")
        assertEquals(R.drawable.ic_baseline_check_circle_24, host.window()!!.icon())
        assertEquals("Благодарим за покупку!", host.window()!!.text(R.id.payInfoSubTextView))

        awaitText(R.id.payInfoTextView, "Оплата отменена")
        assertEquals(R.drawable.ic_baseline_cancel_24, host.window()!!.icon())
        assertEquals(View.INVISIBLE, host.window()!!.view(R.id.payInfoSubTextView).visibility)
    }

    @Test
    fun clsClosesTheWindow() {
        connect(result("correct"), result("CLS"))
        awaitText(R.id.payInfoTextView, "Оплата получена")
        val window = host.window()!!
        // settle destroys windows that finish, so waiting on isDestroyed sees the close.
        host.await("the window closed") { window.isDestroyed }
    }

    @Test
    fun aPinnedWindowOpensAtStartAndIsBlankedWhenTheCountdownEnds() {
        host.repository.setPinWindow(true)
        connect(qr(url))
        // Waiting without moving the line shows that the pinned window opens before any frame
        // arrives.
        host.await("the pinned window", runLine = false) { host.window() is QRCodeFullScreenActivity }
        awaitText(R.id.payInfoTextView, "Отсканируйте код")

        // Ten seconds run the countdown out. The pinned window then hides all four views but stays
        // open.
        host.runFor(10_000)
        val window = host.window()!!
        val views = listOf(R.id.QRCodeImageView, R.id.sumTextView, R.id.payInfoTextView, R.id.payInfoSubTextView)
        assertTrue(views.none { window.shown(it) })
        assertTrue(!window.isFinishing)
    }

    @Test
    fun theCountdownShowsTheSecondsLeftThenCloses() {
        host.repository.isTimerMode = true
        connect(qr(url))
        host.await("the countdown") { host.window()?.shown(R.id.payTimerTextView) == true }
        val window = host.window()!!
        // The starting value is read rather than assumed, so one second later the text must show
        // one less.
        val seconds = window.text(R.id.payTimerTextView).removePrefix("Окно закроется через ").toInt()

        host.runFor(1_000)
        assertEquals("Окно закроется через ${seconds - 1}", window.text(R.id.payTimerTextView))
        host.runFor(10_000)
        assertTrue(window.isDestroyed)
    }

    @Test
    fun muteSilencesTheSoundWhileTheWindowShows() {
        val audio = host.app.getSystemService(AudioManager::class.java)
        // A volume of 7 drops to 0 while the window shows and is back at 7 once the window has
        // closed.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0)
        host.repository.setMuteMode(true)
        connect(result("correct"))
        awaitText(R.id.payInfoTextView, "Оплата получена")
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        host.runFor(10_000)
        assertNull(host.window())
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun aQrStateWithoutDataLeavesTheWindowAsItIs() {
        connect(result("correct"))
        awaitText(R.id.payInfoTextView, "Оплата получена")

        // A QR state without data changes neither the text nor the icon of the window shown.
        runBlocking { host.repository.setStateWindow(StateResult(Status.QR, null)) }
        host.settle()
        assertEquals("Оплата получена", host.window()!!.text(R.id.payInfoTextView))
        assertEquals(R.drawable.ic_baseline_check_circle_24, host.window()!!.icon())
    }
}
