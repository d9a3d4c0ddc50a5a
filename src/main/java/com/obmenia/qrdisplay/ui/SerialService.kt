/*
 * Keeps a serial connection alive in a foreground service and turns repository state into a status
 * notification and QR windows. On creation it registers the channel, posts a Disconnected
 * notification, starts the connection, then resets the window state to NOTHING, raising it again
 * as NEWWINDOW when pinned. One coroutine then follows the online-status flow to redraw the
 * notification, while another follows the window-state flow and opens a dialog or full-screen QR
 * activity. Removing the app's task drops the notification and ends the service, which stops its
 * collectors and the connection as it is destroyed.
 */
package com.obmenia.qrdisplay.ui

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.obmenia.qrdisplay.R
import com.obmenia.qrdisplay.data.model.StateResult
import com.obmenia.qrdisplay.data.model.Status
import com.obmenia.qrdisplay.data.repository.IRepository
import com.obmenia.qrdisplay.data.serial.IConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

@SuppressLint("NewApi")
class SerialService : Service() {


    /**
     * No binding is offered, so clients control the service only through the companion start and
     * stop helpers.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Koin resolves both lazily on first access, which happens in onCreate.
     */
    private val repository: IRepository by inject()
    private val connection: IConnection by inject()
    private val scope = CoroutineScope(Dispatchers.Default)


    override fun onCreate() {
        super.onCreate()
        // The channel has to exist before the first notification is posted on API 26 and later, so
        // this runs before onChangeOnlineStatus.
        createNotificationChannel()
        // Entering the foreground at once answers startForegroundService; the text stays
        // Disconnected until the status flow emits.
        onChangeOnlineStatus(false)

        connection.start()

        // Reset, pin check and status collection run in order in one coroutine; collect suspends
        // for as long as the flow is active, so it must come last.
        scope.launch {
            repository.setStateWindow(
                StateResult(
                    status = Status.NOTHING,
                    data = null
                )
            )

            // A pinned window is reopened right after the reset
            if(repository.isPinned()){
                repository.setStateWindow(
                    StateResult(
                        status = Status.NEWWINDOW,
                        data = null
                    )
                )
            }

            repository.isOnlineStatusFlow.collect {
                onChangeOnlineStatus(it)
            }
        }

        // A separate coroutine is needed because the status collection above never returns.
        scope.launch {
            repository.stateWindowFlow.collect {
                onChangeState(it)
            }
        }

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed, which reruns
        // the reset in onCreate.
        return START_STICKY
    }

    /**
     * Teardown order is notification first, then the service itself, whose onDestroy stops the
     * connection.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopForeground(true)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_ID)
        stopSelf()
    }

    // However the service ends, its collectors and the connection stop with it.
    override fun onDestroy() {
        scope.cancel()
        connection.stop()
        super.onDestroy()
    }

    internal fun onChangeOnlineStatus(isOnline: Boolean) = showNotification(isOnline)

    private fun showNotification(isOnline: Boolean) {
        val notificationIntent = Intent()

        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        notificationIntent.setComponent(ComponentName(applicationContext.packageName, OptionsActivity::class.java.name))

        val pendingIntent =
            PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)

        // Online, the text is "Connected " followed by the repository's device key.
        val contentText = if (isOnline) "Connected " + repository.deviceKeyByIndex else "Disconnected"
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentText(contentText)
            .setSmallIcon(R.drawable.ic_baseline_qr_code_24)
            .setContentIntent(pendingIntent)
            .build()

        // Each call with the same id replaces the notification currently shown.
        startForeground(NOTIFICATION_ID, notification)
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                CHANNEL_ID,
                "Foreground Serial Service Channel",
                NotificationManager.IMPORTANCE_LOW
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager!!.createNotificationChannel(serviceChannel)
        }
    }

    /**
     * A pinned NEWWINDOW set in onCreate reaches here and reopens the QR window.
     */
    internal fun onChangeState(state: StateResult) {
        when(state.status){
            Status.NOTHING,
            Status.CLR -> {
                //Двойная обработка, если отображать окно для NOTHING, значит при переключении при включенном окне qr - появится пустое окно, выглядит не очень
            }
            else -> showQRCodeActivity()
        }
    }

    private fun showQRCodeActivity() {
        val windowIntent = Intent()
        windowIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The window style is read again on each state change, so a changed setting applies to the
        // next window shown.
        if(repository.isDialogWindow)
            windowIntent.setComponent(ComponentName(applicationContext.packageName, QRCodeDialogActivity::class.java.name))
        else
            windowIntent.setComponent(ComponentName(applicationContext.packageName, QRCodeFullScreenActivity::class.java.name))
        startActivity(windowIntent)
    }

    companion object {

        // Идентификаторы канала уведомлений и самого уведомления
        const val CHANNEL_ID = "ForegroundSerialService"
        const val NOTIFICATION_ID = 10111100

        /**
         * On API 26 and later this uses startForegroundService, which is why onCreate calls
         * startForeground right away.
         */
        fun startService(context: Context) =
            ContextCompat.startForegroundService(context, Intent(context, SerialService::class.java))

        // Остановка сервиса
        fun stopService(context: Context) {
            context.stopService(Intent(context, SerialService::class.java))
        }

    }

}
