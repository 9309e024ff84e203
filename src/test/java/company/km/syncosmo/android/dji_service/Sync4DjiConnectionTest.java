package company.km.syncosmo.android.dji_service;

import static company.km.syncosmo.android.dji_service.DeviceTesting.blob;
import static company.km.syncosmo.android.dji_service.DeviceTesting.connect;
import static company.km.syncosmo.android.dji_service.DeviceTesting.connection;
import static company.km.syncosmo.android.dji_service.DeviceTesting.deviceBlobs;
import static company.km.syncosmo.android.dji_service.DeviceTesting.jpeg;
import static company.km.syncosmo.android.dji_service.DeviceTesting.until;
import static company.km.syncosmo.android.dji_service.DeviceTesting.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import company.km.syncosmo.android.dji_service.blobs.DjiBlob;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.extensions.OperationsStatus;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;

import dji.sdk.keyvalue.value.camera.CameraOrientation;
import dji.sdk.keyvalue.value.camera.CameraPanoType;
import dji.sdk.keyvalue.value.camera.DateTime;
import dji.sdk.keyvalue.value.camera.MediaFileType;
import dji.sdk.keyvalue.value.camera.MediaPhotoType;
import dji.sdk.keyvalue.value.camera.MediaVideoType;
import dji.sdk.keyvalue.value.camera.VideoFrameRate;
import dji.sdk.keyvalue.value.camera.VideoResolution;
import dji.sdk.keyvalue.value.media.MediaFile;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Sync4DjiConnectionTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        DeviceTesting.disconnect();
    }

    @Test
    public void connectingListsTheCardAsBlobsAndFetchesTheirThumbnails() throws Exception {
        File card = tmp.newFolder("card");
        jpeg(card, "DJI_0001.JPG", "red");
        video(card, "DJI_0002.MP4", 1);
        Sync4Dji sync = connect(card);

        ModelBlobs blobs = deviceBlobs(sync, 2);
        assertEquals(EStorageStatus.OK, blobs.getStatus());
        assertTrue(blob(blobs, "DJI_0002.MP4").isVideo());
        assertTrue(blob(blobs, "DJI_0001.JPG").isPicture());
        assertFalse(blob(blobs, "DJI_0001.JPG").isLocal());
        until(() -> {
            for (IMediaBlob blob : blobs.getAllItems()) {
                if (blob.getThumbName() == null || !new File(StorageUtil.getThumbDir(sync), blob.getThumbName()).exists())
                    return false;
            }
            return true;
        });
    }

    private static MediaFile file(int index, String name, MediaFileType type, MediaPhotoType photo, int second, List<MediaFile> parts) {
        return new MediaFile(index, 0, 0, name, 1000L + index, new DateTime(2024, 5, 1, 10, 0, second), type, photo,
                MediaVideoType.NORMAL, CameraPanoType.UNKNOWN, CameraOrientation.UNKNOWN, VideoResolution.UNKNOWN,
                VideoFrameRate.UNKNOWN, 0, 0, parts);
    }

    /**
     * A video's parts stay under the video, a burst's frames come each under the burst, and a run
     * of interval shots becomes one hyperlapse.
     */
    @Test
    public void listingGroupsVideosBurstsAndIntervalShots() throws Exception {
        Sync4Dji sync = connect(tmp.newFolder("card"));
        Sync4DjiDeviceConnection connection = connection(sync);
        deviceBlobs(sync, 0);
        List<MediaFile> files = new ArrayList<>();
        files.add(file(1, "DJI_0001.MP4", MediaFileType.MP4, MediaPhotoType.UNKNOWN, 0, Arrays.asList(
                file(2, "DJI_0001_1.MP4", MediaFileType.MP4, MediaPhotoType.UNKNOWN, 1, Collections.emptyList()),
                file(3, "DJI_0001_2.MP4", MediaFileType.MP4, MediaPhotoType.UNKNOWN, 2, Collections.emptyList()))));
        files.add(file(4, "DJI_0004.JPG", MediaFileType.JPEG, MediaPhotoType.BURST, 10, Arrays.asList(
                file(5, "DJI_0005.JPG", MediaFileType.JPEG, MediaPhotoType.BURST, 10, Collections.emptyList()),
                file(6, "DJI_0006.JPG", MediaFileType.JPEG, MediaPhotoType.BURST, 11, Collections.emptyList()))));
        for (int i = 0; i < 5; i++) {
            files.add(file(10 + i, "DJI_001" + i + ".JPG", MediaFileType.JPEG, MediaPhotoType.INTERVAL, 30 + 2 * i, null));
        }
        sync.getBlobService().receiveRemoteBlobs(connection, connection.getHandler().getFilesSnapshot().put(8, EStorageStatus.OK, files));

        ModelBlobs blobs = deviceBlobs(sync, 4);
        assertTrue(blob(blobs, "DJI_0001.MP4").isVideoGroup());
        String burst = ((DjiBlob) blob(blobs, "DJI_0005.JPG")).getParentId();
        assertEquals(burst, ((DjiBlob) blob(blobs, "DJI_0006.JPG")).getParentId());
        IMediaBlob hyperlapse = blobs.getAllItems().stream().filter(IMediaBlob::isHyperLapse).findFirst().orElse(null);
        assertEquals(5, hyperlapse.getHyperlapseParams().getFramesCount());
    }

    /**
     * With the camera gone the state tells so and an operation queued for it waits; when the
     * camera is back, the operation runs.
     */
    @Test
    public void cameraLostKeepsItsOperationsWaitingUntilItIsBack() throws Exception {
        File card = tmp.newFolder("card");
        File photo = jpeg(card, "DJI_0001.JPG", "green");
        Sync4Dji sync = connect(card);
        IMediaBlob blob = deviceBlobs(sync, 1).getAllItems().get(0);

        DeviceTesting.disconnect();
        until(() -> sync.getLiveConnectionState().getValue().getDeviceStatus() == IDjiConnectionState.EDeviceStatus.DISCONNECTED);
        sync.getBlobContext().download(Collections.singletonList(blob));
        until(() -> sync.getOperationsManager().getLiveStatus().getValue() != null
                && sync.getOperationsManager().getLiveStatus().getValue().getState() == OperationsStatus.EOperationState.WAITING);
        DeviceTesting.idle(300);
        assertFalse(blob.isLocal());

        sync.init();
        until(blob::isLocal);
        assertEquals(photo.length(), StorageUtil.getDataFile(sync, blob.getFileIdentifier()).length());
    }
}
