package dji.media.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import dji.CameraTesting;
import dji.media.DJIMediaManager;
import dji.media.callback.ICallback;
import dji.sdk.errorcode.DJIErrorCode;
import dji.sdk.keyvalue.value.camera.MediaFileType;
import dji.sdk.keyvalue.value.file.FileLocation;
import dji.sdk.keyvalue.value.media.MediaBatchFileRequestResult;
import dji.sdk.keyvalue.value.media.MediaFile;
import dji.sdk.keyvalue.value.media.MediaFileDownloadRequest;
import dji.sdk.keyvalue.value.media.MediaFileListRequest;
import dji.sdk.keyvalue.value.media.MediaRequestType;
import dji.sdk.keyvalue.value.media.MediaTaskPriority;
import dji.sdk.keyvalue.value.media.MediaTaskRequest;
import dji.sdk.keyvalue.value.media.MediaTaskResponse;
import dji.sdk.keyvalue.value.media.MediaTaskType;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskManagerTest {
    @Rule
    public TemporaryFolder card = new TemporaryFolder();
    private int productId;
    private TaskManager taskManager;
    private final byte[] video = new byte[200_000];

    @Before
    public void setUp() throws Exception {
        Files.write(card.newFile("DJI_0001.JPG").toPath(), new byte[]{1, 2, 3});
        for (int i = 0; i < video.length; i++) {
            video[i] = (byte) (i * 31);
        }
        Files.write(card.newFile("DJI_0002.MP4").toPath(), video);
        productId = CameraTesting.connect(card.getRoot());
        taskManager = new TaskManager(productId);
    }

    @After
    public void tearDown() throws Exception {
        CameraTesting.disconnect();
    }

    @Test
    public void listRequestAnswersTheCardFiles() {
        Holder holder = run(taskManager::pushFront, list(FileLocation.SD_CARD));
        assertEquals(0, holder.code());

        List<MediaFile> files = holder.list.get();
        assertEquals(2, files.size());
        assertEquals("DJI_0001.JPG", files.get(0).getFileName());
        assertEquals(3L, (long) files.get(0).getFileSize());
        assertEquals(MediaFileType.JPEG, files.get(0).getFileType());
        assertEquals(MediaFileType.MP4, files.get(1).getFileType());
        assertTrue(files.get(0).getFileIndex() < files.get(1).getFileIndex());
        Calendar modified = Calendar.getInstance();
        modified.setTimeInMillis(new File(card.getRoot(), "DJI_0002.MP4").lastModified());
        assertEquals(modified.get(Calendar.YEAR), (int) files.get(1).getDate().getYear());
    }

    @Test
    public void dataRequestAnswersTheFileFromTheOffset() {
        MediaFileDownloadRequest request = new MediaFileDownloadRequest();
        request.setIndex(file("DJI_0002.MP4").getFileIndex());
        request.setType(MediaRequestType.ORIGIN);
        request.setOffSet(1000L);
        Holder holder = run(taskManager::pushBack, data(request));

        assertEquals(0, holder.code());
        assertArrayEquals(Arrays.copyOfRange(video, 1000, video.length), holder.data.toByteArray());
    }

    @Test
    public void absentStorageAndUnknownFileIndexFail() {
        assertEquals(DJIErrorCode.FILE_LIST_NOT_EXIST.value(),
                run(taskManager::pushBack, list(FileLocation.INTERNAL_STORAGE)).code());

        MediaFileDownloadRequest request = new MediaFileDownloadRequest();
        request.setIndex(9999);
        request.setType(MediaRequestType.ORIGIN);
        assertEquals(DJIErrorCode.INVALID_PARAM.value(), run(taskManager::pushBack, data(request)).code());
    }

    @Test
    public void deletedFilesLeaveTheCard() {
        MediaFile jpeg = file("DJI_0001.JPG");
        AtomicReference<MediaBatchFileRequestResult> result = new AtomicReference<>();
        new DJIMediaManager(productId).deleteFileList(Collections.singletonList(jpeg),
                new ICallback<MediaBatchFileRequestResult>() {
                    @Override
                    public void onSuccess(MediaBatchFileRequestResult value) {
                        result.set(value);
                    }

                    @Override
                    public void onFailed(int code, String description) {
                    }
                });

        assertTrue(CameraTesting.await(result).getFailedFiles().isEmpty());
        assertFalse(new File(card.getRoot(), "DJI_0001.JPG").exists());
        assertEquals(1, run(taskManager::pushBack, list(FileLocation.SD_CARD)).list.get().size());
    }

    private MediaFile file(String name) {
        for (MediaFile file : run(taskManager::pushBack, list(FileLocation.SD_CARD)).list.get()) {
            if (file.getFileName().equals(name)) {
                return file;
            }
        }
        throw new AssertionError(name);
    }

    private static MediaTaskRequest list(FileLocation location) {
        MediaFileListRequest listRequest = new MediaFileListRequest();
        listRequest.setLocation(location);
        listRequest.setIsAllList(true);
        MediaTaskRequest request = new MediaTaskRequest();
        request.setType(MediaTaskType.FILE_LIST);
        request.setPriority(MediaTaskPriority.HIGH);
        request.setListReq(Collections.singletonList(listRequest));
        return request;
    }

    private static MediaTaskRequest data(MediaFileDownloadRequest dataRequest) {
        MediaTaskRequest request = new MediaTaskRequest();
        request.setType(MediaTaskType.FILE_DATA);
        request.setPriority(MediaTaskPriority.MIDDLE);
        request.setDataReq(Collections.singletonList(dataRequest));
        return request;
    }

    private interface Push {
        void push(Task task);
    }

    private static Holder run(Push push, MediaTaskRequest request) {
        Task task = new Task(request);
        Holder holder = new Holder();
        task.setHolder(holder);
        push.push(task);
        CameraTesting.await(holder.tearDown);
        return holder;
    }

    private static class Holder implements Task.ITaskResponseHolder {
        final AtomicReference<List<MediaFile>> list = new AtomicReference<>();
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        final AtomicReference<Integer> tearDown = new AtomicReference<>();

        int code() {
            return tearDown.get();
        }

        @Override
        public void onListReqForward(MediaFileListRequest request, int cameraIndex, int count) {
        }

        @Override
        public void onListReqResponse(List<MediaFile> files) {
            list.set(files);
        }

        @Override
        public void onDataReqForward(MediaFileDownloadRequest request, int cameraIndex, int count) {
        }

        @Override
        public void onDataReqResponse(MediaFileDownloadRequest request, byte[] bytes, long bitsPerSecond) {
            data.write(bytes, 0, bytes.length);
        }

        @Override
        public void onRequestTearDown(int code, MediaTaskResponse response) {
            tearDown.set(code);
        }
    }
}
