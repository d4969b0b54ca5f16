// Stand-in for the task library's callback executor type (in-app review flow).
package tasks;

import java.util.concurrent.Executor;

public interface CallbackExecutor extends Executor {
}
