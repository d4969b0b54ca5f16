// Stand-in for the BLE library's report that no connection can start (Bluetooth off or too many open).
package connection;

import android.bluetooth.BluetoothAdapter;

import band.ScannedBand;
import callback.BandTarget;

public final class ConnectUnavailableTask implements Runnable {
    public final ScannedBand band;
    public final GattConnectionManager manager;
    public final BandTarget target;

    public ConnectUnavailableTask(ScannedBand band, GattConnectionManager manager, BandTarget target) {
        this.band = band;
        this.manager = manager;
        this.target = target;
    }

    @Override
    public void run() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        boolean on = adapter != null && adapter.isEnabled();
        target.onStart(false, on ? "too many connections: " + manager.connections.size() : "Bluetooth is off", band);
    }
}
