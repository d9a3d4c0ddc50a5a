package com.obmenia.qrdisplay.data.serial

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import com.felhr.usbserial.UsbSerialDevice
import com.felhr.usbserial.UsbSerialInterface
import com.obmenia.qrdisplay.data.model.StateResult
import com.obmenia.qrdisplay.data.model.Status
import com.obmenia.qrdisplay.data.repository.IRepository
import java.nio.charset.StandardCharsets
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Connection(val context: Context, val repository: IRepository): IConnection {

    //USB
    private val ACTION_USB_ATTACHED = UsbManager.ACTION_USB_DEVICE_ATTACHED
    private val ACTION_USB_DETACHED = UsbManager.ACTION_USB_DEVICE_DETACHED
    private val ACTION_USB_PERMISSION = "com.obmenia.qrdisplay.USB_PERMISSION"
    private var baudrate = 9600
    private var currentPortIndex: Int = -1 //текущий индекс подключенного описания устройства
    private var currentPortKey: String = "" //ключ подключенного устройства

    private var usbManager: UsbManager? = null
    private var device: UsbDevice? = null
    private var serialPort: UsbSerialDevice? = null
    private var connection: UsbDeviceConnection? = null
    private var serialPortConnected: Boolean = false
    private var buffer = ByteArray(0) //буфер принятых данных

    init {
        CoroutineScope(Dispatchers.Main).launch { //на главном потоке, как start и BroadcastReceiver
            repository.usbDeviceIndexFlow.collect {
                whenPortIndexChange(repository.deviceList, it)
            }
        }
    }


    //BROADCAST RECEIVER
    private val usbReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ACTION_USB_PERMISSION -> { //устройство готово к подключению
                    if (intent.extras!!.getBoolean(UsbManager.EXTRA_PERMISSION_GRANTED)) {
                        connection = usbManager!!.openDevice(device) //получение соединения
                        baudrate = repository.baudRate //получение скорости COM порта
                        startThread()
                    } else
                        notificationOnlineStatus(false)
                }
                ACTION_USB_ATTACHED -> { //устройство подключено
                    findPorts()
                    if (!serialPortConnected)
                        startUpConnection()
                }
                ACTION_USB_DETACHED -> { //устойство отключено
                    findPorts()
                    if (!containsPort(repository.deviceList, currentPortKey)) { //если текущий портКей отсутствует в списке устройств - отключение
                        disconnect()
                    }
                }
            }
        }
    }


    //CALLBACK
    private val serialCallback = UsbSerialInterface.UsbReadCallback { data -> //событие чтения данных из последовательного порта
        if (data.isNotEmpty()) {
            try {
                buffer += data //добавление в буфер вновь полученых данных
                parsingData()
            } catch (e: Exception) {
                buffer = ByteArray(0)
            }
        }
    }


    private fun setFilter() { //фильтр намерений
        val filter = IntentFilter().apply {
            addAction(ACTION_USB_PERMISSION)
            addAction(ACTION_USB_DETACHED)
            addAction(ACTION_USB_ATTACHED)
        }
        context.registerReceiver(usbReceiver, filter) //регистрация BroadcastReceivera
    }

    private fun containsPort(deviceList: List<Pair<String, UsbDevice>>, portKey:String): Boolean { //проверяет наличие в списке портов переданного ключа
        deviceList.forEach { device ->
            if (device.first == portKey)
                return true
        }
        return false
    }

    override fun start() { //запуск подключения по USB
        serialPortConnected = false
        setFilter()
        usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager?
        startUpConnection()
    }

    override fun stop() { //остановка USB соединения
        disconnect()
        context.unregisterReceiver(usbReceiver)
    }

    private fun startUpConnection() { //получение и подключение к нужному устройству
        findPorts()
        connectByIndex(repository.deviceList, repository.deviceIndex)
    }

    private fun findPorts() { //поиск подключенных USB устройств
        repository.deviceList = usbManager!!.deviceList.toList()
    }

    private fun connectByIndex(deviceList: List<Pair<String, UsbDevice>>, index: Int) { //соединение с устройством по указанному индексу
        disconnect() //сбрасывает currentPortIndex, поэтому до выбора нового
        currentPortIndex = index
        when {
            deviceList.size == 0 -> { //в списке нет устройств для подключения. отключение
                currentPortIndex = -1
            }
            deviceList.size == 1 -> { //единственное устройство, сразу выбираем его
                currentPortIndex = 0
            }
            currentPortIndex >= deviceList.size -> { //если текущий индекс больше размера вектора, выбираем первое в векторе устройство
                currentPortIndex = 0
            }
        }
        if (currentPortIndex > -1) {
            device = deviceList[currentPortIndex].second //присвоение текущего устройства (порта) - выбор нужного порта (TTy или COM)
            currentPortKey = deviceList[currentPortIndex].first
            requestUserPermission() //получение разрешения пользователя
        }
    }

    internal fun whenPortIndexChange(deviceList: List<Pair<String, UsbDevice>>, index: Int) { //вызывается при изменении индекса подключенного порта
        if (currentPortIndex != index)
            connectByIndex(deviceList, index)
    }

    private fun disconnect() { //отключение от текущего устройства
        if (serialPortConnected) {
            serialPort!!.close()
            serialPortConnected = false
            currentPortKey = ""
            currentPortIndex = -1
            notificationOnlineStatus(false)
        }
    }

    fun notificationOnlineStatus(online: Boolean) { //отправка статуса подключения в репозиторий
        CoroutineScope(Dispatchers.Default).launch {
            repository.setOnlineStatus(online)
        }
    }

    private fun requestUserPermission() { //запрос на разрешение подключения к устройству
        val pendingIntent = PendingIntent.getBroadcast(context, 0, Intent(ACTION_USB_PERMISSION), 0)
        usbManager!!.requestPermission(device, pendingIntent)
    }

    private fun startThread() { //запуск потока
        thread {
            serialPort = UsbSerialDevice.createUsbSerialDevice(device, connection) //создание объекта последовательного порта
            if (serialPort != null) {
                if (serialPort!!.open()) { //соединение открыто
                    notificationOnlineStatus(true)
                    serialPortConnected = true
                    serialPort!!.apply {
                        setBaudRate(baudrate) //установка скорости соединения
                        setDataBits(UsbSerialInterface.DATA_BITS_8)
                        setStopBits(UsbSerialInterface.STOP_BITS_1)
                        setParity(UsbSerialInterface.PARITY_NONE)
                        setFlowControl(UsbSerialInterface.FLOW_CONTROL_OFF)
                        read(serialCallback)
                    }
                }
            }
            if (!serialPortConnected) { //порт не открыт: соединение закрывается
                connection?.close()
                notificationOnlineStatus(false)
            }
        }
    }

    private fun ByteArray.findFirst(sequence: ByteArray, startFrom: Int = 0): Int { //поиск первого вхождения
        if (sequence.isEmpty())
            throw IllegalArgumentException("non-empty byte sequence is required")
        if (startFrom < 0)
            throw IllegalArgumentException("startFrom must be non-negative")

        var matchCount = 0
        var groupStart = startFrom

        for (i in startFrom until this.size) {
            if (this[i] == sequence[matchCount]) {
                if (matchCount == 0)
                    groupStart = i
                matchCount++
                if (matchCount == sequence.size)
                    return groupStart
            } else { //несовпавший байт может начинать новое вхождение
                groupStart = i
                matchCount = if (this[i] == sequence[0]) 1 else 0
            }
        }
        return -1
    }

    private fun parsingData() { //парсинг данных
        val start =         byteArrayOf(0x02, 0xF2.toByte(), 0x02) //маркер старта
        val end =           byteArrayOf(0x02, 0xF2.toByte(), 0x03) //маркер стопа
        val cls =           byteArrayOf(0x02, 0xF0.toByte(), 0x03, 0x43, 0x4C, 0x53, 0x03) //[STX]c[ETX]CLS[ETX]
        val correctly =     byteArrayOf(0x02, 0xF0.toByte(), 0x03, 0x63, 0x6F, 0x72, 0x72, 0x65, 0x63, 0x74, 0x03) //[STX]c[ETX]correct[ETX]
        val mistake =       byteArrayOf(0x02, 0xF0.toByte(), 0x03, 0x6D, 0x69, 0x73, 0x74, 0x61, 0x6B, 0x65, 0x03) //[STX]c[ETX]mistake[ETX]

        val indexStart = buffer.findFirst(start) //поиск маркера начала в буфере
        val indexEnd = buffer.findFirst(end) //поиск маркера конца в буфере

        when {
            (indexStart >= 0) && (indexEnd > 0) -> {
                //данные начинаются через 2 байта после маркера старта
                val qrCode = String(buffer.copyOfRange((indexStart + start.size + 2), indexEnd), StandardCharsets.UTF_8)
                CoroutineScope(Dispatchers.Default).launch {
                    repository.setStateWindow(StateResult(Status.QR, qrCode))
                }
                buffer = ByteArray(0)
            }
            buffer.findFirst(correctly) >= 0 -> {
                CoroutineScope(Dispatchers.Default).launch {
                    repository.setStateWindow(StateResult(Status.OK, null))
                }
                buffer = ByteArray(0)
            }
            buffer.findFirst(mistake) >= 0 -> {
                CoroutineScope(Dispatchers.Default).launch {
                    repository.setStateWindow(StateResult(Status.ERROR, null))
                }
                buffer = ByteArray(0)
            }
            buffer.findFirst(cls) >= 0 -> {
                CoroutineScope(Dispatchers.Default).launch {
                    repository.setStateWindow(StateResult(Status.CLR, null))
                }
                buffer = ByteArray(0)
            }
        }
    }


}
