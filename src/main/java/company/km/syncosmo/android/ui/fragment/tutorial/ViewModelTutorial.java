package company.km.syncosmo.android.ui.fragment.tutorial;

import androidx.lifecycle.ViewModel;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import javax.inject.Inject;

/**
 * View model of the tutorial, injected with the remote config and analytics.
 */
public class ViewModelTutorial extends ViewModel {
    @Inject IRemoteConfigManager RemoteConfigManager;
    @Inject IAnalyticsHelper AnalyticsHelper;

    public ViewModelTutorial() {
        ProgramController.getServicesComponent().inject(this);
    }
}
