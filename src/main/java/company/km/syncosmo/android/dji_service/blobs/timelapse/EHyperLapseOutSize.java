package company.km.syncosmo.android.dji_service.blobs.timelapse;

/**
 * Output frame sizes of a hyperlapse video. The stored value is "WxH".
 */
public enum EHyperLapseOutSize {
    SIZE_640_480(640, 480),
    SIZE_1280_720(1280, 720),
    SIZE_1920_1080(1920, 1080),
    SIZE_2704_1520(2704, 1520),
    SIZE_3840_2160(3840, 2160);

    /**
     * The size of a hyperlapse whose settings name none.
     */
    public static final EHyperLapseOutSize DEFAULT = SIZE_1920_1080;

    private final int _width;
    private final int _height;

    EHyperLapseOutSize(int width, int height) {
        _width = width;
        _height = height;
    }

    public int width() {
        return _width;
    }

    public int height() {
        return _height;
    }

    public String value() {
        return _width + "x" + _height;
    }

    /**
     * Matches "WxH"; null and unknown values give DEFAULT.
     */
    public static EHyperLapseOutSize find(String value) {
        for (EHyperLapseOutSize size : values()) {
            if (size.value().equals(value))
                return size;
        }
        return DEFAULT;
    }
}
