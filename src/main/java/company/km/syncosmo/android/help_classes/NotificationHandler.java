package company.km.syncosmo.android.help_classes;

/**
 * Handles taps on push notifications. The local stand-in of the push service sends none, so it
 * has nothing to do; IServicesComponent can inject it, it takes no members.
 */
public class NotificationHandler {
}
