/*
 * Lets the band list's row-selection callbacks reach the watch face screen, which it keeps in a
 * public final field.
 */
package asn.ark.miband5;

/**
 * Hands the watch face screen to the rows of the band list, whose taps connect to a band.
 */
public final class SingleWatchFaceDeviceListener implements DeviceListAdapter.DeviceSelectListener {
    public final SingleWatchFaceActivity activity;

    public SingleWatchFaceDeviceListener(SingleWatchFaceActivity activity) {
        this.activity = activity;
    }
}
