package company.km.syncosmo.android.dji_service;

import static company.km.syncosmo.android.dji_service.DeviceTesting.connect;
import static company.km.syncosmo.android.dji_service.DeviceTesting.until;
import static company.km.syncosmo.android.dji_service.MediaTesting.localPhoto;
import static company.km.syncosmo.android.dji_service.MediaTesting.photo;
import static company.km.syncosmo.android.dji_service.MediaTesting.probe;
import static company.km.syncosmo.android.dji_service.MediaTesting.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.data_access_layer.EntityBlob;
import company.km.syncosmo.android.dji_service.blobs.DjiBlob;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.blobs.timelapse.BlobDataHyperLapse;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;

import dji.sdk.keyvalue.value.camera.MediaPhotoType;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Interval photos on the phone become a hyperlapse, and it is made into a video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFfprobeRetriever.class)
public class HyperlapseTest {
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
     * Five frames 2 s apart form a hyperlapse; after a 70 s pause three more are too few for one.
     * Made at 640x480 and 10 fps, steadied and smoothed, its video holds the five frames for half a
     * second.
     */
    @Test
    public void makesAVideoFromIntervalPhotos() throws Exception {
        List<EntityBlob> frames = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            EntityBlob frame = localPhoto("DJI_000" + i, 1_000_000L + i * 2_000L + (i < 5 ? 0 : 70_000L), 64, 48);
            frame.ShootPhotoMode = MediaPhotoType.INTERVAL.value();
            frames.add(frame);
        }
        ProgramController.getServicesComponent().sync4Dji().getBlobService().getRepository().insertBlobs(frames);
        File card = tmp.newFolder("card");
        photo(new File(card, "DJI_0100.JPG"), 64, 48, "white");
        // The phone's interval photos are grouped when the first camera listing comes in.
        Sync4Dji sync = connect(card);
        IMediaBlob[] lapse = new IMediaBlob[1];
        until(() -> sync.getLiveLibraryBlobs().getValue() != null
                && (lapse[0] = sync.getLiveLibraryBlobs().getValue().getBlob("hyperlapse_DJI_0000")) != null);
        assertEquals(5, lapse[0].getHyperlapseParams().getFramesCount());
        assertNull(sync.getLiveLibraryBlobs().getValue().getBlob("hyperlapse_DJI_0005"));

        BlobDataHyperLapse settings = ((DjiBlob) lapse[0]).getEntity().Data.TimeLapse;
        settings.OutSize = "640x480";
        settings.FrameRate = 10;
        settings.StabilizationMode = 1;
        settings.SmoothFrame = 1;
        assertEquals(200, run(sync, lapse[0], 128, null, settings));
        File video = StorageUtil.getDataFile(sync, StorageUtil.hyperlapseIdentifier(settings));
        assertArrayEquals(new long[]{640, 480, 5, 500}, probe(video));
    }
}
