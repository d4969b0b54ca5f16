// Stand-in for the BLE library's GATT connection manager, over Android's BluetoothGatt API. The
// connect itself is the caller's (DeviceConnectClickListener); results reach each band's BandTarget
// and write callbacks on the main looper.
package connection;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import band.ScannedBand;
import bandcallback.WriteCallback;
import callback.BandTarget;

public final class GattConnectionManager {
    public static final int FAIL_CONNECT = 101;
    public static final int FAIL_TIMEOUT = 102;
    public static final int FAIL_OTHER = 201;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Bands whose GATT is connected. */
    public final List<ScannedBand> connections = new ArrayList<>();
    public final Map<ScannedBand, BandTarget> bandTargets = new HashMap<>();
    /** The open GATT of each band, by address. */
    public final Map<String, BluetoothGatt> gatts = new HashMap<>();
    /** The callback of the write in flight, by address. */
    public final Map<String, WriteCallback> writeCallbacks = new HashMap<>();
    public int connectTimeout = 10000;

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String address = gatt.getDevice().getAddress();
            if (status != BluetoothGatt.GATT_SUCCESS || newState != BluetoothProfile.STATE_CONNECTED) {
                boolean current;
                synchronized (GattConnectionManager.this) {
                    current = gatts.get(address) == gatt;
                }
                if (current) {
                    drop(address, status, "disconnected, status " + status, false);
                } else {
                    gatt.close();
                }
                return;
            }
            ScannedBand band;
            synchronized (GattConnectionManager.this) {
                band = findBand(address, bandTargets);
                if (band != null && gatts.get(address) == gatt) {
                    band.connecting = false;
                    band.connected = true;
                    if (!connections.contains(band)) {
                        connections.add(band);
                    }
                } else {
                    band = null;
                }
            }
            if (band == null) {
                gatt.close();
                return;
            }
            handler.removeCallbacksAndMessages(band.address);
            if (!gatt.discoverServices()) {
                drop(address, FAIL_OTHER, "service discovery could not start", true);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            String address = gatt.getDevice().getAddress();
            if (status != BluetoothGatt.GATT_SUCCESS) {
                drop(address, status, "service discovery failed, status " + status, true);
                return;
            }
            ScannedBand band;
            BandTarget target;
            synchronized (GattConnectionManager.this) {
                band = findBand(address, bandTargets);
                target = band == null || gatts.get(address) != gatt ? null : bandTargets.get(band);
            }
            if (target != null) {
                ScannedBand connected = band;
                handler.post(() -> target.onConnected(connected));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            String address = gatt.getDevice().getAddress();
            WriteCallback callback;
            ScannedBand band;
            synchronized (GattConnectionManager.this) {
                callback = writeCallbacks.remove(address);
                band = findBand(address, bandTargets);
            }
            if (callback == null) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                handler.post(() -> callback.onSuccess(band));
            } else {
                handler.post(() -> callback.onFailure(status, band, "write failed, status " + status));
            }
        }
    };

    public GattConnectionManager(Context context) {
        this.context = context;
    }

    public static <T> T checkNotNull(T value, Class<?> type) {
        if (value == null) {
            throw new NullPointerException(type.getSimpleName() + " is null");
        }
        return value;
    }

    /** The band registered under this address, or null. */
    public static ScannedBand findBand(String address, Map<ScannedBand, BandTarget> bands) {
        for (ScannedBand band : bands.keySet()) {
            if (band.address.equals(address)) {
                return band;
            }
        }
        return null;
    }

    /** Disconnects and forgets the band; its target hears onDisconnected if it was connected. */
    public void disconnect(String address) {
        drop(address, BluetoothGatt.GATT_SUCCESS, "disconnected", false);
    }

    /**
     * Forgets the band's GATT, then disconnects and closes it, fails its pending write and returns
     * its target; returns null when nothing was open for this address.
     */
    public BandTarget release(String address, int status, String info) {
        BluetoothGatt gatt;
        ScannedBand band;
        BandTarget target;
        WriteCallback pending;
        synchronized (this) {
            gatt = gatts.remove(address);
            band = findBand(address, bandTargets);
            if (gatt == null || band == null) {
                return null;
            }
            target = bandTargets.remove(band);
            connections.remove(band);
            pending = writeCallbacks.remove(address);
        }
        handler.removeCallbacksAndMessages(band.address);
        gatt.disconnect();
        gatt.close();
        band.connecting = false;
        band.connected = false;
        if (pending != null) {
            int code = status == BluetoothGatt.GATT_SUCCESS ? FAIL_OTHER : status;
            handler.post(() -> pending.onFailure(code, band, info));
        }
        return target;
    }

    /** Releases the band and reports onDisconnected if it was connected, else onFailure. */
    private void drop(String address, int status, String info, boolean failure) {
        ScannedBand band;
        synchronized (this) {
            band = findBand(address, bandTargets);
        }
        boolean wasConnected = band != null && band.connected;
        BandTarget target = release(address, status, info);
        if (target == null) {
            return;
        }
        if (wasConnected && !failure) {
            handler.post(() -> target.onDisconnected(info, status, band));
        } else {
            handler.post(() -> target.onFailure(status, info, band));
        }
    }
}
