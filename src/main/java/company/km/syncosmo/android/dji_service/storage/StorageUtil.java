package company.km.syncosmo.android.dji_service.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.gson.Gson;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.Sync4Dji;
import company.km.syncosmo.android.dji_service.blobs.IBlobOperation;
import company.km.syncosmo.android.dji_service.blobs.timelapse.BlobDataHyperLapse;
import company.km.syncosmo.android.log.LogWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * Where the app keeps its files, under the app's own files dir: "data" holds the media copied to
 * the phone (one file per blob, named by its file identifier), "export" the partial downloads and
 * the exported files, "thumbs" the thumbnails and previews, "watermarks" the user's marks and
 * "dji" the device's cache.
 */
public class StorageUtil {
    private static final int BUFFER_SIZE = 64 * 1024;
    private static final String PROPERTY_APP_IS_USED = "app_is_used";

    private StorageUtil() {
    }

    private static File dir(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        return dir;
    }

    public static File getDataDir(Context context) {
        return dir(context, "data");
    }

    public static File getDataDir(ISync4DjiContext context) {
        return getDataDir(context.getApplicationContext());
    }

    public static File getDataFile(Context context, String identifier) {
        return new File(getDataDir(context), identifier);
    }

    public static File getDataFile(ISync4DjiContext context, String identifier) {
        return getDataFile(context.getApplicationContext(), identifier);
    }

    public static File getExportDir(Context context) {
        return dir(context, "export");
    }

    public static File getExportDir(ISync4DjiContext context) {
        return getExportDir(context.getApplicationContext());
    }

    /**
     * The file the operation exports to, named by its export name.
     */
    public static File getExportFile(Context context, IBlobOperation operation) {
        return new File(getExportDir(context), operation.getExportName());
    }

    public static File getExportFile(ISync4DjiContext context, IBlobOperation operation) {
        return getExportFile(context.getApplicationContext(), operation);
    }

    public static File getThumbDir(ISync4DjiContext context) {
        return dir(context.getApplicationContext(), "thumbs");
    }

    public static File getDjiCacheDir(ISync4DjiContext context) {
        return dir(context.getApplicationContext(), "dji");
    }

    public static File getWatermarksDir(Context context) {
        return dir(context, "watermarks");
    }

    /**
     * Null when no name is given.
     */
    public static File getWatermarksFile(ISync4DjiContext context, String name) {
        return name == null || name.isEmpty() ? null : new File(getWatermarksDir(context.getApplicationContext()), name);
    }

    /**
     * Copies src over dst, telling (total, copied) bytes as it goes.
     */
    public static void copyFile(File src, File dst, Functions.IAction2<Long, Long> progress) throws IOException {
        long total = src.length(), copied = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        try (InputStream in = FileUtils.openInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
                copied += read;
                if (progress != null) progress.run(total, copied);
            }
        }
    }

    /**
     * Copies the file into the dir under its own name; null when that fails.
     */
    public static File copyFileToDir(File src, File dir) {
        try {
            File dst = new File(dir, src.getName());
            if (!src.getCanonicalPath().equals(dst.getCanonicalPath())) {
                FileUtils.copyFile(src, dst);
            }
            return dst;
        } catch (Exception e) {
            LogWriter.e(e);
            return null;
        }
    }

    /**
     * False when the copy fails; a partial copy is deleted.
     */
    public static boolean copyFileFromUri(Context context, Uri uri, File dst) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            FileUtils.copyInputStreamToFile(in, dst);
            return true;
        } catch (Exception e) {
            LogWriter.e(e);
            FileUtils.deleteQuietly(dst);
            return false;
        }
    }

    /**
     * Moves src over dst; false when that fails.
     */
    public static boolean moveFile(File src, File dst) {
        try {
            FileUtils.deleteQuietly(dst);
            FileUtils.moveFile(src, dst);
            return true;
        } catch (Exception e) {
            LogWriter.e(e);
            return false;
        }
    }

    /**
     * Writes the bitmap as a JPEG (quality 95), recycling it after when asked.
     */
    public static void saveFile(File file, Bitmap bitmap, boolean recycle) {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            LogWriter.e(e);
        } finally {
            if (recycle) bitmap.recycle();
        }
    }

    /**
     * Cuts or extends (with zeros) the file to the size, creating it if needed.
     */
    public static void truncate(File file, long size) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(size);
        }
    }

    /**
     * A name that stands for the hyperlapse settings, the same for the same settings.
     */
    public static String hyperlapseIdentifier(BlobDataHyperLapse settings) {
        String json = new Gson().toJson(settings);
        return String.format(Locale.US, "hyperlapse_%08x.mp4", json.hashCode());
    }

    public static Uri uriFromFile(Context context, File file) {
        return Uri.fromFile(file);
    }

    /**
     * Bytes held by the caches: partial downloads, exports, thumbnails and the device cache.
     */
    public static long getCacheSize(Sync4Dji context) {
        long size = 0;
        for (String name : new String[]{"export", "thumbs", "dji"}) {
            size += FileUtils.sizeOfDirectory(dir(context.getApplicationContext(), name));
        }
        return size;
    }

    /**
     * Deletes what the caches hold.
     */
    public static boolean clearCache(Context context) {
        boolean result = true;
        for (String name : new String[]{"export", "thumbs", "dji"}) {
            try {
                FileUtils.cleanDirectory(dir(context, name));
            } catch (Exception e) {
                LogWriter.e(e);
                result = false;
            }
        }
        return result;
    }

    public static String getSizeString(long size) {
        return FileUtils.byteCountToDisplaySize(size);
    }

    /**
     * The text of a file the app saved; null when there is none.
     */
    public static String getDataFromFile(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        try {
            return file.exists() ? FileUtils.readFileToString(file, StandardCharsets.UTF_8) : null;
        } catch (Exception e) {
            LogWriter.e(e);
            return null;
        }
    }

    public static void saveDataToFile(Context context, String data, String name) throws IOException {
        FileUtils.writeStringToFile(new File(context.getFilesDir(), name), data, StandardCharsets.UTF_8);
    }

    /**
     * The text of a bundled asset; null when there is none.
     */
    public static String getDataFromAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return IOUtils.toString(in, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogWriter.e(e);
            return null;
        }
    }

    /**
     * Records whether the app has been used (1) or is reset (0).
     */
    public static void setPropertyAppIsUsed(Context context, int value) {
        try {
            saveDataToFile(context, String.valueOf(value), PROPERTY_APP_IS_USED);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }
}
