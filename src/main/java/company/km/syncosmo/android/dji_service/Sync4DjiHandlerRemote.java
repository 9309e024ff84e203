package company.km.syncosmo.android.dji_service;

import android.os.Handler;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.blobs.DjiBlob;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.blobs.IOperationQueueProvider;
import company.km.syncosmo.android.dji_service.blobs.IVideoBlobContext;
import company.km.syncosmo.android.dji_service.extensions.ThumbFile;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.log.LogWriter;

import dji.sdk.keyvalue.DJIKeyManager;
import dji.sdk.keyvalue.value.media.MediaFile;
import dji.sdk.keyvalue.value.media.MediaRequestType;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves one camera's media channel. Its units share the channel one at a time, in priority
 * order: video playback, then thumbnails and previews, then the listing of the media and the
 * device's operation queue, then background thumbnails. A loop on the connection's thread gives
 * the channel to the first unit that waits, asking a running unit of lower priority to release it
 * first.
 */
public class Sync4DjiHandlerRemote implements ISync4DjiHandler {
    private static final long POLL_PERIOD_MS = 50;

    private final ISync4DjiContext _context;
    private final Sync4DjiDeviceConnection _connection;
    private final MediaFilesSnapshot _filesSnapshot = new MediaFilesSnapshot();
    private final ExecutorService _executor = Executors.newSingleThreadExecutor();
    private final Handler _handler;
    private final DjiUnitVideoMediaManager _video;
    private final DjiUnitContent _content;
    private final DjiUnitTasks _tasks;
    private final DjiUnitTasksIdle _tasksIdle;
    private final IDjiMediaUnit[] _units;
    private IDjiMediaUnit _owner;
    private volatile boolean _stopped;

    Sync4DjiHandlerRemote(ISync4DjiContext context, Sync4DjiDeviceConnection connection, IOperationQueueProvider provider) {
        _context = context;
        _connection = connection;
        _handler = new Handler(connection.getLooper());
        _video = new DjiUnitVideoMediaManager(context, connection);
        _content = new DjiUnitContent(context, connection, provider, this::onFilesListed);
        _tasks = new DjiUnitTasks(context, connection, _executor);
        _tasksIdle = new DjiUnitTasksIdle(_tasks);
        _units = new IDjiMediaUnit[]{_video, _tasks, _content, _tasksIdle};
    }

    void start() {
        _handler.post(this::poll);
    }

    void stop() {
        _stopped = true;
        DJIKeyManager.cancelListen(_content);
        _handler.removeCallbacksAndMessages(null);
        _executor.shutdown();
    }

    private void poll() {
        if (_stopped) return;
        try {
            schedule();
        } catch (Exception e) {
            LogWriter.e(e);
        }
        _handler.postDelayed(this::poll, POLL_PERIOD_MS);
    }

    /**
     * One step: the owner keeps the channel while it works; the first waiting unit gets it when it
     * is free, or the owner is asked to release it for a unit before it. A unit still starting
     * what it captured is not yet active, so one found working holds the channel again.
     */
    private void schedule() {
        if (_owner != null && !_owner.isActive()) {
            _owner = null;
        }
        for (IDjiMediaUnit unit : _units) {
            if (!unit.waiting()) continue;
            if (_owner != null && _owner != unit) {
                if (_owner.tryRelease()) _owner = null;
            } else if (unit.isActive() || unit.tryCapture()) {
                _owner = unit;
            }
            return;
        }
    }

    private void onFilesListed(Integer location, EStorageStatus status, List<MediaFile> files) {
        MediaFilesSnapshot.BlobsList list;
        synchronized (_filesSnapshot) {
            list = _filesSnapshot.put(location, status, files);
        }
        ((IBlobService) _context.getBlobContext()).receiveRemoteBlobs(_connection, list);
    }

    public MediaFilesSnapshot getFilesSnapshot() {
        return _filesSnapshot;
    }

    public String getDeviceId() {
        return _connection.getDeviceId();
    }

    /**
     * True once a storage of the camera has been listed.
     */
    public boolean withContent() {
        return _filesSnapshot.getStorageLocation() != 0;
    }

    IVideoBlobContext getVideoContext() {
        return _video;
    }

    /**
     * Mode 1 holds the thumbnail and preview queue, mode 0 lets it run.
     */
    public void changeTasksMode(int mode) {
        _tasks.changeMode(mode);
    }

    /**
     * Fetches in the background the thumbnails the listed blobs lack, and stores their names.
     */
    public void readThumbnails(List<IMediaBlob> blobs) {
        for (IMediaBlob blob : blobs) {
            if (blob.isLocal() || storedThumb(blob.getThumbName()) != null) continue;
            MediaFile mediaFile = _filesSnapshot.get(blob.getId());
            if (mediaFile != null) {
                _tasksIdle.add(blob.getFileIdentifier(), mediaFile, MediaRequestType.THUMBNAIL, (thumb, saved) -> {
                    if (saved && !thumb.isError()) {
                        _tasks.addThumb(blob.getFileIdentifier(), thumb, MediaRequestType.THUMBNAIL);
                        DjiBlob djiBlob = (DjiBlob) blob;
                        djiBlob.getEntity().ThumbnailName = thumb.getName();
                        ((Sync4DjiBlobService) _context.getBlobContext()).getRepository().updateBlob(djiBlob.getEntity());
                    }
                });
            }
        }
    }

    private File storedThumb(String name) {
        if (name == null) return null;
        File file = new File(StorageUtil.getThumbDir(_context), name);
        return file.exists() ? file : null;
    }

    @Override
    public void readThumbnail(IMediaBlob blob, Functions.IAction2<ThumbFile, Boolean> onDone, boolean fetch) {
        read(blob, MediaRequestType.THUMBNAIL, blob.getThumbName(), onDone, fetch);
    }

    @Override
    public void readPreview(IMediaBlob blob, Functions.IAction2<ThumbFile, Boolean> onDone, boolean fetch) {
        read(blob, MediaRequestType.SCREEN, blob.getPreviewName(), onDone, fetch);
    }

    /**
     * A picture already stored is given at once unless a fetch is asked; otherwise it is queued.
     */
    private void read(IMediaBlob blob, MediaRequestType content, String storedName, Functions.IAction2<ThumbFile, Boolean> onDone, boolean fetch) {
        File stored = fetch ? null : storedThumb(storedName);
        if (stored != null) {
            onDone.run(ThumbFile.thumb(stored, content == MediaRequestType.SCREEN ? 2 : 1), false);
            return;
        }
        MediaFile mediaFile = _filesSnapshot.get(blob.getId());
        if (mediaFile == null) {
            onDone.run(ThumbFile.thumbError(), false);
            return;
        }
        _tasks.add(blob.getFileIdentifier(), mediaFile, content, onDone);
    }

    @Override
    public void cancelTask(IMediaBlob blob, boolean onlyAfter) {
        _tasks.cancelThumb(blob.getFileIdentifier());
        _tasks.cancelPreview(blob.getFileIdentifier());
    }

    public void cancelTasks(List<IMediaBlob> blobs, boolean onlyAfter) {
        for (IMediaBlob blob : blobs) cancelTask(blob, onlyAfter);
    }
}
