// Stand-in for the BLE library's device record: a Bluetooth device and its connection state.
package band;

import android.bluetooth.BluetoothDevice;

public class ScannedBand {
    public final String address;
    public final String name;
    public final BluetoothDevice device;
    public volatile boolean connecting;
    public volatile boolean connected;

    ScannedBand(BluetoothDevice device) {
        this.device = device;
        this.address = device.getAddress();
        String deviceName;
        try {
            deviceName = device.getName();
        } catch (SecurityException e) {
            // Without the BLUETOOTH_CONNECT permission the name is unknown.
            deviceName = null;
        }
        this.name = deviceName;
    }
}
