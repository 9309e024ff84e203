package company.km.syncosmo.android.dji_service;

import static company.km.syncosmo.android.dji_service.DeviceTesting.connect;
import static company.km.syncosmo.android.dji_service.DeviceTesting.deviceBlobs;
import static company.km.syncosmo.android.dji_service.DeviceTesting.until;
import static company.km.syncosmo.android.dji_service.DeviceTesting.video;

import com.google.android.exoplayer2.ui.PlayerView;

import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.blobs.IVideoBlobContext;
import company.km.syncosmo.android.dji_service.live_data_models.VideoStreamInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

/**
 * A video on the phone loads into the player: paused when prepared, playing when played, then
 * stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalVideoContextTest {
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
     * True only when the published stream info belongs to this blob and reports the given status;
     * a null value, before anything is published, counts as false, so the wait keeps polling.
     */
    private static boolean is(IVideoBlobContext player, IMediaBlob blob, int status) {
        VideoStreamInfo info = player.getVideoStreamInfo().getValue();
        return info != null && info.getStatus() == status && blob.getId().equals(info.getBlobId());
    }

    @Test
    public void preparesAndPlaysALocalVideo() throws Exception {
        File card = tmp.newFolder("card");
        video(card, "DJI_0001.MP4", 2);
        Sync4Dji sync = connect(card);
        IMediaBlob blob = deviceBlobs(sync, 1).getAllItems().get(0);
        // The local player needs a copy on the phone, so the clip is downloaded first and the test
        // waits for the blob to turn local.
        sync.getBlobContext().download(Collections.singletonList(blob));
        until(blob::isLocal);
        IVideoBlobContext player = sync.getLocalVideoContext();
        PlayerView view = new PlayerView(RuntimeEnvironment.getApplication());

        player.prepare(blob, view, -1);
        until(() -> is(player, blob, VideoStreamInfo.STATUS_PAUSED));
        player.resumeBlob(blob);
        until(() -> is(player, blob, VideoStreamInfo.STATUS_PLAYING));
        // No wait or check follows the stop; the test has passed once the playing state was seen.
        player.stopBlob(blob);
    }
}
