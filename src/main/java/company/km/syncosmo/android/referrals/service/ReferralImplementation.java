package company.km.syncosmo.android.referrals.service;

import android.content.Context;
import android.content.SharedPreferences;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.dji_service.Sync4Dji;
import company.km.syncosmo.android.log.LogWriter;
import company.km.syncosmo.android.referrals.objects.BranchDataPayload;

import javax.inject.Inject;

/**
 * Keeps the data of the referral links the app was opened with, by link, in the app's
 * preferences. ReferralService and BranchProviderService share one instance.
 */
public class ReferralImplementation {
    private static final String PREFERENCES = "referrals";

    private final SharedPreferences _preferences;

    /**
     * Sync4Dji is not needed to keep the links.
     */
    @Inject
    ReferralImplementation(ProgramController context, Sync4Dji sync4Dji) {
        _preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * @return the link's data, null when the link is unknown
     */
    synchronized BranchDataPayload getLinkData(String link) {
        String json = link == null ? null : _preferences.getString(link, null);
        if (json == null)
            return null;
        try {
            return new BranchDataPayload(json);
        } catch (Exception ex) {
            LogWriter.e(ex);
            return null;
        }
    }

    synchronized void saveLinkData(String link, BranchDataPayload payload) {
        _preferences.edit().putString(link, payload.toJSONObject().toString()).apply();
    }

    synchronized void clear() {
        _preferences.edit().clear().apply();
    }
}
