// Stand-in for the BLE library's manager, written over Android's BluetoothAdapter/BluetoothGatt API.
package band;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import bandcallback.WriteCallback;
import connection.GattConnectionManager;
import transfer.GattWriter;

public final class BandManager {
    private static final BandManager INSTANCE = new BandManager();

    public BandConfig config = new BandConfig();
    public Context context;
    public BluetoothAdapter bluetoothAdapter;
    public GattConnectionManager connectionManager;
    public GattWriter writer;
    public BandScanner scanner;

    public static final class BandConfig {
        public int connectTimeout = 10000;
    }

    public static BandManager getInstance() {
        return INSTANCE;
    }

    /** Sets everything up afresh for this application; call it before any other member. */
    public void init(Application application) {
        context = application;
        BluetoothManager manager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
        connectionManager = new GattConnectionManager(application);
        writer = new GattWriter(connectionManager);
        scanner = new BandScanner(application);
    }

    public void write(ScannedBand band, String serviceUuid, String characteristicUuid, byte[] data, WriteCallback callback) {
        writer.write(band, serviceUuid, characteristicUuid, data, callback);
    }

    public void disconnect(BluetoothDevice device) {
        if (device != null) {
            disconnect(device.getAddress());
        }
    }

    public void disconnect(String address) {
        connectionManager.disconnect(address);
    }
}
