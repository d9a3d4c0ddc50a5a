/*
 * Stand-in for the USB serial library's interface (com.felhr.usbserial), which no package
 * registry serves: the line settings and the read callback that the app uses. See UsbSerialDevice.
 */
package com.felhr.usbserial;

public interface UsbSerialInterface {
    int DATA_BITS_8 = 8;
    int STOP_BITS_1 = 1;
    int PARITY_NONE = 0;
    int FLOW_CONTROL_OFF = 0;

    /** Receives the bytes of each read from the line. */
    interface UsbReadCallback {
        void onReceivedData(byte[] data);
    }
}
