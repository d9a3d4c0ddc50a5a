/*
 * Settings screen that loads serial-port, timeout and mode values from the injected repository
 * into its views and writes them back. Switch changes reach the repository at once, while the baud
 * rate and the two timeouts are read from their text fields and saved only in onStop. Attached USB
 * devices arrive through deviceListFlow and refill the port spinner on every emission, and the
 * chosen index is stored only when the port-change button is pressed.
 */
package com.obmenia.qrdisplay.ui

import android.content.Context
import android.hardware.usb.UsbDevice
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.obmenia.qrdisplay.R
import com.obmenia.qrdisplay.data.repository.IRepository
import com.obmenia.qrdisplay.databinding.ActivityOptionsBinding
import com.obmenia.qrdisplay.utils.Hardware
import org.koin.android.ext.android.inject

class OptionsActivity: AppCompatActivity() {
    private lateinit var binding: ActivityOptionsBinding
    private val repository: IRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        binding = ActivityOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val speed = resources.getStringArray(R.array.speed)
        val adapter = ArrayAdapter(this, R.layout.dropdown_menu_popup_item, speed)

        // The baud field starts with the stored rate and also offers the speed array as its list.
        binding.inputBaudrateText.setText(repository.baudRate.toString())
        binding.inputBaudrateText.setAdapter(adapter)
        binding.inputTimeOut1Text.setText(repository.timeOut1.toString())
        binding.inputTimeOut2Text.setText(repository.timeOut2.toString())

        if(Hardware.isDemo()) {
            val modelName = Hardware.modelName
            //   показываем о каком демоустройстве идет речь.
            binding.hardwareModel.text = "Модель " + modelName + " - Демо режим"
        } else {
            binding.hardwareModel.text = ""
        }

        binding.inputBaudrateText.setOnClickListener { hideSoftInput(binding.inputBaudrateText) }

        binding.buttonWithOutSave.setOnClickListener { closeWindow() }
        binding.buttonPortChange.setOnClickListener { portChange() }

        binding.windowModeSwitch.setOnCheckedChangeListener { _, isChecked ->  windowModeChoice(isChecked)}
        binding.soundSwitch.setOnCheckedChangeListener { _, isChecked -> muteSoundChoice(isChecked) }
        binding.timerModeSwitch.setOnCheckedChangeListener { _, isChecked -> timerModeChoice(isChecked) }
        binding.pinModeSwitch.setOnCheckedChangeListener { _, isChecked -> pinModeChoice(isChecked) }

        // Listeners are attached first, so these assignments run them and write the same values
        // back. CompoundButton fires only on a real change, so a switch that already matches its
        // stored value triggers nothing. For example, if timer mode is off and the timer switch
        // starts unchecked, timeoutGroup keeps its layout visibility.
        binding.windowModeSwitch.isChecked = repository.isDialogWindow
        binding.soundSwitch.isChecked = repository.isMute()
        binding.pinModeSwitch.isChecked = repository.isPinned()
        binding.timerModeSwitch.isChecked = repository.isTimerMode

        lifecycleScope.launchWhenCreated {
            repository.deviceListFlow.collect {
                updateSerialPortSpinner(it)
            }
        }
    }

    /**
     * Every way of leaving the screen saves here, closeWindow included, since finish still passes
     * through onStop.
     */
    override fun onStop() {
        saveOptions()
        super.onStop()
    }

    private fun updateSerialPortSpinner(
        deviceList: List<Pair<String, UsbDevice>>
    ) {
        //  заполнение list COM портов
        val adapter = ArrayAdapter<String>(this, R.layout.dropdown_menu_popup_item)
        for (el in deviceList) {
            adapter.add(el.first)
        }
        binding.comPortSpinner.adapter = adapter

        // The chooser is shown only for two or more devices; with one or none it is hidden and
        // deviceIndex stays as stored.
        if (deviceList.size > 1) {
            binding.multiPortGroup.visibility = View.VISIBLE
        } else {
            binding.multiPortGroup.visibility = View.GONE
        }
    }

    private fun portChange() {
        // The position follows deviceList order; an empty spinner reports -1, which is stored as
        // is.
        val selectedIndex = binding.comPortSpinner.selectedItemPosition
        repository.deviceIndex = selectedIndex
    }

    private fun windowModeChoice(enabled: Boolean) {
        repository.isDialogWindow = enabled
    }
    private fun muteSoundChoice(enabled: Boolean) {
        repository.setMuteMode(enabled)
    }
    private fun timerModeChoice(enabled: Boolean) {
        repository.isTimerMode = enabled
        if (enabled) {
            binding.timeoutGroup.visibility = View.VISIBLE
        } else {
            binding.timeoutGroup.visibility = View.GONE
        }
    }
    private fun pinModeChoice(enabled: Boolean) {
        repository.setPinWindow(enabled)
    }

    private fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun closeWindow() {
        finish()
    }

    private fun saveOptions() {
        val saveTimeOut1 = prepareTextToSave(binding.inputTimeOut1Text.text.toString())
        // Only all-digit input that fits an Int is saved, with leading zeros dropped: "007" saves 7,
        // while "12s", a number too long or an empty field keeps the old value.
        saveTimeOut1.toIntOrNull()?.let { repository.timeOut1 = it }

        val saveTimeOut2 = prepareTextToSave(binding.inputTimeOut2Text.text.toString())
        saveTimeOut2.toIntOrNull()?.let { repository.timeOut2 = it }

        val speed = binding.inputBaudrateText.text.toString()
        // Non-numeric baud text is ignored and the old rate kept.
        speed.toIntOrNull()?.let { repository.baudRate = it }
    }

    private fun prepareTextToSave(inputText: String): String {
        return when {
            (inputText.isNotEmpty() && isNumeric(inputText)) -> deleteLeadingZeros(inputText)
            else -> ""
        }
    }

    private fun isNumeric(toCheck: String): Boolean {
        return toCheck.all { char -> char.isDigit() }
    }

    private fun deleteLeadingZeros(str: String): String {
        // The lookahead spares the last character, so "000" becomes "0" rather than empty.
        val rx = "^0+(?!$)".toRegex()
        return rx.replaceFirst(str,"")
    }
}
