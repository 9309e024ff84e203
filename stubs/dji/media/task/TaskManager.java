/*
 * Unlike the SDK, whose media tasks fetch files from the aircraft's storage, this stub serves each
 * task from java.io.File objects that CameraDevice gives, one task at a time on a single executor
 * thread. Each pushFront or pushBack queues one runNext, which takes the best-ranked task: HIGH
 * before MIDDLE before any other priority, and the earliest in queue order among equals. Thumbnail
 * and screen previews come from an ffmpeg process run on the host. Every task ends with
 * onRequestTearDown and a null response.
 */
package dji.media.task;

import dji.jni.CameraDevice;
import dji.media.DJIMediaManager;
import dji.sdk.common.CallBack;
import dji.sdk.errorcode.DJIErrorCode;
import dji.sdk.keyvalue.value.file.FileLocation;
import dji.sdk.keyvalue.value.media.MediaFile;
import dji.sdk.keyvalue.value.media.MediaFileDownloadRequest;
import dji.sdk.keyvalue.value.media.MediaFileListRequest;
import dji.sdk.keyvalue.value.media.MediaFileListState;
import dji.sdk.keyvalue.value.media.MediaRequestType;
import dji.sdk.keyvalue.value.media.MediaTaskPriority;
import dji.sdk.keyvalue.value.media.MediaTaskRequest;
import dji.sdk.keyvalue.value.media.MediaTaskType;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the SDK's media task queue of one product, served by the stand-in camera on a thread
 * of its own, one task at a time: HIGH priority first, else in queue order (pushFront puts a task at
 * the head). A list request answers the card's files (FILE_LIST_NOT_EXIST for another storage or no
 * card). A data request answers the bytes of the file with its index from its offset, up to its
 * data size when set, in chunks with the rate in bits per second; THUMBNAIL and SCREEN answer a
 * JPEG of the file's first frame scaled by ffmpeg. Each task ends with onRequestTearDown: 0 or a
 * DJIErrorCode.
 */
public class TaskManager {
    private static final int CHUNK = 64 * 1024;
    private static final int THUMBNAIL_WIDTH = 320;
    private static final int SCREEN_WIDTH = 1280;

    private final int productId;
    private final LinkedList<Task> queue = new LinkedList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(CameraDevice.threads("camera-media"));
    private Task current;

    public TaskManager(int productId) {
        this.productId = productId;
    }

    public void pushFront(Task task) {
        synchronized (this) {
            queue.addFirst(task);
        }
        executor.execute(this::runNext);
    }

    public void pushBack(Task task) {
        synchronized (this) {
            queue.addLast(task);
        }
        executor.execute(this::runNext);
    }

    /**
     * A queued task ends with MEDIA_TASK_CANCEL, the running one at its next chunk. The callback
     * then gets 0, or MEDIA_CANCEL_TASK_NOT_EXIST for a task that is neither.
     */
    public void cancel(Task task, CallBack<Integer> callback) {
        boolean queued;
        boolean running;
        synchronized (this) {
            queued = queue.remove(task);
            running = task == current;
            task.cancelled = running;
        }
        executor.execute(() -> {
            if (queued) {
                tearDown(task, DJIErrorCode.MEDIA_TASK_CANCEL.value());
            }
            if (callback != null) {
                callback.invoke(queued || running ? 0 : DJIErrorCode.MEDIA_CANCEL_TASK_NOT_EXIST.value());
            }
        });
    }

    private void runNext() {
        Task task = null;
        synchronized (this) {
            for (Task queued : queue) {
                if (task == null || rank(queued) < rank(task)) {
                    task = queued;
                }
            }
            if (task == null) {
                return;
            }
            queue.remove(task);
            current = task;
        }
        int code = serve(task);
        synchronized (this) {
            current = null;
        }
        tearDown(task, code);
    }

    private static int rank(Task task) {
        MediaTaskPriority priority = task.request.getPriority();
        return priority == MediaTaskPriority.HIGH ? 0 : priority == MediaTaskPriority.MIDDLE ? 1 : 2;
    }

