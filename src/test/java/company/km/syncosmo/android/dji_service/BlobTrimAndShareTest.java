/*
 * Trims camera and phone videos and shares a photo through the blob context of a device connected
 * to a temporary card folder, then checks the output: trimmed clips by counting frames with the
 * ffprobe tool, the shared photo byte for byte. startTrim queues a trim and derives its output
 * file from the same bounds, and trim waits until that file shows up in the live library.
 */
package company.km.syncosmo.android.dji_service;

import static company.km.syncosmo.android.dji_service.DeviceTesting.connect;
import static company.km.syncosmo.android.dji_service.DeviceTesting.deviceBlobs;
import static company.km.syncosmo.android.dji_service.DeviceTesting.ffmpeg;
import static company.km.syncosmo.android.dji_service.DeviceTesting.jpeg;
import static company.km.syncosmo.android.dji_service.DeviceTesting.soon;
import static company.km.syncosmo.android.dji_service.DeviceTesting.until;
import static company.km.syncosmo.android.dji_service.DeviceTesting.video;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import company.km.syncosmo.android.data_access_layer.OperationExportSettings;
import company.km.syncosmo.android.data_access_layer.OperationTrimSettings;
import company.km.syncosmo.android.data_access_layer.WatermarkInfo;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.blobs.trim_video.BlobDataVideoTrim;
import company.km.syncosmo.android.dji_service.blobs.trim_video.VideoTrimBuilder;
import company.km.syncosmo.android.dji_service.extensions.ThumbFile;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.help_classes.MediaConfigsHolder;
import company.km.syncosmo.android.model.ProcessExportSettingsModel;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Trimming a video on the camera (fetching only what the kept range needs) and one on the phone,
 * and sharing a photo in the phone's library.
 */
