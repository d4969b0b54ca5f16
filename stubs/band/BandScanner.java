// Stand-in for the BLE library's scanner: lists the bands already connected to the phone over GATT.
package band;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class BandScanner {
    public final Context context;

    BandScanner(Context context) {
        this.context = context;
    }

    public List<ScannedBand> connectedBands() {
        List<ScannedBand> bands = new ArrayList<>();
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager == null) {
            return bands;
        }
        try {
            for (BluetoothDevice device : manager.getConnectedDevices(BluetoothProfile.GATT)) {
                bands.add(new ScannedBand(device));
            }
        } catch (SecurityException e) {
            // No BLUETOOTH_CONNECT permission: nothing can be listed.
        }
        return bands;
    }
}
