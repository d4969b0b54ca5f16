// Stand-in for the download library's error kinds.
package download;

public enum DownloadError {
    /** The server answered with a status other than 2xx. */
    HTTP_ERROR,
    /** Connecting, reading or writing the file failed. */
    IO_ERROR,
    UNKNOWN
}
