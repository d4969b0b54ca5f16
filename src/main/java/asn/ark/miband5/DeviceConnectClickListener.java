/*
 * Starts a Bluetooth GATT connection to the band picked from the device list. The click first
 * switches the activity from the device sheet to the download sheet and records the choice. It
 * then builds a band object for the address and registers it with the shared connection manager.
 * The manager's connections, bandTargets, gatts and timeout are changed here only while holding
 * its lock. Results reach the activity's bandTarget as tasks posted to the manager's handler
 * rather than as direct calls, and a delayed task covers a connect that never completes.
 */
package asn.ark.miband5;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Message;
import android.view.View;

import java.lang.reflect.Constructor;

import band.BandManager;
import band.ScannedBand;
import callback.BandTarget;
import connection.AlreadyConnectingTask;
import connection.ConnectFailedTask;
import connection.ConnectTimeoutTask;
import connection.ConnectUnavailableTask;
import connection.ConnectingTask;
import connection.GattConnectionManager;
import text.StringUtils;

public final class DeviceConnectClickListener implements View.OnClickListener {
    public final DeviceListAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        DeviceListAdapter deviceListAdapter = this.adapter;
        DeviceListAdapter.DeviceSelectListener deviceSelectListener = deviceListAdapter.listener;
        // Reads the list at click time using the position fixed when the row was bound.
        ScannedBand scannedBand = deviceListAdapter.devices.get(this.position);
        // Only a SingleWatchFaceDeviceListener works here; any other listener makes this cast
        // throw ClassCastException.
        SingleWatchFaceDeviceListener deviceListener = (SingleWatchFaceDeviceListener) deviceSelectListener;
        deviceListener.activity.progressBar.setVisibility(View.VISIBLE);
        deviceListener.activity.deviceSheet.dismiss();
        deviceListener.activity.downloadSheet.show();
        // Back presses and outside taps can no longer close the download sheet while the connect
        // starts.
        deviceListener.activity.downloadSheet.setCancelable(false);
        deviceListener.activity.selectedBand = scannedBand;
        BandManager bandManager = BandManager.getInstance();
        SingleWatchFaceActivity activity = deviceListener.activity;
        String address = activity.selectedBand.address;
        BandTarget bandTarget = activity.bandTarget;
        BandManager.BandConfig config = bandManager.config;
        // An address that fails this check throws out of onClick uncaught, after the sheets above
        // have already been switched.
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            throw new IllegalArgumentException(StringUtils.concat("Invalid address: ", address));
        }
        BluetoothDevice remoteDevice = bandManager.bluetoothAdapter.getRemoteDevice(address);
        ScannedBand band;
        // The band is created through its non-public constructor
        try {
            Constructor<ScannedBand> constructor = ScannedBand.class.getDeclaredConstructor(BluetoothDevice.class);
            constructor.setAccessible(true);
            band = constructor.newInstance(remoteDevice);
        } catch (Exception e) {
            // Any reflection failure leaves band null, which skips the whole connect block below;
            // the status text at the end is still set.
            band = null;
        }
        if (band != null) {
            // A missing config falls back to a fresh default BandConfig, and only its
            // connectTimeout is read.
            BandManager.BandConfig bandConfig = config == null ? new BandManager.BandConfig() : config;
            GattConnectionManager manager = bandManager.connectionManager;
            int connectTimeout = bandConfig.connectTimeout;
            // Holding the manager's lock keeps the capacity check, the lookup and the registration
            // below together against other code that locks the same manager.
            synchronized (manager) {
                GattConnectionManager.checkNotNull(bandTarget, BandTarget.class);
                BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                // New connections are refused while Bluetooth is off or seven connections are open
                if (defaultAdapter != null && defaultAdapter.isEnabled() && manager.connections.size() < 7) {
                    ScannedBand existing = GattConnectionManager.findBand(band.address, manager.bandTargets);
                    // A band for this address that is already connecting or connected is left as
                    // it is, and the target only hears so through AlreadyConnectingTask.
                    if (existing != null && (existing.connecting || existing.connected)) {
                        manager.handler.post(new AlreadyConnectingTask(existing, bandTarget));
                    } else {
                        // band was just constructed, so any earlier band found for this address is
                        // a different object; removing it leaves one entry for the address once
                        // the new band is put in.
                        if (existing != null && existing != band) {
                            manager.bandTargets.remove(existing);
                        }
                        manager.bandTargets.put(band, bandTarget);
                        // autoConnect is false, so this is a direct connection attempt; a null
                        // result means it could not start, and ConnectFailedTask reports that.
                        BluetoothGatt gatt = band.device.connectGatt(manager.context, false, manager.gattCallback);
                        if (gatt != null) {
                            band.connecting = true;
                            manager.gatts.put(band.address, gatt);
                            // A zero or negative value keeps the manager's current timeout; a
                            // positive value such as 10000 replaces it for this connect and for
                            // later ones, so the timeout task runs 10 s after this call.
                            if (connectTimeout > 0) {
                                manager.connectTimeout = connectTimeout;
                            }
                            manager.handler.post(new ConnectingTask(band, bandTarget));
                            // The timeout task goes on the same handler, and the band's address is
                            // attached as the message's obj.
                            Message message = Message.obtain(manager.handler, new ConnectTimeoutTask(manager, band, gatt, bandTarget));
                            message.obj = band.address;
                            manager.handler.sendMessageDelayed(message, manager.connectTimeout);
                        } else {
                            manager.handler.post(new ConnectFailedTask(band, bandTarget));
                        }
                    }
                } else {
                    manager.handler.post(new ConnectUnavailableTask(band, manager, bandTarget));
                }
            }
        }
        deviceListener.activity.statusText.setText(R.string.syncing_);
        System.out.println("Mi band connected");
    }

    public DeviceConnectClickListener(DeviceListAdapter deviceListAdapter, int i) {
        this.adapter = deviceListAdapter;
        this.position = i;
    }
}
