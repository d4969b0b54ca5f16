/*
 * Third step of the watch face sync, which sends the file data. On success it splits the
 * activity's watchFaceFile into 200-byte packets and queues them in order. It writes the first
 * packet with GattWriter and hands the queue, the total packet count and the progress bar to
 * ChunkWriteCallback. WatchSyncWriteCallback is the callback passed on for the next stage. An
 * empty or null file goes straight to that callback's onFailure with code 201. A failure of the
 * step before reports level "3", closes the download sheet and disconnects.
 */
package app.watchface;

import android.os.Build;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import asn.ark.miband5.R;
import asn.ark.miband5.SingleWatchFaceActivity;

import band.BandManager;
import band.ScannedBand;
import bandcallback.WriteCallback;
import transfer.ChunkWriteCallback;
import transfer.GattWriter;

import java.util.LinkedList;

public final class WatchSyncDataCallback implements WriteCallback {
    public final SingleWatchFaceActivity activity;

    public WatchSyncDataCallback(SingleWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ScannedBand device) {

        BandManager bandManager = BandManager.getInstance();

        ProgressBar progressBar = activity.progressBar;
        ScannedBand connectedDevice = activity.connectedDevice;

        byte[] writeData = activity.watchFaceFile;
        WriteCallback callback = new WatchSyncWriteCallback(activity);
        GattWriter writer = bandManager.writer;

        if (writeData != null && writeData.length != 0) {
            // Split the data into packets of 200 bytes; only the first one is written here
            LinkedList<byte[]> packets = new LinkedList<>();
            int packetCount;
            // This is ceiling division. 450 bytes give 450 / 200 + 1 = 3 packets, while exactly
            // 400 bytes give 2.
            if (writeData.length % 200 == 0) {
                packetCount = writeData.length / 200;
            } else {
                packetCount = writeData.length / 200 + 1;
            }
            for (int index = 1; index <= packetCount; index++) {
                int start = (index - 1) * 200;
                // Each packet covers indexes (index-1)*200 through 200*index-1. For the last
                // packet the end is clipped to the file length, so 450 bytes split into ranges
                // 0-199, 200-399 and 400-449, the last being 50 bytes.
                int end = 200 * index - 1;
                if (index == packetCount) {
                    end = writeData.length - 1;
                }
                byte[] packet;
                if (start <= end && end <= writeData.length - 1) {
                    packet = new byte[end - start + 1];
                    int offset = 0;
                    for (; start <= end; start++) {
                        packet[offset] = writeData[start];
                        offset++;
                    }
                } else {
                    packet = null;
                }
                packets.offer(packet);
            }
            // The size is taken before poll removes the first packet, so ChunkWriteCallback gets
            // the total count, such as 3, not the remaining count.
            int size = packets.size();
            if (packets.size() > 0) {
                ChunkWriteCallback chunkCallback = new ChunkWriteCallback(writer, packets, progressBar, size, callback, writeData);
                // poll removes the first packet from the queue. ChunkWriteCallback then holds only
                // the packets still to be sent, in order.
                writer.write(connectedDevice, "00001530-0000-3512-2118-0009af100700", "00001532-0000-3512-2118-0009af100700",
                        packets.poll(), chunkCallback);
            }
        } else {
            // The failure is sent to the next-stage callback, not to this class's onFailure, so
            // this path logs no "SyncFailed" event with level "3".
            callback.onFailure(201, connectedDevice, "writeData is null or no writing data");
        }

    }

    @Override
    public final void onFailure(int code, ScannedBand band, String info) {
        final Bundle bundle = new Bundle();
        bundle.putString("failCode", String.valueOf(code));
        bundle.putString("info", info);
        // Level "3" marks a failure of the step that ran just before this data step, matching "1"
        // and "2" in the earlier steps.
        bundle.putString("level", "3");
        bundle.putString("device", band.name);
        bundle.putString("deviceOS", String.valueOf(Build.VERSION.SDK_INT));

        activity.analytics.logEvent(bundle, "SyncFailed");

        activity.downloadSheet.dismiss();

        // The band is disconnected after a failure, so a retry must connect again from the start.
        BandManager.getInstance().disconnect(band.device);
        Toast.makeText(activity, activity.getResources().getString(R.string.sync_failed), Toast.LENGTH_SHORT).show();
    }
}
