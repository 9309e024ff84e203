package company.km.syncosmo.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Keeps whether the device has a network connection. ProgramController registers the one
 * Instance for connectivity changes when the app starts.
 */
public class ReceiverNetworkConnect extends BroadcastReceiver {
    public static final ReceiverNetworkConnect Instance = new ReceiverNetworkConnect();

    private volatile boolean _isConnected;

    /**
     * Reads the current state first, as a connectivity broadcast may come only at the next change.
     */
    public void register(Context context) {
        _isConnected = readConnected(context);
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        _isConnected = readConnected(context);
    }

    public boolean isConnected() {
        return _isConnected;
    }

    private static boolean readConnected(Context context) {
        final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }
}
