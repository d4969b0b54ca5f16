// Stand-in for the app's empty completion listener of the review flow: does nothing.
package kb;

import tasks.ResultTask;

public final class b_2 implements z7.a_2 {
    @Override
    public void b(ResultTask task) {
    }
}
