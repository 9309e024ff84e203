package company.km.syncosmo.android.onesignal;

/**
 * Handles taps on the push service's in-app messages. The local stand-in of the service shows
 * none, so there is nothing to handle; IAppComponent can inject it, it takes no members.
 */
public class InAppMessageOneSignalHandler {
}
