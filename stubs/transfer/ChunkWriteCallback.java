// Stand-in for the BLE library's batch-write step: writes the queued packets one after another
// to the characteristic of the first write, advancing a progress bar, then reports to the last callback.
package transfer;

import android.widget.ProgressBar;

import java.util.Queue;

import band.ScannedBand;
import bandcallback.WriteCallback;

public final class ChunkWriteCallback implements WriteCallback {
    public final GattWriter writer;
    public final Queue<byte[]> packets;
    public final ProgressBar progressBar;
    public final int totalPackets;
    public final WriteCallback last;
    public final byte[] data;

    public ChunkWriteCallback(GattWriter writer, Queue<byte[]> packets, ProgressBar progressBar, int totalPackets,
                              WriteCallback last, byte[] data) {
        this.writer = writer;
        this.packets = packets;
        this.progressBar = progressBar;
        this.totalPackets = totalPackets;
        this.last = last;
        this.data = data;
    }

    @Override
    public void onSuccess(ScannedBand band) {
        if (progressBar != null) {
            progressBar.setMax(totalPackets);
            progressBar.setProgress(totalPackets - packets.size());
        }
        byte[] next = packets.poll();
        if (next == null) {
            last.onSuccess(band);
        } else {
            writer.writeNext(band, next, this);
        }
    }

    @Override
    public void onFailure(int code, ScannedBand band, String info) {
        last.onFailure(code, band, info);
    }
}
