// Stand-in for the Play in-app review service: the binding is null unless the Play Store app is
// installed, and no remote service is ever reached.
package reviewservice;

import android.content.Context;
import android.content.pm.PackageManager;

import servicelink.RemoteReviewService;
import servicelink.ServiceBinding;
import servicelink.ServiceLogger;

public final class ReviewService {
    public static ServiceLogger logger = new ServiceLogger("ReviewService");

    public final String packageName;
    public ServiceBinding<RemoteReviewService> binding;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            this.binding = new ServiceBinding<>();
        } catch (PackageManager.NameNotFoundException e) {
            this.binding = null;
        }
    }
}
