// Stand-in for the task library's completion listener (in-app review flow).
package z7;

import tasks.ResultTask;

public interface a_2 {
    void b(ResultTask task);
}
