// Stand-in for the download library's download type of block updates (the downloader sends none).
package ba;

public interface f_2 {
}
