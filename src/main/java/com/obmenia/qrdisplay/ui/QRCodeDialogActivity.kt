/*
 * Presents a payment QR code in a transparent window covering 95% of the screen, then reuses the
 * same views to show a paid or cancelled result. The overridden screen and timer callbacks all
 * write through binding, and observeStateWindow receives the injected repository once that binding
 * exists. Each screen restarts the timer with a repository timeout, and when it runs out
 * timerFinished either blanks the views (pinned) or closes the activity. The mute setting is
 * applied on start and reverted on stop.
 */
package com.obmenia.qrdisplay.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.obmenia.qrdisplay.R
import com.obmenia.qrdisplay.data.repository.IRepository
import com.obmenia.qrdisplay.databinding.ActivityQrcodeDialogBinding
import com.obmenia.qrdisplay.utils.Const
import com.obmenia.qrdisplay.utils.QR
import org.koin.android.ext.android.inject

class QRCodeDialogActivity : BaseActivity() {

    private lateinit var binding: ActivityQrcodeDialogBinding
    private val repository by inject<IRepository>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = ActivityQrcodeDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Called only after setContentView so that binding is initialised: the overrides read the
        // lateinit binding and would throw UninitializedPropertyAccessException if they ran before
        // inflate.
        observeStateWindow(repository)
    }

    override fun onStart() {
        super.onStart()
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Sizing happens in onStart, once the window exists. For example, a 1080x1920 display
        // gives a 1026x1824 dialog, with fractions truncated by toInt().
        val percentWidth = 0.95
        val percentHeight = 0.95
        val displayMetrics = resources.displayMetrics
        val dialogWidth = (displayMetrics.widthPixels * percentWidth).toInt()
        val dialogHeight = (displayMetrics.heightPixels * percentHeight).toInt()
        window.setLayout(dialogWidth, dialogHeight)
        if (repository.isMute()) mute()
    }

    override fun onStop() {
        // The timer is stopped before super.onStop. Mute is undone under the same isMute check
        // that onStart used, so the two calls pair with the visible period.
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
     * When pinned, the activity stays open with all five views hidden, an empty frame until the
     * next state arrives. When unpinned, the activity is closed.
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
        // The cancelled result shows the cancel icon and a single message line, and hides the sum,
        // subtitle and countdown.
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
        // The QR screen counts down with timeOut1, while both result screens use timeOut2.
        timerStarter(repository.isTimerMode, repository.timeOut1)
        val qrBitmap = QR.generateQR(content, Const.QR_CODE_SIZE)
        // A null bitmap falls back to a placeholder icon rather than leaving the previous image in
        // the view.
        if (qrBitmap != null) {
            binding.QRCodeImageView.setImageBitmap(qrBitmap)
        } else {
            binding.QRCodeImageView.setImageResource(R.drawable.ic_baseline_do_disturb_24)
        }
        val sumString = QR.getSumFromUrl(content)
        // If no sum is found in the content, both the amount and the subtitle are hidden.
        // Otherwise getPrice formats the extracted sum and a currency suffix is appended.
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
        // The countdown is visible only in timer mode on an unpinned display. A pinned display
        // hides it even when a timeout was started.
        if (repository.isTimerMode && !repository.isPinned()) {
            binding.payTimerTextView.visibility = View.VISIBLE
        } else {
            binding.payTimerTextView.visibility = View.INVISIBLE
        }
        binding.payInfoTextView.text = "Отсканируйте код"
        binding.payInfoSubTextView.text = "при помощи камеры \n в приложении вашего банка"
    }
}
