/*
 * Full-screen form of the payment display: it keeps the screen on, renders the QR code for the
 * content string with the amount parsed from it, and switches the same views to a paid or
 * cancelled result. The overridden callbacks all write through binding, so binding is inflated
 * before observeStateWindow receives the injected repository. Each screen restarts the timer with
 * a repository timeout, and on expiry the pinned setting decides between blanking the views and
 * closing the activity.
 */
package com.obmenia.qrdisplay.ui

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.obmenia.qrdisplay.R
import com.obmenia.qrdisplay.data.repository.IRepository
import com.obmenia.qrdisplay.databinding.ActivityQrcodeFullscreenBinding
import com.obmenia.qrdisplay.utils.Const
import com.obmenia.qrdisplay.utils.QR
import org.koin.android.ext.android.inject

class QRCodeFullScreenActivity : BaseActivity() {

    private lateinit var binding: ActivityQrcodeFullscreenBinding
    private val repository by inject<IRepository>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // FLAG_KEEP_SCREEN_ON holds the display awake while this window is visible, so a waiting
        // code is not lost to screen timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityQrcodeFullscreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observeStateWindow(repository)
    }

    override fun onStart() {
        super.onStart()
        // Mute is applied here and undone in onStop under the same isMute check, pairing both
        // calls with the visible period.
        if (repository.isMute()) mute()
    }

    override fun onStop() {
        // The timer is stopped before super.onStop, so no countdown is left running for an
        // activity that is no longer visible.
        stopTimer()
        if (repository.isMute()) unMute()
        super.onStop()
    }

    override fun timerFinished() {
        closeOrClear(repository.isPinned())
    }

    override fun timerTick(text: String) {
        binding.payTimerTextView.text = text
    }

    /**
     * When pinned, the activity stays alive with every payment view hidden. When unpinned, it is
     * closed.
     */
    override fun closeOrClear(pinned: Boolean) {
        if (pinned) {
            binding.QRCodeImageView.visibility = View.INVISIBLE
            binding.sumTextView.visibility = View.INVISIBLE
            binding.payInfoTextView.visibility = View.INVISIBLE
            binding.payInfoSubTextView.visibility = View.INVISIBLE
            binding.payTimerTextView.visibility = View.INVISIBLE
        } else {
            closeActivity()
        }
    }

    override fun showErrorWindow() {
        timerStarter(repository.isTimerMode, repository.timeOut2)
        binding.QRCodeImageView.setImageResource(R.drawable.ic_baseline_cancel_24)
        binding.QRCodeImageView.visibility = View.VISIBLE
        binding.sumTextView.visibility = View.INVISIBLE
        binding.payInfoTextView.visibility = View.VISIBLE
        binding.payInfoSubTextView.visibility = View.INVISIBLE
        binding.payTimerTextView.visibility = View.INVISIBLE
        binding.payInfoTextView.text = "Оплата отменена"
    }

    override fun showOkWindow() {
        // The success screen shows the check icon and a thank-you subtitle, and restarts the timer
        // with timeOut2 instead of the QR screen's timeOut1.
        timerStarter(repository.isTimerMode, repository.timeOut2)
        binding.QRCodeImageView.setImageResource(R.drawable.ic_baseline_check_circle_24)
        binding.QRCodeImageView.visibility = View.VISIBLE
        binding.sumTextView.visibility = View.INVISIBLE
        binding.payInfoTextView.visibility = View.VISIBLE
        binding.payInfoSubTextView.visibility = View.VISIBLE
        binding.payTimerTextView.visibility = View.INVISIBLE
        binding.payInfoTextView.text = "Оплата получена"
        binding.payInfoSubTextView.text = "Благодарим за покупку!"
    }

    override fun showNewWindow() {
    }

    override fun showQRcodeWindow(content: String) {
        timerStarter(repository.isTimerMode, repository.timeOut1)
        // A 512-pixel bitmap is requested, and a null result falls back to a placeholder icon.
        val qrBitmap = QR.generateQR(content, Const.QR_CODE_SIZE)
        if (qrBitmap != null) {
            binding.QRCodeImageView.setImageBitmap(qrBitmap)
        } else {
            binding.QRCodeImageView.setImageResource(R.drawable.ic_baseline_do_disturb_24)
        }
        val sumString = QR.getSumFromUrl(content)
        // A missing or empty sum hides the amount and the scanning hint together. Otherwise the
        // amount formatted by getPrice is shown with a currency suffix.
        if (sumString.isNullOrEmpty()){
            binding.payInfoSubTextView.visibility = View.INVISIBLE
            binding.sumTextView.visibility = View.INVISIBLE
        } else {
            binding.sumTextView.text = QR.getPrice(sumString) + " руб"
            binding.payInfoSubTextView.visibility = View.VISIBLE
            binding.sumTextView.visibility = View.VISIBLE
        }
        binding.QRCodeImageView.visibility = View.VISIBLE
        binding.payInfoTextView.visibility = View.VISIBLE
        // The countdown text appears only in timer mode on an unpinned display.
        if (repository.isTimerMode && !repository.isPinned()) {
            binding.payTimerTextView.visibility = View.VISIBLE
        } else {
            binding.payTimerTextView.visibility = View.INVISIBLE
        }
        binding.payInfoTextView.text = "Отсканируйте код"
        binding.payInfoSubTextView.text = "при помощи камеры \n в приложении вашего банка"
    }
}
