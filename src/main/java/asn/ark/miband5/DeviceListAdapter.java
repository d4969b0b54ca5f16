/*
 * Feeds the scanned bands into a RecyclerView, one row per band showing its address and name. Each
 * bind gives the row a DeviceConnectClickListener that holds this adapter and the row's position.
 * When tapped, that listener reads devices and listener back from here, so the list must still
 * hold the same band at that index.
 */
package asn.ark.miband5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import band.ScannedBand;

public final class DeviceListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Holds the caller's list as passed, not a copy, so the caller's later changes show here once
     * the adapter is notified.
     */
    public final List<ScannedBand> devices;
    /**
     * Stored as the empty DeviceSelectListener type; DeviceConnectClickListener casts it back to
     * SingleWatchFaceDeviceListener.
     */
    public final DeviceSelectListener listener;

    public interface DeviceSelectListener {
    }

    public final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final TextView addressText;
        public final TextView nameText;
        public final RelativeLayout box;

        public DeviceViewHolder(View view) {
            super(view);
            this.addressText = view.findViewById(R.id.tv_address);
            this.nameText = view.findViewById(R.id.tv_name);
            this.box = (RelativeLayout) view.findViewById(R.id.box);
        }
    }

    public DeviceListAdapter(Context context, ArrayList arrayList, SingleWatchFaceDeviceListener deviceListener) {
        this.context = context;
        this.devices = arrayList;
        this.listener = deviceListener;
    }

    @Override
    public final int getItemCount() {
        return this.devices.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) viewHolder;
        String str = this.devices.get(i).address;
        deviceViewHolder.addressText.setText(str);
        String str2 = this.devices.get(i).name;
        deviceViewHolder.nameText.setText(str2);
        // A new listener is made on each bind so a recycled row carries the position it now shows.
        deviceViewHolder.box.setOnClickListener(new DeviceConnectClickListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new DeviceViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_rv_scan_devices, recyclerView, false));
    }
}
