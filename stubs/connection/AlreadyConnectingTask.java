// Stand-in for the BLE library's report that the band is already connecting or connected.
package connection;

import band.ScannedBand;
import callback.BandTarget;

public final class AlreadyConnectingTask implements Runnable {
    public final ScannedBand band;
    public final BandTarget target;

    public AlreadyConnectingTask(ScannedBand band, BandTarget target) {
        this.band = band;
        this.target = target;
    }

    @Override
    public void run() {
        target.onStart(false, "already connecting or connected", band);
    }
}
