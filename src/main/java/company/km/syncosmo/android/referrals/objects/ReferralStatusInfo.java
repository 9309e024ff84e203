/*
 * Plain mutable holder for a device's referral counters; copy duplicates every field into a new
 * object.
 */
package company.km.syncosmo.android.referrals.objects;

public class ReferralStatusInfo {
    /**
     * One shared instance with public fields, so a write to it is seen everywhere EMPTY is used;
     * take copy() before changing it.
     */
    public static final ReferralStatusInfo EMPTY = new ReferralStatusInfo();

    public String DeviceId;
    public int InstalledCount;
    public int ActivatedCount;
    public int WasReferred;
    public int CoinsAmount;
    public int TotalBonusesAmount;
    public int FeaturePoints;
    public int SendGiftCount;


    public ReferralStatusInfo copy() {
        ReferralStatusInfo cp = new ReferralStatusInfo();
        cp.DeviceId = DeviceId;
        cp.InstalledCount = InstalledCount;
        cp.ActivatedCount = ActivatedCount;
        cp.WasReferred = WasReferred;
        cp.CoinsAmount = CoinsAmount;
        cp.TotalBonusesAmount = TotalBonusesAmount;
        cp.FeaturePoints = FeaturePoints;
        cp.SendGiftCount = SendGiftCount;
        return cp;
    }
}
