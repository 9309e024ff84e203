package company.km.syncosmo.android.dji_module;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared background executor for short jobs off the main thread. Each task runs at once
 * on an idle or new worker thread, so tasks do not wait for one another.
 */
public final class ExecutorHolder {

    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ExecutorHolder() {
    }
}
