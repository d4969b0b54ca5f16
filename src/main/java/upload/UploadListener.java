/*
 * One callback per finished upload; a failure carries an error code and message.
 */
package upload;

import band.ScannedBand;

/**
 * The outcome of a whole watch-face upload.
 */
public interface UploadListener {
    void onUploadSuccess(ScannedBand band);

    void onUploadFailed(int errorCode, ScannedBand band, String errorMessage);
}
