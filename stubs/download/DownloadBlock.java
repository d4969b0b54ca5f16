// Stand-in for the download library's download block (the downloader sends none).
package download;

public interface DownloadBlock {
}
