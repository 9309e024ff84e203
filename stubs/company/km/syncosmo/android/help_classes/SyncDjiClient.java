package company.km.syncosmo.android.help_classes;

import android.content.Context;

import company.km.syncosmo.android.ProgramController;

/**
 * Stand-in for the companion app behind ISyncDjiClient, which can't be had here: it is never
 * installed, so it shares no licence and no config generation.
 */
public class SyncDjiClient implements ISyncDjiClient {
    public SyncDjiClient(ProgramController programController) {
    }

    public static boolean isInstalled(Context context) {
        return false;
    }

    @Override
    public String getOsmoPurchase() {
        return null;
    }

    @Override
    public String getGeneration() {
        return null;
    }
}
