/*
 * Queues thumbnail and screen downloads for media files and sends them one at a time to the device
 * connection's task manager. add builds a task id from file name plus request type and answers
 * straight from the completed-results cache when it can. Otherwise it hands a MediaTask to the
 * subclass queue through addLast. tryCapture takes the next task from the subclass, sets the
 * active flag and pushes a DJI Task whose response holder is that MediaTask, which collects the
 * incoming data chunks. On teardown, onMediaFetched runs on the executor: it clears the flag,
 * writes the bytes to a .jpg in the thumb directory, caches the result and calls the completion
 * callback.
 */
package company.km.syncosmo.android.dji_service;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.extensions.ThumbFile;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.log.LogWriter;

import dji.media.task.Task;
import dji.sdk.keyvalue.value.media.MediaFile;
import dji.sdk.keyvalue.value.media.MediaFileDownloadRequest;
import dji.sdk.keyvalue.value.media.MediaFileListRequest;
import dji.sdk.keyvalue.value.media.MediaRequestType;
import dji.sdk.keyvalue.value.media.MediaTaskPriority;
import dji.sdk.keyvalue.value.media.MediaTaskRequest;
import dji.sdk.keyvalue.value.media.MediaTaskResponse;
import dji.sdk.keyvalue.value.media.MediaTaskType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

abstract class DjiUnitTasksBase implements IDjiMediaUnit {
    /**
     * Finished results keyed by task id, filled by addThumb and by successful fetches; add and
     * tryCapture check it so an already fetched file gets no second device request.
     */
    private final Map<String, ThumbFile> _processedTasks;
    /**
     * Entries for a task id are removed once that task's data has been written.
     */
    private final Map<String, Integer> _errors;
    private final Sync4DjiDeviceConnection _connection;
    private final ISync4DjiContext _context;
    private final ExecutorService _executor;
    /**
     * Set by tryCapture when a request is pushed and cleared by onMediaFetched; while it is set,
     * tryCapture pushes nothing and tryRelease returns false.
     */
    private final AtomicBoolean _isActive = new AtomicBoolean(false);

    /**
     * One download request plus its callbacks; set as the DJI task's holder, so the SDK's data and
     * teardown callbacks for that request land on this object.
     */
    protected static class MediaTask implements Task.ITaskResponseHolder {
        private final String _taskId;
        private final MediaFile _mediaFile;
        private final Functions.IAction2<ThumbFile, Boolean> _completedCallback;
        private final MediaRequestType _content;
        private final Functions.IAction1<MediaTask> _actionCallback;
        /**
         * Created on the first data chunk, so it stays null if no chunk arrives, and
         * onMediaFetched then treats the request as failed.
         */
        private ByteArrayOutputStream _out;
        /**
         * Teardown code from onRequestTearDown; onMediaFetched treats zero as success and anything
         * else as failure.
         */
        private int _error;

        MediaTask(String taskId, MediaFile mediaFile, MediaRequestType content, Functions.IAction2<ThumbFile, Boolean> completedCallback, Functions.IAction1<MediaTask> actionCallback) {
            _taskId = taskId;
            _content = content;
            _mediaFile = mediaFile;
            _completedCallback = completedCallback;
            _actionCallback = actionCallback;
        }

        public String getId() {
            return _taskId;
        }

        public MediaRequestType getContent() {
            return _content;
        }

        Functions.IAction2<ThumbFile, Boolean> getCompletedCallback() {
            return _completedCallback;
        }

        private MediaFileDownloadRequest getRequest() {
            final MediaFileDownloadRequest res = new MediaFileDownloadRequest();
            res.setType(_content);
            int index = _mediaFile.getFileIndex();
            res.setIndex(index);
            return res;
        }

        ByteArrayOutputStream getData() {
            return _out;
        }

        /**
         * The task id becomes the cache file name, e.g. id "a.mp4SCREEN" gives "a.mp4SCREEN.jpg"
         * in the thumb directory.
         */
        String getFileName() {
            return String.format(Locale.US, "%s.jpg", _taskId);
        }

        /**
         * Wraps the single download request in a high-priority FILE_DATA task and binds this
         * holder, so every response for it routes back here.
         */
        Task getTask() {
            final MediaTaskRequest r = new MediaTaskRequest();
            r.setType(MediaTaskType.FILE_DATA);
            r.setPriority(MediaTaskPriority.HIGH);
            final List<MediaFileDownloadRequest> list = new ArrayList<>();
            list.add(this.getRequest());
            r.setDataReq(list);
            Task res = new Task(r);
            res.setHolder(this);
            return res;
        }

        @Override
        public void onListReqResponse(@NonNull List<MediaFile> list) {
            Log.v("SyncDji", "test");
        }

        @Override
        public void onListReqForward(@Nullable MediaFileListRequest mediaFileListRequest, int i, int i1) {
            Log.v("SyncDji", "test");
        }

        @Override
        public void onDataReqResponse(@Nullable MediaFileDownloadRequest mediaFileDownloadRequest, byte[] bytes, long l) {
            // The buffer's initial capacity is the first chunk's size; later chunks are appended
            // in arrival order and the buffer grows as needed.
            if (_out == null) {
                _out = new ByteArrayOutputStream(bytes.length);
            }
            _out.write(bytes, 0, bytes.length);
        }

        @Override
        public void onDataReqForward(@Nullable MediaFileDownloadRequest mediaFileDownloadRequest, int i, int i1) {

        }

        @Override
        public void onRequestTearDown(int i, @Nullable MediaTaskResponse mediaTaskResponse) {
            Log.v("SyncDji", "test");
            _error = i;
            _actionCallback.run(this);
        }
    }

