/*
 * Helpers for tests that need photos on the phone or the outcome of a processing operation. Photos
 * are made and videos measured with the ffmpeg and ffprobe command-line tools, so both must be on
 * the path. Library rows get their JPEG written into the app's data folder before they are
 * inserted. Running an operation needs a connected Sync4Dji: it queues one blob through the blob
 * context, then polls the operations table by group id until that group's Completed value is
 * final.
 */
package company.km.syncosmo.android.dji_service;

import static company.km.syncosmo.android.dji_service.DeviceTesting.ffmpeg;
import static company.km.syncosmo.android.dji_service.DeviceTesting.until;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import company.km.syncosmo.android.data_access_layer.EntityBlob;
import company.km.syncosmo.android.data_access_layer.OperationExportSettings;
import company.km.syncosmo.android.data_access_layer.WatermarkInfo;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.blobs.timelapse.BlobDataHyperLapse;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.help_classes.MediaConfigsHolder.EPanoWatermarkPosition;
import company.km.syncosmo.android.help_classes.MediaConfigsHolder.EPictureResolution;
import company.km.syncosmo.android.help_classes.MediaConfigsHolder.EWatermarkPosition;
import company.km.syncosmo.android.model.ProcessExportSettingsModel;

import dji.sdk.keyvalue.value.camera.CameraPanoType;
import dji.sdk.keyvalue.value.camera.MediaFileType;
import dji.sdk.keyvalue.value.camera.MediaPhotoType;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * What the media tests share: photos made with ffmpeg, photos already on the phone, running a
 * blob operation to its end, and ffprobe's view of a video.
 */
final class MediaTesting {
    private MediaTesting() {
    }

    static File photo(File file, int width, int height, String color) throws Exception {
        // The mjpeg muxer is forced, so the output is a single JPEG frame whatever extension the
        // file name has.
        return ffmpeg(file, "-f", "lavfi", "-i", "color=c=" + color + ":s=" + width + "x" + height, "-frames:v", "1", "-f", "mjpeg");
    }

    /**
     * A photo row of the phone's library, its file in the data folder (written before the app
     * lists its library). Interval frames share the device and take the given time.
     */
    static EntityBlob localPhoto(String id, long time, int width, int height) throws Exception {
        EntityBlob entity = new EntityBlob();
        entity.Identifier = id;
        entity.FileName = id;
        entity.FileAlias = id + ".JPG";
        entity.CreationDate = time;
        entity.DeviceId = "phone";
        entity.DeviceName = "Phone";
        entity.LocalFlag = 1;
        entity.FileState = 1;
        entity.Type = 1;
        entity.OriginalIdentifier = id;
        entity.MediaType = MediaFileType.JPEG.value();
        entity.PanoramaMode = CameraPanoType.UNKNOWN.value();
        entity.ShootPhotoMode = MediaPhotoType.NORMAL.value();
        entity.QuickShotVideoType = 65535;
        // The file goes where the app looks up data by identifier; a width of 0 or less writes
        // nothing, leaving no file and FileSize at its default.
        File file = StorageUtil.getDataFile(RuntimeEnvironment.getApplication(), id);
        if (width > 0)
            entity.FileSize = photo(file, width, height, "gray").length();
        return entity;
    }

    /**
     * Builds export settings with the given resolution and watermark position and no panorama
     * watermark, for run or a ProcessExportSettingsModel.
     */
    static OperationExportSettings export(EPictureResolution resolution, EWatermarkPosition position) {
        OperationExportSettings export = new OperationExportSettings();
        export.Resolution = resolution;
        export.Watermark = new WatermarkInfo();
        export.Watermark.WatermarkPosition = position;
        export.Watermark.PanoWatermarkPosition = EPanoWatermarkPosition.NONE;
        return export;
    }

    /**
     * Queues the operation and waits for its end: 200 when all its actions are done, 400 when it
     * failed.
     */
    static int run(Sync4Dji sync, IMediaBlob blob, int flags, OperationExportSettings export, BlobDataHyperLapse lapse) throws Exception {
        AtomicReference<String> group = new AtomicReference<>();
        AtomicInteger result = new AtomicInteger();
        // The callback's result carries the group id that the poll needs; until it has arrived,
        // the condition below stays false.
        sync.getBlobContext().processBlobs(Collections.singletonList(blob), flags, new ProcessExportSettingsModel(export, lapse),
                done -> group.set(done.getGroupId()));
        until(() -> {
            if (group.get() == null) return false;
            try (Cursor cursor = sync.getBlobService().getRepository().getReadableDatabase()
                    .rawQuery("SELECT Completed FROM operations WHERE GroupId = ?", new String[]{group.get()})) {
                // A group with no row yet reads as 0, which is not final, so the loop keeps
                // waiting; if neither 200 nor 400 ever appears, until fails after its 30 s.
                result.set(cursor.moveToFirst() ? cursor.getInt(0) : 0);
            }
            return result.get() == 200 || result.get() == 400;
        });
        return result.get();
    }

    /**
     * width, height, frames and duration (ms) of the file's video, as ffprobe counts them.
     */
    static long[] probe(File file) throws Exception {
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-count_frames", "-select_streams", "v:0",
                "-show_entries", "stream=width,height,nb_read_frames:format=duration", "-of", "csv=p=0", file.getPath()).start();
        // Splitting on whitespace or commas flattens ffprobe's stream line and format line into
        // one array of width, height, frame count and duration, e.g. "640,480,5" and "0.500000"
        // give four fields.
        String[] out = new String(process.getInputStream().readAllBytes(), StandardCharsets.US_ASCII).trim().split("\\s+|,");
        // The output is read to its end before waitFor, so ffprobe can't stall on a full pipe.
        assertEquals(0, process.waitFor());
        // ffprobe gives the duration in seconds as a decimal, rounded here to whole milliseconds:
        // 0.5 becomes 500.
        return new long[]{Long.parseLong(out[0]), Long.parseLong(out[1]), Long.parseLong(out[2]), Math.round(Double.parseDouble(out[3]) * 1000)};
    }
}
