/*
 * Detail screen for one watch face. onCreate fills the preview, the details and the tag chips from
 * the WatchFace in the intent, then wires the buttons. download fetches the bin, infos and preview
 * files through Downloader into paths that faceFile computes, and install later reads the bin back
 * from that same path. For the band, initBluetooth must run before scanning. The connection then
 * reports to bandTarget, which writes syncData to start the sync chain and sends any failure to
 * failConnection.
 */
package asn.ark.miband5;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import ads.AdManager;
import analytics.Analytics;
import app.watchface.DownloadCallback;
import app.watchface.TagAdapter;
import app.watchface.WatchFace;
import app.watchface.WatchFaceSetupTask;
import app.watchface.WatchSyncStepOneCallback;
import band.BandManager;
import band.ScannedBand;
import base.BaseActivity;
import callback.BandTarget;
import config.AppUrls;
import download.Downloader;

/**
 * One watch face: its preview, data and tags, the download of its files and the install on the band.
 */
public class SingleWatchFaceActivity extends BaseActivity {
    /**
     * The Bluetooth scan, Bluetooth connect and fine-location permissions, kept together in one
     * array.
     */
    public static final String[] bluetoothPermissions = {Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION};

    public WatchFace watchFace;
    /**
     * The whole bin file, read by install; it keeps its previous value when that read fails.
     */
    public byte[] watchFaceFile;
    public byte[] uploadHeader;
    /**
     * Written to the band by onConnected, so it has to be ready before a connection is made.
     */
    public byte[] syncData;
    public Integer pendingCount;
    /** Added to the server's download count when an install starts. */
    public int randomCount;
    public AdManager adManager;
    public Analytics analytics;

    public BottomSheetDialog downloadSheet;
    public TextView downloadTextView;
    public View gotoFitButton;
    public View youtubeInstallButton;
    public LottieAnimationView lottieView;
    public View progressView;
    public ProgressBar progressBar;
    public TextView statusText;

    public BottomSheetDialog deviceSheet;
    public View deviceSheetView;
    public BandManager bluetoothManager;
    /**
     * Shared with the device list adapter and refreshed in place by scanConnectedDevices.
     */
    public ArrayList<ScannedBand> scannedDevices = new ArrayList<>();
    public ScannedBand selectedBand;
    /**
     * Set by bandTarget's onConnected.
     */
    public ScannedBand connectedDevice;

    /** Reports the connection to the chosen band; once connected, the sync starts. */
    public final BandTarget bandTarget = new BandTarget() {
        @Override
        public void onStart(boolean started, String info, ScannedBand band) {
            // A start that did not begin is treated like a connection failure.
            if (!started) {
                failConnection();
            }
        }

        @Override
        public void onConnected(ScannedBand band) {
            connectedDevice = band;
            // The first write goes to a fixed service and characteristic on the band;
            // WatchSyncStepOneCallback carries the sync on from its result.
            bluetoothManager.write(band, "0000fee0-0000-1000-8000-00805f9b34fb", "00000003-0000-3512-2118-0009af100700",
                    syncData, new WatchSyncStepOneCallback(SingleWatchFaceActivity.this));
        }

        // A disconnect is ignored here; only start and failure reports end the attempt.
        @Override
        public void onDisconnected(String info, int status, ScannedBand band) {
        }

        @Override
        public void onFailure(int code, String info, ScannedBand band) {
            failConnection();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_watch_face);
        // Precondition: the intent carries a WatchFace under "object". Without it, the lines that
        // follow fail on a null reference.
        watchFace = (WatchFace) getIntent().getSerializableExtra("object");
        // nextInt(3) gives 0 to 2, so the count is 1, 2 or 3.
        randomCount = new Random().nextInt(3) + 1;
        // AdManager starts preloading its interstitial here unless ads were removed.
        adManager = new AdManager(this);
        analytics = new Analytics(this);

        Glide.with(this).load(AppUrls.baseUrl + "/animated/" + watchFace.animatedFileName)
                .thumbnail(Glide.with(this).load(R.drawable.loadgif)).into((ImageView) findViewById(R.id.singlePreview));
        ((TextView) findViewById(R.id.singleLanguage)).setText(watchFace.language);
        ((TextView) findViewById(R.id.singleDownloads)).setText(String.valueOf(watchFace.downloads));
        ((TextView) findViewById(R.id.singleSize)).setText(watchFace.fileSize + " KB");
        ((TextView) findViewById(R.id.singleDate)).setText(watchFace.dateAdded);

        // Maps a face's tag keys to string resources for TagAdapter; a key that is missing here
        // has no entry in the map.
        HashMap<String, Integer> tagNames = new HashMap<>();
        tagNames.put("Animation", R.string.animation);
        tagNames.put("Battery", R.string.battery);
        tagNames.put("Calories", R.string.calories);
        tagNames.put("Date", R.string.dateFirstCap);
        tagNames.put("Distance", R.string.distance);
        tagNames.put("Pulse", R.string.pulse);
        tagNames.put("Steps", R.string.steps);
        tagNames.put("Weather", R.string.weather);
        tagNames.put("Analog", R.string.analog);
        tagNames.put("Digital", R.string.digital);
        RecyclerView tagsRecycler = findViewById(R.id.singleTagsRecycler);
        tagsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A face without tags gets an empty list instead of null.
        tagsRecycler.setAdapter(new TagAdapter(this, watchFace.tagList == null ? new ArrayList() : watchFace.tagList, tagNames));

        View sheetView = LayoutInflater.from(this).inflate(R.layout.bottomsheet_download, null);
        downloadSheet = new BottomSheetDialog(this);
        downloadSheet.setContentView(sheetView);
        downloadTextView = sheetView.findViewById(R.id.downloadTextView);
        gotoFitButton = sheetView.findViewById(R.id.gotoFitButton);
        youtubeInstallButton = sheetView.findViewById(R.id.youtubeInstallButton);
        lottieView = sheetView.findViewById(R.id.lottieView);
        progressView = sheetView.findViewById(R.id.progressView);
        progressBar = sheetView.findViewById(R.id.progressBar);
        statusText = sheetView.findViewById(R.id.statusText);
        deviceSheet = new BottomSheetDialog(this);
        // setupDeviceList looks up its recycler in this view, so it depends on this inflation.
        deviceSheetView = LayoutInflater.from(this).inflate(R.layout.bottomsheet_devices, null);

        findViewById(R.id.downloadButton).setOnClickListener(v -> download());
        gotoFitButton.setOnClickListener(v -> install());
        youtubeInstallButton.setOnClickListener(v -> openTutorial());
    }

