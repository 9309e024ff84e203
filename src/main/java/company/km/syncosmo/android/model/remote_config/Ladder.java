package company.km.syncosmo.android.model.remote_config;

/**
 * A referral ladder: the steps a user climbs by referring others. No screen shows one, so none of
 * its keys is read.
 */
public class Ladder {
}
