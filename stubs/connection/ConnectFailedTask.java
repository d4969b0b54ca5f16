// Stand-in for the BLE library's report that no GATT connection could be opened.
package connection;

import band.ScannedBand;
import callback.BandTarget;

public final class ConnectFailedTask implements Runnable {
    public final ScannedBand band;
    public final BandTarget target;

    public ConnectFailedTask(ScannedBand band, BandTarget target) {
        this.band = band;
        this.target = target;
    }

    @Override
    public void run() {
        target.onFailure(GattConnectionManager.FAIL_CONNECT, "connectGatt failed", band);
    }
}
