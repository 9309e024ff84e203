package company.km.syncosmo.android.dji_service.extensions;

import java.io.File;

/**
 * A picture of a blob on disk: a small thumbnail (size 1) or a medium preview (size 2). An error
 * thumb has no file.
 */
public class ThumbFile {
    private static final int SIZE_SMALL = 1;
    private static final int SIZE_MEDIUM = 2;
    private static final ThumbFile ERROR = new ThumbFile(null, 0);

    private final File _file;
    private final int _size;

    private ThumbFile(File file, int size) {
        _file = file;
        _size = size;
    }

    public static ThumbFile thumb(File file, int size) {
        return new ThumbFile(file, size);
    }

    public static ThumbFile thumbMedium(File file) {
        return new ThumbFile(file, SIZE_MEDIUM);
    }

    public static ThumbFile thumbError() {
        return ERROR;
    }

    public File getFile() {
        return _file;
    }

    public String getName() {
        return _file == null ? null : _file.getName();
    }

    public boolean isSmall() {
        return _size == SIZE_SMALL;
    }

    public boolean isMedium() {
        return _size == SIZE_MEDIUM;
    }

    public boolean isError() {
        return _file == null;
    }
}
