// Stand-in for the download library: real HTTP downloads into files on a background thread,
// reported to the listeners on the main looper.
package download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class Downloader {
    public final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Downloader");
        thread.setDaemon(true);
        return thread;
    });

    public Downloader(Context context) {
        this.context = context;
    }

    public void addListener(DownloadListener listener) {
        listeners.add(listener);
    }

    /** Downloads url into filePath; downloads run one at a time in the order enqueued. */
    public void enqueue(String url, String filePath, String tag) {
        Download download = new Download(url, filePath, tag);
        report(l -> l.onQueued(download, false));
        executor.execute(() -> run(download));
    }

    private void run(Download download) {
        report(l -> l.onStarted(download, Collections.emptyList(), 1));
        File file = new File(download.filePath);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(download.url).openConnection();
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                fail(download, DownloadError.HTTP_ERROR, new IOException("HTTP " + code + " for " + download.url));
                return;
            }
            download.total = connection.getContentLengthLong();
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long start = System.currentTimeMillis();
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    download.downloaded += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 200) {
                        lastReport = now;
                        reportProgress(download, now - start);
                    }
                }
            }
            reportProgress(download, System.currentTimeMillis() - start);
            report(l -> l.onCompleted(download));
        } catch (IOException e) {
            file.delete();
            fail(download, DownloadError.IO_ERROR, e);
        } catch (RuntimeException e) {
            file.delete();
            fail(download, DownloadError.UNKNOWN, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void reportProgress(Download download, long elapsedMillis) {
        long bytesPerSecond = download.downloaded * 1000 / Math.max(1, elapsedMillis);
        long eta = download.total < 0 || bytesPerSecond == 0 ? -1
                : (download.total - download.downloaded) * 1000 / bytesPerSecond;
        report(l -> l.onProgress(download, eta, bytesPerSecond));
    }

    private void fail(Download download, DownloadError error, Throwable throwable) {
        report(l -> l.onError(download, error, throwable));
    }

    private void report(Consumer<DownloadListener> event) {
        handler.post(() -> {
            for (DownloadListener listener : listeners) {
                event.accept(listener);
            }
        });
    }
}
