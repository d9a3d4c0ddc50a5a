/*
 * Stand-in for the USB serial library (com.felhr.usbserial), which no package registry serves.
 * It plays the serial device at the other end of the cable: what the register sends is read from
 * the file named by the system property usbserial.input (without it the line stays silent). Once
 * read(callback) is called it hands the callback that file's bytes one read at a time, a byte per
 * read, on the main looper, each after the time the byte takes on the line at the set baud rate
 * and framing (a millisecond at least, the looper's tick), until the file ends or close() is
 * called.
 */
package com.felhr.usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class UsbSerialDevice implements UsbSerialInterface {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UsbDeviceConnection connection;
    private volatile boolean open;
    private InputStream input;
    private int baudRate = 9600;
    private int dataBits = DATA_BITS_8;
    private int stopBits = STOP_BITS_1;
    private int parity = PARITY_NONE;

    private UsbSerialDevice(UsbDeviceConnection connection) {
        this.connection = connection;
    }

    public static UsbSerialDevice createUsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        return new UsbSerialDevice(connection);
    }

    /** The port opens only on a connection that the host gave for the device. */
    public boolean open() {
        open = connection != null;
        return open;
    }

    public void close() {
        open = false;
        handler.removeCallbacksAndMessages(null);
        closeInput();
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
    }

    public void setStopBits(int stopBits) {
        this.stopBits = stopBits;
    }

    public void setParity(int parity) {
        this.parity = parity;
    }

    public void setFlowControl(int flowControl) {
        // A file has no handshake lines: there is nothing to set.
    }

    public void read(final UsbReadCallback callback) {
        String name = System.getProperty("usbserial.input");
        if (name == null || !open) {
            return;
        }
        try {
            input = new FileInputStream(name);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!open) {
                    return;
                }
                int value;
                try {
                    value = input.read();
                } catch (IOException e) {
                    value = -1;
                }
                if (value < 0) {
                    closeInput();
                    return;
                }
                callback.onReceivedData(new byte[] {(byte) value});
                handler.postDelayed(this, byteTime());
            }
        }, byteTime());
    }

    /** Start bit, data bits, parity bit and stop bits, in milliseconds rounded up. */
    private long byteTime() {
        int bits = 1 + dataBits + (parity == PARITY_NONE ? 0 : 1) + stopBits;
        return Math.max(1, (bits * 1000L + baudRate - 1) / baudRate);
    }

    private void closeInput() {
        try {
            if (input != null) {
                input.close();
            }
        } catch (IOException ignored) {
            // the file is no longer read either way
        }
    }
}
