// Stand-in for the task library's executors: mainThread posts to the main looper.
package tasks;

import android.os.Handler;
import android.os.Looper;

public final class CallbackExecutors {
    public static final CallbackExecutor mainThread = command -> new Handler(Looper.getMainLooper()).post(command);

    private CallbackExecutors() {
    }
}
