// Stand-in for the ad SDK's request configuration: holds the test device ids, nothing else.
package adsdk;

import java.util.ArrayList;
import java.util.List;

public final class RequestSettings {
    public final List<String> testDeviceIds;

    public RequestSettings(ArrayList<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
