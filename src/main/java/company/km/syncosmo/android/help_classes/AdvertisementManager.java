package company.km.syncosmo.android.help_classes;

/**
 * The main menu advertisement. No screen shows one, so it has nothing to do; IFullInitComponent
 * hands it to ViewModelRemoteConfig, it takes no members.
 */
public class AdvertisementManager {
}
