/*
 * Posts auto-cancelling notifications through the system NotificationManager. notify makes sure
 * the channel exists, posts under the next counter id and returns that id.
 */
package company.km.syncosmo.android.help_classes.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Posts the app's notifications, each on its channel; the channels are created on first use.
 */
public class NotificationService {
    private final Context _context;
    private final NotificationManager _notificationManager;
    /**
     * Starts at 1 and only grows, so posts from one instance never replace each other; a new
     * instance starts over at 1.
     */
    private final AtomicInteger _nextId = new AtomicInteger(1);

    public NotificationService(Context context) {
        _context = context;
        _notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * @return the id of the posted notification
     */
    public int notify(ENotificationChannel channel, String title, String text, int iconId) {
        // From Android 8 a post to a missing channel is not shown, so the channel is created
        // before every post; recreating an existing one keeps it.
        createChannel(channel);
        Notification notification = new NotificationCompat.Builder(_context, channel.getId())
                .setSmallIcon(iconId)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .build();
        int id = _nextId.getAndIncrement();
        _notificationManager.notify(id, notification);
        return id;
    }

    private void createChannel(ENotificationChannel channel) {
        // Before Android 8 there are no channels and the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return;
        _notificationManager.createNotificationChannel(new NotificationChannel(channel.getId(),
                _context.getString(channel.getNameId()), NotificationManager.IMPORTANCE_DEFAULT));
    }
}
