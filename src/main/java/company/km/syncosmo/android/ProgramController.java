package company.km.syncosmo.android;

import android.app.Activity;
import android.app.Application;
import android.app.backup.BackupManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.help_classes.NotificationHandlerTierFactory;
import company.km.syncosmo.android.receiver.ReceiverNetworkConnect;

import javax.inject.Inject;

/**
 * The application. It is the app's context, builds the three Dagger components in turn (app,
 * services, full init) and tells whether the app is in the foreground: any of its activities
 * started.
 */
public class ProgramController extends Application implements Application.ActivityLifecycleCallbacks {
    private static IAppComponent _appComponent;
    private static IServicesComponent _servicesComponent;
    private static IFullInitComponent _fullInitComponent;

    @Inject
    NotificationHandlerTierFactory _notificationTierFactory;

    private Handler _handler;
    private BackupManager _backupManager;
    private final MutableLiveData<Boolean> _liveForegroundMode = new MutableLiveData<>(Boolean.FALSE);
    private int _startedActivities;

    public static IAppComponent getAppComponent() {
        return _appComponent;
    }

    public static IServicesComponent getServicesComponent() {
        return _servicesComponent;
    }

    public static IFullInitComponent getFullInitComponent() {
        return _fullInitComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // First, since the helpers and preferences read the context through it.
        ContextHelper.init(this);

        _handler = new Handler(Looper.getMainLooper());
        _backupManager = new BackupManager(this);
        registerActivityLifecycleCallbacks(this);
        ReceiverNetworkConnect.Instance.register(this);

        // Each component depends on the one before it. Injecting the application builds the remote
        // config and purchases managers, which its notification tier factory takes; the other
        // services are built on their first use.
        _appComponent = DaggerIAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        _servicesComponent = DaggerIServicesComponent.builder()
                .iAppComponent(_appComponent)
                .build();
        _servicesComponent.inject(this);
        _fullInitComponent = DaggerIFullInitComponent.builder()
                .iServicesComponent(_servicesComponent)
                .build();
    }

    /**
     * Builds the notifications of the next offer tier; NotificationPublisher asks for it.
     */
    public NotificationHandlerTierFactory getNotificationTierFactory() {
        return _notificationTierFactory;
    }

    /**
     * The main thread's handler.
     */
    public Handler getHandler() {
        return _handler;
    }

    /**
     * Told when backed-up preferences change.
     */
    public BackupManager getBackupManager() {
        return _backupManager;
    }

    public boolean isForegroundMode() {
        return _startedActivities > 0;
    }

    /**
     * True while an activity of the app is started; changes are posted, so they may arrive later
     * than isForegroundMode tells them.
     */
    public LiveData<Boolean> getLiveForegroundMode() {
        return _liveForegroundMode;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (_startedActivities++ == 0)
            _liveForegroundMode.postValue(Boolean.TRUE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--_startedActivities == 0)
            _liveForegroundMode.postValue(Boolean.FALSE);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
