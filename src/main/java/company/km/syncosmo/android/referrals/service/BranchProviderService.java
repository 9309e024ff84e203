package company.km.syncosmo.android.referrals.service;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.help_classes.StringHelper;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.referrals.objects.BranchDataPayload;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import org.json.JSONObject;

/**
 * Receives the link data the app was opened with (the referring parameters of a link session)
 * and keeps the data of each referral or gift link the first time it is seen.
 */
public class BranchProviderService {
    private final ReferralImplementation _implementation;

    /**
     * The remote config and the analytics are not needed to keep the links.
     */
    public BranchProviderService(ProgramController context, IRemoteConfigManager remoteConfigManager,
                                 IAnalyticsHelper analyticsHelper, ReferralImplementation implementation) {
        _implementation = implementation;
    }

    /**
     * @return the link's data, null when the parameters name no link
     */
    public BranchDataPayload onReceiveLinkData(JSONObject referringParams) {
        BranchDataPayload payload = new BranchDataPayload(referringParams);
        String link = payload.getReferringLink();
        if (StringHelper.isEmpty(link))
            return null;
        BranchDataPayload known = _implementation.getLinkData(link);
        if (known != null)
            return known;
        _implementation.saveLinkData(link, payload);
        return payload;
    }
}
