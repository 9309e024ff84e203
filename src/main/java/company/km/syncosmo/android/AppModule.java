package company.km.syncosmo.android;

import company.km.syncosmo.android.dji_service.IPermissionService;
import company.km.syncosmo.android.dji_service.PermissionsUtil;
import company.km.syncosmo.android.help_classes.ISyncDjiClient;
import company.km.syncosmo.android.help_classes.SyncDjiClient;
import company.km.syncosmo.android.help_classes.notifications.NotificationService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Root bindings of IAppComponent: the application itself and the services built straight from it.
 * Each is created once per component.
 */
@Module
public class AppModule {
    private final ProgramController _app;

    public AppModule(ProgramController app) {
        _app = app;
    }

    @Provides
    @Singleton
    ProgramController provideProgramController() {
        return _app;
    }

    @Provides
    @Singleton
    NotificationService provideNotificationService() {
        return new NotificationService(_app);
    }

    /**
     * PermissionsUtil posts the storage permission to a LiveData in its constructor, so the first
     * get() must run on the main thread.
     */
    @Provides
    @Singleton
    IPermissionService providePermissionService() {
        return new PermissionsUtil(_app);
    }

    @Provides
    @Singleton
    ISyncDjiClient provideSyncDjiClient() {
        return new SyncDjiClient(_app);
    }
}
