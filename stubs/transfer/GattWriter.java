// Stand-in for the BLE library's characteristic writer, over Android's BluetoothGatt API. Results
// arrive on the main looper through the connection manager.
package transfer;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import band.ScannedBand;
import bandcallback.WriteCallback;
import connection.GattConnectionManager;

public final class GattWriter {
    public final GattConnectionManager manager;
    /** The service and characteristic UUIDs of each band's latest write, by address. */
    private final Map<String, String[]> lastTargets = new HashMap<>();

    public GattWriter(GattConnectionManager manager) {
        this.manager = manager;
    }

    public void write(ScannedBand band, String serviceUuid, String characteristicUuid, byte[] data, WriteCallback callback) {
        synchronized (lastTargets) {
            lastTargets.put(band.address, new String[]{serviceUuid, characteristicUuid});
        }
        BluetoothGatt gatt;
        synchronized (manager) {
            ScannedBand known = GattConnectionManager.findBand(band.address, manager.bandTargets);
            gatt = known != null && known.connected ? manager.gatts.get(band.address) : null;
        }
        if (gatt == null) {
            fail(callback, GattConnectionManager.FAIL_OTHER, band, "band is not connected");
            return;
        }
        BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
        BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
        if (characteristic == null) {
            fail(callback, GattConnectionManager.FAIL_OTHER, band, "no characteristic " + characteristicUuid + " in service " + serviceUuid);
            return;
        }
        if (data == null) {
            fail(callback, GattConnectionManager.FAIL_OTHER, band, "no data to write");
            return;
        }
        synchronized (manager) {
            // Registered first: the answer can arrive before writeCharacteristic returns.
            manager.writeCallbacks.put(band.address, callback);
        }
        int status;
        if (Build.VERSION.SDK_INT >= 33) {
            status = gatt.writeCharacteristic(characteristic, data, characteristic.getWriteType());
        } else {
            characteristic.setValue(data);
            status = gatt.writeCharacteristic(characteristic) ? BluetoothGatt.GATT_SUCCESS : BluetoothGatt.GATT_FAILURE;
        }
        if (status != BluetoothGatt.GATT_SUCCESS) {
            boolean pending;
            synchronized (manager) {
                pending = manager.writeCallbacks.remove(band.address, callback);
            }
            if (pending) {
                fail(callback, status, band, "write refused, status " + status);
            }
        }
    }

    /** Writes to the same service and characteristic as the band's previous write. */
    public void writeNext(ScannedBand band, byte[] data, WriteCallback callback) {
        String[] target;
        synchronized (lastTargets) {
            target = lastTargets.get(band.address);
        }
        if (target == null) {
            fail(callback, GattConnectionManager.FAIL_OTHER, band, "no previous write");
        } else {
            write(band, target[0], target[1], data, callback);
        }
    }

    private void fail(WriteCallback callback, int code, ScannedBand band, String info) {
        manager.handler.post(() -> callback.onFailure(code, band, info));
    }
}
