package app.watchface;

import asn.ark.miband5.PrimaryScreen;

import com.google.android.play.core.review.ReviewInfo;

/**
 * Requests the review flow only when task.e() is true.
 */
public final class ReviewCompleteListener implements z7.a_2 {
    public final PrimaryScreen screen;
    public final p2.t_2 reviewManager;

    @Override
    public final void b(z7.n_2 task) {
        p2.t_2 reviewManager = this.reviewManager;
        int initialSkip = PrimaryScreen.initialSkip;
        PrimaryScreen screen = this.screen;
        screen.getClass();
        // failures while launching the review flow are ignored
        try {
            if (task.e()) {
                // Casting the task result throws ClassCastException for any other type, which is
                // swallowed below.
                z7.n_2 flowTask = reviewManager.a(screen, (ReviewInfo) task.d());
                kb.b_2 listener = new kb.b_2();
                flowTask.getClass();
                z7.m_2 executor = z7.e_2.a;
                z7.f_2 completeListener = new z7.f_2<>(executor, listener);
                // The listener is registered before flowTask.b() is called.
                flowTask.b.a(completeListener);
                flowTask.b();
            }
        } catch (Exception e) {
        }
    }

    public ReviewCompleteListener(PrimaryScreen primaryScreen, p2.t_2 manager) {
        this.screen = primaryScreen;
        this.reviewManager = manager;
    }
}
