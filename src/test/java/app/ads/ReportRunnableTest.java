/*
 * Checks ReportRunnable by kind: 1 reports going to the background to a tracker's listeners, 2
 * loops sending a reporter's pings until interrupted, 3 runs a Function0. DeferredTask.asFuture is
 * checked alongside.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.internal.ads.cs;
import com.google.android.gms.internal.ads.fh;
import com.google.android.gms.internal.ads.ls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import kotlin.jvm.functions.Function0;

@RunWith(RobolectricTestRunner.class)
public class ReportRunnableTest {
    @Test
    public void backgroundIsReportedToTheListenersOnce() {
        fh tracker = new fh();
        tracker.q = true;
        tracker.r = true;
        List<Boolean> calls = new ArrayList<>();
        tracker.s.add(foreground -> {
            throw new IllegalStateException("listener failed");
        });
        tracker.s.add(calls::add);
        ReportRunnable went = new ReportRunnable(1, tracker);
        // The second run changes nothing: false reaches the second listener once, although the
        // first listener throws, and q ends false.
        went.run();
        went.run();
        assertFalse(tracker.q);
        assertEquals(List.of(false), calls);
    }

    @Test
    public void reportLoopSendsMergedPingsUntilInterrupted() throws Exception {
        cs reporter = new cs();
        // Base params v and e; the queued entry's e=load overrides e while v keeps its first
        // place, and the entry with an empty URL produces no log.
        reporter.b.put("v", "3");
        reporter.b.put("e", "base");
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("e", "load");
        reporter.a.add(new ls("", new LinkedHashMap<>()));
        reporter.a.add(new ls("https://example.test/csi", params));
        Thread loop = new Thread(new ReportRunnable(2, reporter));
        loop.start();
        // Poll until the loop has taken both entries, then interrupt it; the join has a timeout so
        // a stuck loop fails the test.
        while (!reporter.a.isEmpty()) {
            Thread.sleep(5);
        }
        loop.interrupt();
        loop.join(5000);
        assertFalse(loop.isAlive());
        assertEquals(List.of("https://example.test/csi?v=3&e=load"),
                ShadowLog.getLogsForTag("CsiReporter").stream().map(log -> log.msg).collect(Collectors.toList()));
    }

    @Test
    public void otherKindsRunTheirTask() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        new DeferredTask() {
            @Override
            public void execute() {
                runs.incrementAndGet();
            }
        }.asFuture().get(5, TimeUnit.SECONDS);
        // Kind 3 calls the function once, making two runs with the task above; a null result
        // throws NullPointerException.
        new ReportRunnable(3, (Function0<Integer>) runs::incrementAndGet).run();
        assertEquals(2, runs.get());
        assertThrows(NullPointerException.class, () -> new ReportRunnable(3, (Function0<Object>) () -> null).run());
    }
}
