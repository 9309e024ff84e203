package company.km.syncosmo.android.ui.controller.purchases;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The assets of a device on the onboarding details screen, shown the way Be-a-Pro shows its own.
 */
public class OnboardDeviceAssetsRootView extends PurchaseAssetsRootView {
    public OnboardDeviceAssetsRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
