package dji.media.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dji.sdk.keyvalue.value.media.MediaFile;
import dji.sdk.keyvalue.value.media.MediaFileDownloadRequest;
import dji.sdk.keyvalue.value.media.MediaFileListRequest;
import dji.sdk.keyvalue.value.media.MediaTaskRequest;
import dji.sdk.keyvalue.value.media.MediaTaskResponse;

import java.util.List;

/**
 * Stand-in for the SDK's media task: one MediaTaskRequest for a TaskManager, and the holder that
 * hears its answers.
 */
public class Task {
    final MediaTaskRequest request;
    volatile ITaskResponseHolder holder;
    volatile boolean cancelled;

    public Task(MediaTaskRequest request) {
        this.request = request;
    }

    public void setHolder(ITaskResponseHolder holder) {
        this.holder = holder;
    }

    /**
     * Hears a task's answers: the files of each list request, the chunks of each data request with
     * the transfer rate in bits per second, and last its end, with 0 or a DJIErrorCode.
     */
    public interface ITaskResponseHolder {
        void onListReqForward(@Nullable MediaFileListRequest request, int cameraIndex, int count);

        void onListReqResponse(@NonNull List<MediaFile> list);

        void onDataReqForward(@Nullable MediaFileDownloadRequest request, int cameraIndex, int count);

        void onDataReqResponse(@Nullable MediaFileDownloadRequest request, byte[] data, long bitsPerSecond);

        void onRequestTearDown(int code, @Nullable MediaTaskResponse response);
    }
}
