// Stand-in for the BLE library's connect timeout: gives up the GATT and reports the failure.
package connection;

import android.bluetooth.BluetoothGatt;

import band.ScannedBand;
import callback.BandTarget;

public final class ConnectTimeoutTask implements Runnable {
    public final GattConnectionManager manager;
    public final ScannedBand band;
    public final BluetoothGatt gatt;
    public final BandTarget target;

    public ConnectTimeoutTask(GattConnectionManager manager, ScannedBand band, BluetoothGatt gatt, BandTarget target) {
        this.manager = manager;
        this.band = band;
        this.gatt = gatt;
        this.target = target;
    }

    @Override
    public void run() {
        if (!band.connecting) {
            return;
        }
        if (manager.release(band.address, GattConnectionManager.FAIL_TIMEOUT, "connect timeout") != null) {
            target.onFailure(GattConnectionManager.FAIL_TIMEOUT, "connect timeout", band);
        } else {
            gatt.close();
        }
    }
}
