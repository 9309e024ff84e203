package company.km.syncosmo.android.help_classes;

/**
 * The export options of photos and videos: output resolution and where the watermark goes.
 */
public final class MediaConfigsHolder {

    private MediaConfigsHolder() {
    }

    /**
     * The output size of an exported video. RESOLUTION_ORIGINAL keeps the source size (its width
     * and height are 0).
     */
    public enum EPictureResolution {
        RESOLUTION_ORIGINAL(0, 0),
        RESOLUTION_1080P(1920, 1080),
        RESOLUTION_720P(1280, 720);

        public final int width;
        public final int height;

        EPictureResolution(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * The corner of a photo or video that the watermark goes into. The value is used in export
     * file names.
     */
    public enum EWatermarkPosition {
        NONE(0),
        TOP_LEFT(1),
        TOP_RIGHT(2),
        BOTTOM_LEFT(3),
        BOTTOM_RIGHT(4);

        private final int _value;

        EWatermarkPosition(int value) {
            _value = value;
        }

        public int getValue() {
            return _value;
        }
    }

    /**
     * The watermark strips of a 360 panorama. TOP and TOP_BOTTOM put the top strip at the top edge
     * (and the bottom strip, on a full panorama, at the bottom edge); BOTTOM swaps them.
     */
    public enum EPanoWatermarkPosition {
        NONE(0),
        TOP(1),
        BOTTOM(2),
        TOP_BOTTOM(3);

        private final int _value;

        EPanoWatermarkPosition(int value) {
            _value = value;
        }

        public int getValue() {
            return _value;
        }
    }

    /**
     * The diagonally opposite corner: TOP_LEFT and BOTTOM_RIGHT swap, as do TOP_RIGHT and
     * BOTTOM_LEFT. NONE stays NONE.
     */
    public static EWatermarkPosition watermarkOppositePosition(EWatermarkPosition position) {
        switch (position) {
            case TOP_LEFT:
                return EWatermarkPosition.BOTTOM_RIGHT;
            case TOP_RIGHT:
                return EWatermarkPosition.BOTTOM_LEFT;
            case BOTTOM_LEFT:
                return EWatermarkPosition.TOP_RIGHT;
            case BOTTOM_RIGHT:
                return EWatermarkPosition.TOP_LEFT;
            default:
                return EWatermarkPosition.NONE;
        }
    }
}
