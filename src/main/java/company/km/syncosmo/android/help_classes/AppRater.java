package company.km.syncosmo.android.help_classes;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.R;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import javax.inject.Inject;

/**
 * Asks for a store rating after a purchase, when the remote config's review prompts allow it for
 * that kind of purchase.
 */
public class AppRater {
    /**
     * Review prompt types: after a purchase at full price, after one on sale.
     */
    public static final int FLAG_PURCHASE = 1;
    public static final int FLAG_PURCHASE_ON_SALE = 2;

    @Inject
    IRemoteConfigManager RemoteConfigManager;
    @Inject
    IAnalyticsHelper AnalyticsHelper;

    public AppRater() {
        ProgramController.getServicesComponent().inject(this);
    }

    public static int getFlagsBySaleValue(int saleValue) {
        return saleValue > 0 ? FLAG_PURCHASE_ON_SALE : FLAG_PURCHASE;
    }

    /**
     * Shows the rating prompt when allowed, then runs onDone once it is closed; without a prompt
     * onDone runs at once.
     */
    public void tryRateApp(Context context, int flags, Functions.IAction onDone) {
        if ((RemoteConfigManager.getReviewPromptTypes() & flags) == 0 || !(context instanceof Activity)) {
            onDone.run();
            return;
        }
        Activity activity = (Activity) context;
        new AlertDialog.Builder(activity)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton(R.string.rate_app_rate, (d, w) -> My.Application.openAppOnGooglePlay(activity))
                .setNegativeButton(R.string.rate_app_later, null)
                .setOnDismissListener(d -> onDone.run())
                .show();
    }
}
