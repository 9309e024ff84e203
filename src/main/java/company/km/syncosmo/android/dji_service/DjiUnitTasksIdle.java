/*
 * Low-priority media queue that shares context, connection and executor with a DjiUnitTasks
 * instance but keeps its own Unit. It reports waiting only while it has tasks and that unit is not
 * waiting.
 */
package company.km.syncosmo.android.dji_service;

public class DjiUnitTasksIdle extends DjiUnitTasksBase {
    private final Unit _unitIdle;
    private final DjiUnitTasks _unitTasks;

    DjiUnitTasksIdle(DjiUnitTasks unitTasks) {
        super(unitTasks.getContext(), unitTasks.getConnection(), unitTasks.getExecutor());
        _unitTasks = unitTasks;
        _unitIdle = new Unit();
    }

    @Override
    protected void addLast(MediaTask task) {
        _unitIdle.addLast(task);
    }

    /**
     * Puts the task at the front, so tryCapture takes it next.
     */
    void addFirst(MediaTask task) {
        _unitIdle.addFirst(task);
    }

    @Override
    protected boolean isEmpty() {
        return _unitIdle.isEmpty();
    }

    @Override
    public boolean waiting() {
        return super.waiting() && !_unitTasks.waiting();
    }

    @Override
    protected MediaTask nextTask() {
        return _unitIdle.get();
    }
}
