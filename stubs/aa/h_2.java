// Stand-in for the download library's listener: the downloader reports v, s, o, then f or q.
package aa;

import java.util.List;

public interface h_2 {
    /** Added. */
    void d(a_2 download);

    /** Started: the download, its blocks (none here) and the block count. */
    void s(a_2 download, List<Object> blocks, int totalBlocks);

    /** Completed. */
    void f(a_2 download);

    /** Paused. */
    void m(a_2 download);

    /** Progress: the download, the estimated ms left (-1 if unknown) and bytes per second. */
    void o(a_2 download, long etaMillis, long bytesPerSecond);

    /** Resumed. */
    void n(a_2 download);

    /** Cancelled. */
    void p(a_2 download);

    /** Removed. */
    void r(a_2 download);

    /** A block was updated. */
    void c(ba.f_2 download, ja.c_2 block, int totalBlocks);

    /** Queued. */
    void v(a_2 download, boolean waitingOnNetwork);

    /** Deleted. */
    void x(a_2 download);

    /** Failed. */
    void q(a_2 download, c_2 error, Throwable throwable);
}
