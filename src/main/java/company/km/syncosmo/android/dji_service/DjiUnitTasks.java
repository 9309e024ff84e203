/*
 * Splits media tasks into a preview unit and a thumbnail unit, serving previews first, and can
 * suspend all dispatching through an atomic mode.
 */
package company.km.syncosmo.android.dji_service;

import company.km.syncosmo.android.ISync4DjiContext;

import dji.sdk.keyvalue.value.media.MediaRequestType;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public class DjiUnitTasks extends DjiUnitTasksBase{
    static final int MODE_NORMAL = 0;
    /**
     * MODE_SUSPEND_ALL makes nextTask return null and waiting return false while tasks stay
     * queued.
     */
    static final int MODE_SUSPEND_ALL = 1;
    private final AtomicInteger _mode = new AtomicInteger(MODE_NORMAL);
    private final Unit _unitPreview = new Unit();
    private final Unit _unitThumb = new Unit();

    DjiUnitTasks(ISync4DjiContext context, Sync4DjiDeviceConnection connection, ExecutorService executors){
        super(context, connection, executors);

    }

    void changeMode(int newMode){
        _mode.set(newMode);
    }

    @Override
    protected void addLast(MediaTask task) {
        // Only thumbnail requests go to the thumbnail unit; every other content type is treated as
        // a preview.
        if(task.getContent() == MediaRequestType.THUMBNAIL){
            _unitThumb.addLast(task);
        }
        else{
            _unitPreview.addLast(task);
        }
    }

    /**
     * Cancels by the task id built from the path and request type; the removed task is returned.
     */
    MediaTask cancelThumb(String path)
    {
        return _unitThumb.remove(getTaskId(path, MediaRequestType.THUMBNAIL));
    }

    MediaTask cancelPreview(String path)
    {
        return _unitPreview.remove(getTaskId(path, MediaRequestType.SCREEN));
    }

    @Override
    protected boolean isEmpty() {
        return  _unitThumb.isEmpty() && _unitPreview.isEmpty();
    }

    @Override
    public boolean waiting() {
        // Any mode other than MODE_NORMAL reports no waiting work, even with tasks queued.
        return _mode.get() == MODE_NORMAL && !isEmpty();
    }

    @Override
    protected MediaTask nextTask() {
        if(isSuspended()){
            return null;
        }
        // Preview tasks are always drained before any thumbnail is served.
        MediaTask mediaTask = _unitPreview.get();
        if(mediaTask != null){
            return mediaTask;
        }
        return _unitThumb.get();
    }

    private boolean isSuspended()
    {
        return _mode.get() == MODE_SUSPEND_ALL;
    }
}
