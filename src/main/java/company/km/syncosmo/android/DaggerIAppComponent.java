/*
 * Implements IAppComponent from AppModule and AnalyticsModule: the Builder checks the modules,
 * initialize wires one provider per binding, and each accessor or inject method pulls from those
 * providers. The analytics helper's provider receives the program controller provider as its
 * dependency. The inject methods fill ViewModelPermissions and NotificationPublisher from the same
 * providers, so they share the component's instances. Nothing is built until an accessor or inject
 * call first asks for it.
 */
package company.km.syncosmo.android;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import company.km.syncosmo.android.billing.ViewModelPermissions;
import company.km.syncosmo.android.billing.ViewModelPermissions_MembersInjector;
import company.km.syncosmo.android.dji_module.service.broadcast.NotificationPublisher;
import company.km.syncosmo.android.dji_module.service.broadcast.NotificationPublisher_MembersInjector;
import company.km.syncosmo.android.dji_service.IPermissionService;
import company.km.syncosmo.android.help_classes.ISyncDjiClient;
import company.km.syncosmo.android.help_classes.notifications.NotificationService;
import company.km.syncosmo.android.onesignal.AnalyticsModule;
import company.km.syncosmo.android.onesignal.AnalyticsModule_ProvideAnalyticsHelperFactory;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.onesignal.InAppMessageOneSignalHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. Every binding is @Singleton, so each provider is wrapped in DoubleCheck and
 * builds its object once, on the first get().
 */
public final class DaggerIAppComponent implements IAppComponent {
  /**
   * Assigned once in initialize; read by programController() and injectNotificationPublisher.
   */
  private Provider<ProgramController> provideProgramControllerProvider;

  private Provider<IAnalyticsHelper> provideAnalyticsHelperProvider;

  private Provider<NotificationService> provideNotificationServiceProvider;

  private Provider<IPermissionService> providePermissionServiceProvider;

  private Provider<ISyncDjiClient> provideSyncDjiClientProvider;

  private DaggerIAppComponent(AppModule appModuleParam, AnalyticsModule analyticsModuleParam) {
    initialize(appModuleParam, analyticsModuleParam);
  }

  public static DaggerIAppComponent.Builder builder() {
    return new DaggerIAppComponent.Builder();
  }

  /**
   * The program controller provider must be assigned before the analytics helper provider, which
   * captures it as an argument; with the order swapped it would be handed null.
   */
  private void initialize(final AppModule appModuleParam, final AnalyticsModule analyticsModuleParam) {
    this.provideProgramControllerProvider =
        DoubleCheck.provider(AppModule_ProvideProgramControllerFactory.create(appModuleParam));
    this.provideAnalyticsHelperProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideAnalyticsHelperFactory.create(
                analyticsModuleParam, provideProgramControllerProvider));
    this.provideNotificationServiceProvider =
        DoubleCheck.provider(AppModule_ProvideNotificationServiceFactory.create(appModuleParam));
    this.providePermissionServiceProvider =
        DoubleCheck.provider(AppModule_ProvidePermissionServiceFactory.create(appModuleParam));
    this.provideSyncDjiClientProvider =
        DoubleCheck.provider(AppModule_ProvideSyncDjiClientFactory.create(appModuleParam));
  }

  @Override
  public ProgramController programController() {
    // Returns the same application object the AppModule was constructed with.
    return provideProgramControllerProvider.get();
  }

  @Override
  public IAnalyticsHelper analyticsHelper() {
    return provideAnalyticsHelperProvider.get();
  }

  @Override
  public NotificationService notificationService() {
    return provideNotificationServiceProvider.get();
  }

  @Override
  public IPermissionService permissionService() {
    // The first call here builds PermissionsUtil, so it inherits the main-thread rule of the
    // module method.
    return providePermissionServiceProvider.get();
  }

  @Override
  public ISyncDjiClient syncDjiClient() {
    return provideSyncDjiClientProvider.get();
  }

  @Override
  public void inject(ViewModelPermissions viewModelPermissions) {
    injectViewModelPermissions(viewModelPermissions);
  }

  @Override
  public void inject(InAppMessageOneSignalHandler one) {
    // The handler has no members to inject.
  }

  @Override
  public void inject(NotificationPublisher notificationPublisher) {
    injectNotificationPublisher(notificationPublisher);
  }

  @CanIgnoreReturnValue
  private ViewModelPermissions injectViewModelPermissions(ViewModelPermissions instance) {
    // Goes through the DoubleCheck provider, so the injected service is the same instance
    // permissionService() returns.
    ViewModelPermissions_MembersInjector.injectPermissionService(
        instance, providePermissionServiceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private NotificationPublisher injectNotificationPublisher(NotificationPublisher instance) {
    // The publisher receives the application through the same singleton provider as
    // programController().
    NotificationPublisher_MembersInjector.injectApp(instance, provideProgramControllerProvider.get());
    return instance;
  }

  /**
   * The app module is required, as it holds the application; the analytics module defaults to a
   * new instance.
   */
  public static final class Builder {
    private AppModule appModule;

    private AnalyticsModule analyticsModule;

    private Builder() {}

    public DaggerIAppComponent.Builder appModule(AppModule appModuleParam) {
      // Null is rejected when set, not later at build().
      this.appModule = Preconditions.checkNotNull(appModuleParam);
      return this;
    }

    public DaggerIAppComponent.Builder analyticsModule(AnalyticsModule analyticsModuleParam) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModuleParam);
      return this;
    }

    public IAppComponent build() {
      // Fails with an IllegalStateException when appModule(...) was never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      // Each build() makes a new component with its own providers, so two builds never share
      // singletons.
      return new DaggerIAppComponent(appModule, analyticsModule);
    }
  }
}
