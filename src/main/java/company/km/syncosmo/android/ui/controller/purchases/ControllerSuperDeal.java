package company.km.syncosmo.android.ui.controller.purchases;

import android.view.View;
import android.widget.TextView;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.R;
import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.help_classes.DateTimeHelper;
import company.km.syncosmo.android.remote_configs.IModelTier;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The "super deal" block of Be-a-Pro: the tier's deal text and, while the tier runs, a countdown
 * to its end that ticks every second.
 */
public class ControllerSuperDeal {
    public enum EDealMode {
        /**
         * The deal text and the countdown are both shown.
         */
        FULL_VIEW
    }

    private static final long TICK_MILLIS = 1000;

    @Inject
    IPurchasesManager PurchasesManager;

    private final View _root;
    private final TextView _txtDealText;
    private final TextView _txtCountDown;
    private Date _expiration;

    private final Runnable _tick = this::updateCountDown;

    public ControllerSuperDeal(View root, EDealMode mode) {
        ProgramController.getServicesComponent().inject(this);
        _root = root;
        _txtDealText = root.findViewById(R.id.txtDealText);
        _txtCountDown = root.findViewById(R.id.txtCountDown);
    }

    /**
     * Shows the block with the tier's deal text when it has one, and its countdown when it counts
     * down.
     */
    public void fillViewByOffer(IModelTier tier) {
        setVisibility(true);

        _txtDealText.setVisibility(tier.withDealText() ? View.VISIBLE : View.GONE);
        _txtDealText.setText(tier.getDealText());

        _root.removeCallbacks(_tick);
        _expiration = tier.withCountDown() ? tier.getExpirationDate() : null;
        _txtCountDown.setVisibility(_expiration == null ? View.GONE : View.VISIBLE);
        updateCountDown();
    }

    public void setVisibility(boolean visible) {
        _root.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible)
            _root.removeCallbacks(_tick);
    }

    /**
     * Shows the time left as "hh:mm:ss", with the days in front when there are any, for example
     * "2d 04:05:06"; a past end shows "00:00:00" and stops the ticks.
     */
    private void updateCountDown() {
        if (_expiration == null)
            return;

        long left = Math.max(0, _expiration.getTime() - DateTimeHelper.utcNowInMillis());
        long days = TimeUnit.MILLISECONDS.toDays(left);
        long hours = TimeUnit.MILLISECONDS.toHours(left) % 24;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(left) % 60;
        String time = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        _txtCountDown.setText(days > 0 ? String.format(Locale.US, "%dd %s", days, time) : time);

        if (left > 0)
            _root.postDelayed(_tick, TICK_MILLIS);
    }
}
