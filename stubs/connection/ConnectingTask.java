// Stand-in for the BLE library's connect-started report.
package connection;

import band.ScannedBand;
import callback.BandTarget;

public final class ConnectingTask implements Runnable {
    public final ScannedBand band;
    public final BandTarget target;

    public ConnectingTask(ScannedBand band, BandTarget target) {
        this.band = band;
        this.target = target;
    }

    @Override
    public void run() {
        target.onStart(true, "connecting", band);
    }
}
