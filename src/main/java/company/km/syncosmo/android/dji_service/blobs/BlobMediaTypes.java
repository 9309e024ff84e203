/*
 * Maps DJI MediaFileType values to plain ints and classifies those ints as picture, panorama, RAW,
 * video or timelapse entry, so stored blobs can be checked without the enum.
 */
package company.km.syncosmo.android.dji_service.blobs;

import dji.sdk.keyvalue.value.camera.MediaFileType;

public class BlobMediaTypes {

    private BlobMediaTypes() {
    }

    public static int of(MediaFileType mediaFileType) {
        // A null type maps to UNKNOWN's value instead of throwing.
        MediaFileType type = mediaFileType == null ? MediaFileType.UNKNOWN : mediaFileType;

        return type.value();
    }

    public static boolean isPicture(int mediaFile) {
        // Pictures are JPEG, PANORAMA and DNG; any other value is neither a picture here nor a
        // video in isVideo.
        return mediaFile == MediaFileType.JPEG.value() || mediaFile == MediaFileType.PANORAMA.value() || mediaFile == MediaFileType.DNG.value();
    }

    public static boolean isPano(int mediaFileType) {
        return mediaFileType == MediaFileType.PANORAMA.value();
    }

    public static boolean isPano(MediaFileType mediaFileType) {
        return mediaFileType == MediaFileType.PANORAMA;
    }

    public static boolean isRAW(int mediaFile) {
        return mediaFile == MediaFileType.DNG.value();
    }

    public static boolean isVideo(int mediaFile) {
        return mediaFile == MediaFileType.MOV.value() || mediaFile == MediaFileType.MP4.value();
    }

    /**
     * Unlike of(), this overload throws NullPointerException for a null type.
     */
    public static boolean isVideo(MediaFileType mediaFileType) {
        return isVideo(mediaFileType.value());
    }

    public static int defaultType(boolean isVideo) {
        // Fallback int type when only the video/still distinction is known: MP4 for video, JPEG
        // otherwise.
        return (isVideo ? MediaFileType.MP4 : MediaFileType.JPEG).value();
    }

    /**
     * Timelapse entries are JPEG or DNG stills only; PANORAMA counts as a picture but not as an
     * entry.
     */
    public static boolean isTimeLapseEntry(int mediaFileType) {
        return mediaFileType == MediaFileType.JPEG.value() || mediaFileType == MediaFileType.DNG.value();
    }

    private enum EOldMediaType {
        JPEG(0),
        RAW_DNG(1),
        MOV(2),
        MP4(3),
        PANORAMA(4),
        SHALLOW_FOCUS(6),
        TIFF(5),
        SEQ(8),
        TIFF_SEQ(9),
        UNKNOWN(100);

        private final int _value;

        EOldMediaType(int value) {
            _value = value;
        }

        public int value() {
            return _value;
        }
    }
}
