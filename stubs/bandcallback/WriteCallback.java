// Stand-in for the BLE library's write callback.
package bandcallback;

import band.ScannedBand;

public interface WriteCallback {
    void onSuccess(ScannedBand band);

    void onFailure(int code, ScannedBand band, String info);
}
