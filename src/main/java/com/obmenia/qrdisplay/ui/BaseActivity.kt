/*
 * Gives screen activities a shared countdown timer, routing of window-state events and mute
 * control, leaving the actual display to subclasses through the abstract hooks. After a subclass
 * calls observeStateWindow, each StateResult from the repository goes through manageStatus to one
 * of those hooks. timerStarter arms the countdown, whose ticks and end reach timerTick and
 * timerFinished.
 */
package com.obmenia.qrdisplay.ui

import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.obmenia.qrdisplay.data.model.StateResult
import com.obmenia.qrdisplay.data.model.Status
import com.obmenia.qrdisplay.data.repository.IRepository
import com.obmenia.qrdisplay.utils.Const
import com.obmenia.qrdisplay.utils.Hardware
import com.obmenia.qrdisplay.utils.Sound
import java.util.concurrent.TimeUnit

abstract class BaseActivity: AppCompatActivity() {

    private var countdownTimer: CountDownTimer? = null
    private var currentSoundLevel = 0

    private fun startTimer(timeout: Int) {
        // The timeout is in seconds, so 30 becomes 30000 ms, with a tick every second.
        countdownTimer = object: CountDownTimer(timeout.toLong() * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // toSeconds truncates, so 29999 ms remaining shows as 29.
                val sec = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                timerTick("Окно закроется через $sec")
            }
            override fun onFinish() {
                timerFinished()
            }
        }.start()
    }

    private fun resetTimer() {
        countdownTimer?.cancel()
        countdownTimer = null
    }

    protected fun stopTimer() {
        countdownTimer?.cancel()
    }

    /**
     * Cancelling first keeps a single timer alive, so an older one cannot still call
     * timerFinished.
     */
    private fun restartTimer(timeout: Int) {
        resetTimer()
        startTimer(timeout)
    }

    protected fun closeActivity() {
        finish()
    }

    abstract fun timerTick(text: String)
    abstract fun timerFinished()
    abstract fun showQRcodeWindow(content: String)
    abstract fun showErrorWindow()
    abstract fun showOkWindow()
    abstract fun showNewWindow()
    /** Функция закрывает QR код вью, если запинено то чистит вью,
     *  если разблокировано, то закрывает вью
     */
    abstract fun closeOrClear(pinned: Boolean)

    protected fun timerStarter(timerEnabled: Boolean, timeOut: Int) {
        // Demo hardware always gets 10 seconds and ignores timerEnabled; otherwise a disabled call
        // leaves any running timer as it was.
        if (Hardware.isDemo()) {
            restartTimer(Const.DEMO_TIMER_DURATION)
        } else {
            if(timerEnabled)  restartTimer(timeOut)
        }
    }

    protected fun observeStateWindow(
        repository: IRepository
    ) {
        // Collection runs in lifecycleScope and ends when the activity is destroyed; each call
        // adds another collector.
        lifecycleScope.launchWhenCreated {
            repository.stateWindowFlow.collect { state ->
                manageStatus(
                    state,
                    repository
                )
            }
        }
    }

    private fun manageStatus(
        state: StateResult,
        repository: IRepository
    ) {
        when(state.status) {
            Status.NEWWINDOW -> {
                showNewWindow()
            }
            Status.OK -> {
                showOkWindow()
            }
            Status.ERROR -> {
                showErrorWindow()
            }
            Status.QR -> {
                // A QR status without data is ignored.
                state.data?.let { showQRcodeWindow(it) }
            }
            Status.CLR -> {
                closeOrClear(repository.isPinned())  // закрывает окно если не запинено //
            }
            else -> {}
        }


    }

    protected fun mute() {
        // The level Sound.mute returns is kept for unMute; if mute was never called, unMute passes
        // 0.
        currentSoundLevel = Sound.mute(this)
    }
    protected fun unMute() {
        Sound.unMute(this, currentSoundLevel)
    }
}
