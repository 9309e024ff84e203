/*
 * Exposes LiveData saying whether network-synchronised time has reached a deadline. After
 * injection, a single background thread runs every 30 seconds. If TrueTime is not initialised yet,
 * the run tries to initialise it. Otherwise it compares the current time in seconds with the
 * remote-config deadline, or a built-in fallback, and posts the result. The value starts as false.
 */
package company.km.syncosmo.android.help_classes;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.instacart.library.truetime.TrueTime;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.model.remote_config.IRemoteConfig;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ViewModelDeadline extends ViewModel {
    @Inject
    IRemoteConfigManager RemoteConfigManager;

    private MutableLiveData<Boolean> _isDeadline = new MutableLiveData<>();
    private final ScheduledExecutorService _executorService;
    // Fallback deadline in Unix seconds, used when the remote config has none
    private static final long DeadlineTime =1588291200;

    public ViewModelDeadline(){
        _executorService = Executors.newSingleThreadScheduledExecutor();
        // setValue must run on the main thread, so this depends on the ViewModel being created
        // there; the background task uses postValue instead.
        _isDeadline.setValue(false);

        // Injection must happen before scheduling, because the task reads RemoteConfigManager.
        ProgramController.getServicesComponent().inject(this);

        // The first run is immediate but usually only initialises TrueTime, so a real result
        // arrives on a later run. Exceptions are swallowed because a scheduled task that throws
        // gets no further runs.
        _executorService.scheduleWithFixedDelay(() -> {
            try {
                if (TrueTime.isInitialized()) {
                    // TrueTime gives milliseconds; dividing by 1000 matches the deadline's
                    // seconds.
                    long now = TrueTime.now().getTime() / 1000;
                    _isDeadline.postValue(now >= getDeadLine());
                } else {
                    TrueTime.build().initialize();
                }
            } catch (Exception ignored) { }
        }, 0, 30, TimeUnit.SECONDS);
    }

    private long getDeadLine(){
        // The live config value can be null before the remote config has loaded; in that case the
        // fallback is used.
        IRemoteConfig config = RemoteConfigManager.getLiveRemoteConfig().getValue();
        if(config != null && config.getDeadLine() != null) return config.getDeadLine();

        return DeadlineTime;
    }

    public LiveData<Boolean> getIsDeadline(){
        return _isDeadline;
    }
}
