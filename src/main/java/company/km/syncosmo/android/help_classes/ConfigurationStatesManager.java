package company.km.syncosmo.android.help_classes;

/**
 * The remote config as a free user sees it. Nothing reads it, so it has nothing to do;
 * IFullInitComponent builds the AdvertisementManager from it, it takes no members.
 */
public class ConfigurationStatesManager {
}
