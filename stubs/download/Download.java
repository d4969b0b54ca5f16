// Stand-in for the download library's download record: url, target file, tag and byte counts.
package download;

public final class Download {
    public final String url;
    public final String filePath;
    public final String tag;
    /** Bytes written so far, and the expected total (-1 if the server did not say). */
    public volatile long downloaded;
    public volatile long total = -1;

    public Download(String url, String filePath, String tag) {
        this.url = url;
        this.filePath = filePath;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
