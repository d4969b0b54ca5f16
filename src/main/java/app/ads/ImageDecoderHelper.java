package app.ads;

import android.graphics.ImageDecoder;

/**
 * A helper class for setting options on an {@link ImageDecoder}.
 */
public final class ImageDecoderHelper {
    /**
     * Used to set the memory size policy of {@code decoder} to minimum memory.
     */
    public static void setMemorySizePolicy(ImageDecoder decoder) {
        // ImageDecoder exists only from API 28.
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }
}
