package company.km.syncosmo.android.dji_service;

import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.nio.charset.StandardCharsets;

/**
 * Robolectric's MediaMetadataRetriever only knows what a test registers; this one reads a file's
 * video size and duration with ffprobe, as the device does from the file, and refuses a file that
 * is no video.
 */
@Implements(MediaMetadataRetriever.class)
public class ShadowFfprobeRetriever extends ShadowMediaMetadataRetriever {
    @Implementation
    @Override
    protected void setDataSource(String path) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                    "stream=width,height:format=duration", "-of", "default=nw=1", path).start();
            for (String line : new String(process.getInputStream().readAllBytes(), StandardCharsets.US_ASCII).split("\n")) {
                String[] pair = line.trim().split("=");
                if (pair[0].equals("width"))
                    addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, pair[1]);
                else if (pair[0].equals("height"))
                    addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, pair[1]);
                else if (pair[0].equals("duration"))
                    addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(Math.round(Double.parseDouble(pair[1]) * 1000)));
            }
            if (process.waitFor() != 0)
                throw new IllegalArgumentException("not a video: " + path);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        super.setDataSource(path);
    }
}