    private int serve(Task task) {
        MediaTaskRequest request = task.request;
        if (!CameraDevice.addresses(productId)) {
            return DJIErrorCode.DISCONNECTED.value();
        }
        if (request.getType() == MediaTaskType.FILE_LIST) {
            DJIMediaManager.onFileListState(productId, MediaFileListState.SYNCING);
            int code = 0;
            for (MediaFileListRequest listRequest : request.getListReq()) {
                code = code == 0 ? list(task, listRequest) : code;
            }
            DJIMediaManager.onFileListState(productId, MediaFileListState.IDLE);
            CameraDevice.refreshCard();
            return code;
        }
        if (request.getType() == MediaTaskType.FILE_DATA) {
            for (MediaFileDownloadRequest dataRequest : request.getDataReq()) {
                int code = data(task, dataRequest);
                if (code != 0) {
                    return code;
                }
            }
            return 0;
        }
        return DJIErrorCode.INVALID_PARAM.value();
    }

    private int list(Task task, MediaFileListRequest request) {
        if (request.getLocation() != FileLocation.SD_CARD || CameraDevice.folder() == null) {
            return DJIErrorCode.FILE_LIST_NOT_EXIST.value();
        }
        List<MediaFile> files = new ArrayList<>();
        for (MediaFile file : CameraDevice.files()) {
            if (request.getIsAllList() || (file.getFileIndex() >= request.getIndex()
                    && (request.getCount() < 0 || files.size() < request.getCount()))) {
                files.add(file);
            }
        }
        if (task.holder != null) {
            task.holder.onListReqResponse(files);
        }
        return 0;
    }

    private int data(Task task, MediaFileDownloadRequest request) {
        File file = CameraDevice.file(request.getIndex());
        if (file == null) {
            return DJIErrorCode.INVALID_PARAM.value();
        }
        byte[] preview = null;
        if (request.getType() == MediaRequestType.THUMBNAIL || request.getType() == MediaRequestType.SCREEN) {
            preview = preview(file, request.getType() == MediaRequestType.THUMBNAIL ? THUMBNAIL_WIDTH : SCREEN_WIDTH);
            if (preview == null) {
                return DJIErrorCode.TRANSCODE_ERROR.value();
            }
        }
        long offset = request.getOffSet() == null ? 0 : request.getOffSet();
        long remaining = (preview != null ? preview.length : file.length()) - offset;
        if (request.getDataSize() != null && request.getDataSize() > 0) {
            remaining = Math.min(remaining, request.getDataSize());
        }
        if (remaining <= 0) {
            return DJIErrorCode.DOWNLOADED_EMPTY_DATA.value();
        }
        long start = System.nanoTime();
        long sent = 0;
        byte[] buffer = new byte[CHUNK];
        try (InputStream in = preview != null ? new ByteArrayInputStream(preview) : new FileInputStream(file)) {
            for (long skipped = 0; skipped < offset; ) {
                skipped += in.skip(offset - skipped);
            }
            while (remaining > 0) {
                if (task.cancelled) {
                    return DJIErrorCode.MEDIA_TASK_CANCEL.value();
                }
                int read = in.read(buffer, 0, (int) Math.min(CHUNK, remaining));
                if (read < 0) {
                    break;
                }
                sent += read;
                remaining -= read;
                long bitsPerSecond = (long) (sent * 8e9 / Math.max(1, System.nanoTime() - start));
                if (task.holder != null) {
                    task.holder.onDataReqResponse(request, Arrays.copyOf(buffer, read), bitsPerSecond);
                }
            }
        } catch (IOException e) {
            return DJIErrorCode.SYSTEM_ERROR.value();
        }
        return 0;
    }

    /**
     * The file's first frame as a JPEG at most this wide, or null when ffmpeg cannot make one.
     */
    private static byte[] preview(File file, int width) {
        try {
            Process process = new ProcessBuilder("ffmpeg", "-v", "error", "-i", file.getPath(), "-frames:v", "1",
                    "-vf", "scale='min(" + width + ",iw)':-2", "-pix_fmt", "yuvj420p", "-f", "image2pipe", "-c:v", "mjpeg", "-")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            byte[] jpeg = process.getInputStream().readAllBytes();
            return process.waitFor() == 0 && jpeg.length > 0 ? jpeg : null;
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    private static void tearDown(Task task, int code) {
        if (task.holder != null) {
            task.holder.onRequestTearDown(code, null);
        }
    }
}
