package company.km.syncosmo.android.model.remote_config;

/**
 * An advertisement row of the main menu. No screen shows one, so none of its keys is read.
 */
public class MenuAdvertisement {
}
