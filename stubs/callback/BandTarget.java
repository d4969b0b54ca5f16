// Stand-in for the BLE library's connect callback.
package callback;

import band.ScannedBand;

public interface BandTarget {
    void onStart(boolean started, String info, ScannedBand band);

    void onConnected(ScannedBand band);

    void onDisconnected(String info, int status, ScannedBand band);

    void onFailure(int code, String info, ScannedBand band);
}