    /** Shows the download sheet and fetches the face's three files into the app's files. */
    public void download() {
        // Not cancelable, so the sheet stays up while the three downloads run.
        downloadSheet.setCancelable(false);
        downloadSheet.show();
        Downloader downloader = new Downloader(this);
        // One DownloadCallback receives the events of all three downloads; each enqueue carries a
        // tag, bin, infos or preview, next to its URL and path.
        downloader.addListener(new DownloadCallback(this));
        // bin and infos share fileName but land in different folders, as faceFile computes.
        downloader.enqueue(AppUrls.baseUrl + "/bin/" + watchFace.fileName, faceFile("bin").getPath(), "bin");
        downloader.enqueue(AppUrls.baseUrl + "/infos/" + watchFace.fileName, faceFile("infos").getPath(), "infos");
        downloader.enqueue(AppUrls.baseUrl + "/preview/" + watchFace.previewFileName, faceFile("preview").getPath(), "preview");
    }

    public File faceFile(String tag) {
        // For example, tag bin with fileName f gives filesDir/bin/f; only the preview tag uses
        // previewFileName.
        return new File(getFilesDir(), tag + "/" + ("preview".equals(tag) ? watchFace.previewFileName : watchFace.fileName));
    }

    /** Reads the downloaded bin and prepares the band install. */
    public void install() {
        try {
            // Reads the whole file into memory. A missing or unreadable file shows the download
            // error toast and stops before any setup.
            watchFaceFile = Files.readAllBytes(faceFile("bin").toPath());
        } catch (IOException e) {
            Toast.makeText(this, R.string.error_occurred_while_downloading_bin, Toast.LENGTH_SHORT).show();
            return;
        }
        runOnUiThread(new WatchFaceSetupTask(this));
    }

    /** The tutorial link that the help sheet opens too. */
    public void openTutorial() {
        try {
            // Without a browser or other handler for the link, a toast is shown instead of the
            // activity failing to start.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUrls.linkBand5)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.unable_to_find_browser, Toast.LENGTH_LONG).show();
        }
    }

    public void initBluetooth() {
        // Must run before scanConnectedDevices and any connection, since both use
        // bluetoothManager.
        bluetoothManager = BandManager.getInstance();
        bluetoothManager.init(getApplication());
    }

    /** Lists the bands that are connected to the phone. */
    public void scanConnectedDevices() {
        scannedDevices.clear();
        // Clearing and then adding keeps the same list object, so an adapter built on it sees the
        // new contents once it is notified.
        scannedDevices.addAll(bluetoothManager.scanner.connectedBands());
    }

    public void setupDeviceList() {
        RecyclerView devices = deviceSheetView.findViewById(R.id.devicesRecycler);
        devices.setLayoutManager(new LinearLayoutManager(this));
        devices.setAdapter(new DeviceListAdapter(this, scannedDevices, new SingleWatchFaceDeviceListener(this)));
    }

    public void failConnection() {
        // Dismisses the download sheet, which download made non-cancelable, before the failure
        // toast.
        downloadSheet.dismiss();
        Toast.makeText(this, R.string.sync_failed, Toast.LENGTH_SHORT).show();
    }

    /** Little-endian, as the band reads lengths and checksums. */
    public static byte[] intToBytes(int value) {
        // Example: 0x01020304 gives bytes 04, 03, 02, 01. Each shift brings the next byte down,
        // and the cast keeps its low 8 bits.
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}
