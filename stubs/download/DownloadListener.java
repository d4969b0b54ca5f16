// Stand-in for the download library's listener: the downloader reports onQueued, onStarted, onProgress,
// then onCompleted or onError.
package download;

import java.util.List;

public interface DownloadListener {
    void onAdded(Download download);

    /** The download, its blocks (none here) and the block count. */
    void onStarted(Download download, List<Object> blocks, int totalBlocks);

    void onCompleted(Download download);

    void onPaused(Download download);

    /** The download, the estimated ms left (-1 if unknown) and bytes per second. */
    void onProgress(Download download, long etaMillis, long bytesPerSecond);

    void onResumed(Download download);

    void onCancelled(Download download);

    void onRemoved(Download download);

    void onBlockUpdated(Download download, DownloadBlock block, int totalBlocks);

    void onQueued(Download download, boolean waitingOnNetwork);

    void onDeleted(Download download);

    void onError(Download download, DownloadError error, Throwable throwable);
}
