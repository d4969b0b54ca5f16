// Stand-in for the download library's download block (the downloader sends none).
package ja;

public interface c_2 {
}
