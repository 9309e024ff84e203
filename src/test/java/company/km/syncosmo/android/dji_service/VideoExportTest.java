/*
 * Exports a card video through the app's ffmpeg-based path and inspects the result with ffprobe
 * and ffmpeg. ShadowFfprobeRetriever reads size and duration from the real file with ffprobe, so
 * the app sees the clip's actual dimensions and length. Each test connects to a card holding one
 * generated clip, runs an export, and checks the output under the file name it expects. That name
 * encodes the resolution and watermark position.
 */
package company.km.syncosmo.android.dji_service;

import static company.km.syncosmo.android.dji_service.DeviceTesting.connect;
import static company.km.syncosmo.android.dji_service.DeviceTesting.deviceBlobs;
import static company.km.syncosmo.android.dji_service.DeviceTesting.ffmpeg;
import static company.km.syncosmo.android.dji_service.DeviceTesting.video;
import static company.km.syncosmo.android.dji_service.MediaTesting.export;
import static company.km.syncosmo.android.dji_service.MediaTesting.probe;
import static company.km.syncosmo.android.dji_service.MediaTesting.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.graphics.Color;

import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.help_classes.MediaConfigsHolder.EPictureResolution;
import company.km.syncosmo.android.help_classes.MediaConfigsHolder.EWatermarkPosition;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/**
 * Video export through ffmpeg: scaled with the watermark, copied as it is, and failing with
 * ffmpeg.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowFfprobeRetriever.class)
public class VideoExportTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Also before: a test that ran earlier in this sandbox may have left the SDK initialized.
     */
    @Before
    @After
    public void disconnect() {
        DeviceTesting.disconnect();
    }

    /**
     * Output names follow the settings: _s4d, then WxH when scaled, then the watermark position's
     * value, so each test builds the exact name it expects.
     */
    private static File exported(Sync4Dji sync, String name) {
        return new File(StorageUtil.getExportDir(sync), name);
    }

    /**
     * 720p with the mark bottom left: 108x36 (15% of 720 wide), 36 px from the edges. Then the
     * same clip at its own size without a mark is copied byte for byte.
     */
    @Test
    public void exportsAVideoScaledAndWatermarkedOrAsItIs() throws Exception {
        File card = tmp.newFolder("card");
        File original = video(card, "DJI_0001.MP4", 2);
        Sync4Dji sync = connect(card);
        IMediaBlob blob = deviceBlobs(sync, 1).getAllItems().get(0);

        // 720p with the bottom-left mark; the 2 s clip must come out 1280x720 and last 2000 ms
        // within 100.
        assertEquals(200, run(sync, blob, 1 | 8, export(EPictureResolution.RESOLUTION_720P, EWatermarkPosition.BOTTOM_LEFT), null));
        File scaled = exported(sync, "DJI_0001_s4d_1280x720_" + EWatermarkPosition.BOTTOM_LEFT.getValue() + ".MP4");
        // Indexes 0 and 1 are compared with width and height, index 3 with the 2000 ms length.
        long[] probe = probe(scaled);
        assertEquals(1280, probe[0]);
        assertEquals(720, probe[1]);
        assertTrue(Math.abs(probe[3] - 2000) <= 100);
        File frame = ffmpeg(tmp.newFile("frame.png"), "-i", scaled.getPath(), "-frames:v", "1");
        // With the mark 108x36 at 36 px from the left and bottom edges, it spans x 36..144 and y
        // 648..684 of the 720-line frame; (90, 666) is its middle, tested only for strong red and
        // low blue.
        int pixel = BitmapFactory.decodeFile(frame.getPath()).getPixel(90, 666);
        assertTrue(Color.red(pixel) > 200 && Color.blue(pixel) < 80);

        // Original size without a mark must give a byte-identical copy named with just _s4d.
        assertEquals(200, run(sync, blob, 8, export(EPictureResolution.RESOLUTION_ORIGINAL, EWatermarkPosition.NONE), null));
        assertArrayEquals(Files.readAllBytes(original.toPath()), Files.readAllBytes(exported(sync, "DJI_0001_s4d.MP4").toPath()));
    }

    /**
     * ffmpeg refuses to encode an odd frame width, after it has made the (empty) output file.
     */
    @Test
    public void ffmpegFailingFailsTheExport() throws Exception {
        File card = tmp.newFolder("card");
        // A 161x121 yuv444p clip, so both frame dimensions are odd.
        ffmpeg(new File(card, "DJI_0002.MP4"), "-f", "lavfi", "-i", "testsrc=duration=1:size=161x121:rate=30",
                "-c:v", "libx264", "-pix_fmt", "yuv444p");
        Sync4Dji sync = connect(card);
        IMediaBlob blob = deviceBlobs(sync, 1).getAllItems().get(0);

        // The export reports 400, and its output file, which ffmpeg created before failing, no
        // longer exists.
        assertEquals(400, run(sync, blob, 1 | 8, export(EPictureResolution.RESOLUTION_ORIGINAL, EWatermarkPosition.TOP_RIGHT), null));
        assertTrue(!exported(sync, "DJI_0002_s4d_" + EWatermarkPosition.TOP_RIGHT.getValue() + ".MP4").exists());
    }
}
