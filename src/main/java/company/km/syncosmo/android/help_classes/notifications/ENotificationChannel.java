/*
 * Lists the two notification channels, each with its id and the string resource for its shown
 * name.
 */
package company.km.syncosmo.android.help_classes.notifications;

import company.km.syncosmo.android.R;

/**
 * The notification channels: device warnings and offers.
 */
public enum ENotificationChannel {
    DEVICES("devices", R.string.notification_channel_devices),
    OFFERS("offers", R.string.notification_channel_offers);

    /**
     * Used as the Android channel id; changing it makes a separate channel.
     */
    private final String _id;
    private final int _nameId;

    ENotificationChannel(String id, int nameId) {
        _id = id;
        _nameId = nameId;
    }

    public String getId() {
        return _id;
    }

    public int getNameId() {
        return _nameId;
    }
}