@RunWith(RobolectricTestRunner.class)
public class BlobTrimAndShareTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        DeviceTesting.disconnect();
    }

    /**
     * Queues the trim of the video to the range; the file it makes.
     */
    private static File startTrim(Sync4Dji sync, IMediaBlob video, long start, long end) {
        // Bounds are milliseconds: 1000 to 3000 keeps 2 s, which is 60 frames at the 30 frames per
        // second of the clip in the pause test.
        BlobDataVideoTrim range = new BlobDataVideoTrim();
        range.StartTime = start;
        range.EndTime = end;
        // processBlobs runs from editVideoTrim's callback, once the edit has been handed over,
        // with the mask 64 and no export settings.
        sync.getBlobContext().editVideoTrim(video, range, () ->
                sync.getBlobContext().processBlobs(Collections.singletonList(video), 64, null, null));
        // The output name comes from OperationTrimSettings with the same bounds and other fields
        // at their defaults, so it has to match what the trim writes.
        OperationTrimSettings settings = new OperationTrimSettings();
        settings.Start = start;
        settings.End = end;
        return StorageUtil.getDataFile(sync, VideoTrimBuilder.getFileIdentifier(video, settings));
    }

    private static File trim(Sync4Dji sync, IMediaBlob video, long start, long end) throws Exception {
        File trimmed = startTrim(sync, video, start, end);
        // Done when the library lists a blob with the output file's name, not merely when the file
        // exists.
        until(() -> inLibrary(sync, trimmed));
        return trimmed;
    }

    private static boolean inLibrary(Sync4Dji sync, File file) {
        // A null library value means it has not been loaded yet and counts as not there.
        return sync.getLiveLibraryBlobs().getValue() != null && sync.getLiveLibraryBlobs().getValue().getBlob(file.getName()) != null;
    }

    /**
     * The video frames the clip holds, as ffprobe counts them.
     */
    private static int probe(File file) throws Exception {
        // -count_frames decodes the first video stream rather than reading a stored count; ffprobe
        // has to be on the PATH.
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-count_frames", "-select_streams", "v:0",
                "-show_entries", "stream=nb_read_frames", "-of", "csv=p=0", file.getPath()).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.US_ASCII).trim();
        assertEquals(0, process.waitFor());
        return Integer.parseInt(out);
    }

    @Test
    public void trimsACameraVideoAndALocalOne() throws Exception {
        File card = tmp.newFolder("card");
        video(card, "DJI_0001.MP4", 4);
        Sync4Dji sync = connect(card);
        IMediaBlob onCamera = deviceBlobs(sync, 1).getAllItems().get(0);

        File remote = trim(sync, onCamera, 1000, 3000);
        // Two seconds at 30 frames per second is 60 frames; the check allows one frame either way.
        assertTrue(Math.abs(probe(remote) - 60) <= 1);
        assertTrue(!onCamera.isLocal());

        sync.getBlobContext().download(Collections.singletonList(onCamera));
        until(onCamera::isLocal);
        // The same video trimmed from its phone copy: 2000 to 3000 keeps 1 s, 30 frames.
        File local = trim(sync, onCamera, 2000, 3000);
        assertTrue(Math.abs(probe(local) - 30) <= 1);
    }

    /**
     * A preview asked for while the kept range of a camera video is fetched (a constant 40 Mbit/s
     * clip, so that takes a while) pauses the trim, which then goes on and keeps the whole range.
     */
    @Test
    public void aPreviewDuringARemoteTrimPausesIt() throws Exception {
        File card = tmp.newFolder("card");
        // x264 at a constant 40 Mbit/s, a keyframe every 30 frames and no B-frames, so the 2 s
        // range is large and takes a while to arrive.
        ffmpeg(new File(card, "DJI_0001.MP4"), "-f", "lavfi", "-i", "testsrc=duration=4:size=160x120:rate=30", "-c:v", "libx264",
                "-bf", "0", "-g", "30", "-b:v", "40M", "-minrate", "40M", "-maxrate", "40M", "-bufsize", "4M", "-x264-params", "nal-hrd=cbr");
        Sync4Dji sync = connect(card);
        IMediaBlob onCamera = deviceBlobs(sync, 1).getAllItems().get(0);
        File trimmed = startTrim(sync, onCamera, 1000, 3000);
        // The trim's working folder, named after the blob's file identifier plus _trim, which
        // holds the boxes file and the range file.
        File work = new File(StorageUtil.getExportDir(sync), onCamera.getFileIdentifier() + "_trim");
        File range = new File(work, FilenameUtils.getBaseName(trimmed.getName()));
        // Once the boxes are kept in movie_atoms.dat, the range's file is cut to the kept data's
        // start (it held the whole file while the boxes were read) and grows as the range comes.
        soon(() -> new File(work, "movie_atoms.dat").exists() && range.exists() && range.length() < onCamera.size());
        AtomicReference<ThumbFile> preview = new AtomicReference<>();
        // Asked while the range file is still growing; the preview has to arrive before the trim
        // is waited for.
        sync.getBlobContext().fetchPreview(onCamera, preview::set);
        soon(() -> preview.get() != null);

        until(() -> inLibrary(sync, trimmed));
        // Still 60 frames: after the pause the trim went on and kept the whole 1000 to 3000 range.
        assertTrue(Math.abs(probe(trimmed) - 60) <= 1);
    }

    /**
     * Download, export (kept as it is) and share in library leave a copy in the phone's Pictures.
     */
    @Test
    public void sharesAPhotoInTheLibrary() throws Exception {
        File card = tmp.newFolder("card");
        File photo = jpeg(card, "DJI_0001.JPG", "red");
        Sync4Dji sync = connect(card);
        IMediaBlob blob = deviceBlobs(sync, 1).getAllItems().get(0);
        OperationExportSettings export = new OperationExportSettings();
        // Original resolution and no watermark of either kind, so the shared file can equal the
        // card's photo byte for byte.
        export.Resolution = MediaConfigsHolder.EPictureResolution.RESOLUTION_ORIGINAL;
        export.Watermark = new WatermarkInfo();
        export.Watermark.WatermarkPosition = MediaConfigsHolder.EWatermarkPosition.NONE;
        export.Watermark.PanoWatermarkPosition = MediaConfigsHolder.EPanoWatermarkPosition.NONE;

        // A single processBlobs call with a combined mask and the export settings runs the whole
        // chain; no callback is given.
        sync.getBlobContext().processBlobs(Collections.singletonList(blob), 1 | 8 | 32,
                new ProcessExportSettingsModel(export, null), null);
        File library = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Sync for DJI");
        until(() -> library.isDirectory() && !FileUtils.listFiles(library, null, true).isEmpty());
        Collection<File> shared = FileUtils.listFiles(library, null, true);
        // A file can be listed before it is fully written, so the size is awaited before the bytes
        // are compared.
        until(() -> shared.iterator().next().length() == photo.length());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(shared.iterator().next().toPath()));
    }
}