    /**
     * Id queue plus id-to-task map, where the map decides what is still pending: remove drops only
     * the map entry, and get skips ids whose task is gone; adding an id twice replaces the task
     * and queues the id twice, so the second poll finds nothing and is skipped.
     */
    static class Unit {
        private final Map<String, MediaTask> _tasks = new ConcurrentHashMap<>();
        private final Deque<String> _queue = new ConcurrentLinkedDeque<>();

        void addLast(MediaTask task) {
            this._tasks.put(task.getId(), task);
            this._queue.addLast(task.getId());
        }

        void addFirst(MediaTask task) {
            this._tasks.put(task.getId(), task);
            this._queue.addFirst(task.getId());
        }

        MediaTask remove(String taskId) {
            return _tasks.remove(taskId);
        }

        /**
         * Decided by the map, so stale ids left in the deque do not make the unit look busy.
         */
        boolean isEmpty() {
            return _tasks.isEmpty();
        }

        /**
         * Polls ids from the front until one still has a task, removing it; returns null once the
         * deque is exhausted.
         */
        MediaTask get() {
            MediaTask res;
            do {
                String id = _queue.pollFirst();
                if (id == null) {
                    return null;
                }
                res = _tasks.remove(id);
            } while (res == null);
            return res;
        }
    }

    ExecutorService getExecutor() {
        return _executor;
    }

    public ISync4DjiContext getContext() {
        return _context;
    }

    public Sync4DjiDeviceConnection getConnection() {
        return _connection;
    }

    DjiUnitTasksBase(ISync4DjiContext context, Sync4DjiDeviceConnection connection, ExecutorService executor) {
        this._connection = connection;
        this._executor = executor;
        this._context = context;
        this._processedTasks = new ConcurrentHashMap<>();
        this._errors = new ConcurrentHashMap<>();
    }

    /**
     * Seeds the cache so a later add for the same name and type is answered at once; a null thumb
     * is ignored.
     */
    final void addThumb(String fileName, ThumbFile thumb, MediaRequestType content) {
        if (thumb != null) {
            String fileId = getTaskId(fileName, content);
            _processedTasks.put(fileId, thumb);
        }
    }

    /**
     * A cached result runs the callback synchronously with false and queues nothing; otherwise the
     * task goes to the subclass queue with onMediaFetched as its teardown handler.
     */
    final void add(String fileName, MediaFile mediaFile, MediaRequestType content, Functions.IAction2<ThumbFile, Boolean> action) {
        String fileId = getTaskId(fileName, content);
        if (getFromCompleted(fileId, action)) {
            return;
        }
        addLast(new MediaTask(fileId, mediaFile, content, action, this::onMediaFetched));
    }

    /**
     * The callback's second argument is false for a cached answer, whereas a fresh successful
     * fetch passes true.
     */
    private boolean getFromCompleted(String fileId, final Functions.IAction2<ThumbFile, Boolean> action) {
        final ThumbFile res = _processedTasks.get(fileId);
        if (res != null) {
            if (action != null) {
                action.run(res, false);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean waiting() {
        return !isEmpty();
    }

    @Override
    public boolean isActive() {
        return _isActive.get();
    }

    @Override
    public boolean tryRelease() {
        return !isActive();
    }

    @Override
    public boolean tryCapture() {
        if (!isEmpty() && !isActive()) {
            MediaTask next = nextTask();
            if (next == null || getFromCompleted(next.getId(), next.getCompletedCallback())) {
                return false;
            }
            _isActive.set(true);
            getConnection().getTaskManager().pushBack(next.getTask());
            return true;
        }
        return false;
    }

    /**
     * Plain concatenation with no separator: "a.mp4" with SCREEN gives "a.mp4SCREEN".
     */
    static String getTaskId(String fileName, MediaRequestType content) {
        return fileName + content.name();
    }

    private void onMediaFetched(MediaTask task) {
        // The active flag is cleared before anything else, on success or failure, so the next
        // tryCapture can push another request.
        getExecutor().execute(() -> {
            _isActive.set(false);
            final String taskId = task._taskId;
            final Functions.IAction2<ThumbFile, Boolean> action = task._completedCallback;
            // Failed requests report an error thumb with false and cache nothing, so a later add
            // queues the file again.
            if (task._error == 0) {
                final ByteArrayOutputStream data = task.getData();
                final File itemFileTmp = new File(getStoragePath(), task.getFileName());
                // A missing buffer or a write failure is reported as an error and nothing is cached.
                boolean written = false;
                if (data != null) {
                    try (final FileOutputStream f = new FileOutputStream(itemFileTmp)) {
                        data.writeTo(f);
                        f.flush();
                        written = true;
                    } catch (Exception e) {
                        LogWriter.e(e);
                    }
                }
                if (!written) {
                    if (action != null) {
                        action.run(ThumbFile.thumbError(), false);
                    }
                    return;
                }
                // The second argument is 2 for SCREEN requests and 1 for any other type; only this
                // success path fills the cache.
                final ThumbFile thumb = ThumbFile.thumb(itemFileTmp, task.getContent() == MediaRequestType.SCREEN ? 2 : 1);
                _processedTasks.put(taskId, thumb);
                _errors.remove(taskId);
                if (action != null) {
                    action.run(thumb, true);
                }
            } else {
                if (action != null) {
                    action.run(ThumbFile.thumbError(), false);
                }
            }
        });
    }

    private static final int ERRORS_COUNT = 3;

    private File getStoragePath() {
        return StorageUtil.getThumbDir(_context);
    }

    /**
     * Subclasses own the queue: addLast takes new tasks, isEmpty drives waiting and tryCapture,
     * and nextTask returns the next task or null.
     */
    abstract void addLast(MediaTask task);

    protected abstract boolean isEmpty();

    protected abstract MediaTask nextTask();
}
