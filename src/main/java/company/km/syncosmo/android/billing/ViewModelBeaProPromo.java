/*
 * Upgrade-screen view model for a promo offer. Construction passes the promo arguments to the
 * remote config manager and, once it answers, starts tier observation on the handler's thread.
 * getPromoTierRequest returns the same arguments for close analytics.
 */
package company.km.syncosmo.android.billing;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import company.km.syncosmo.android.remote_configs.IPromoTierRequest;
import company.km.syncosmo.android.ui.fragment.purchases.IModelPurchaseItemContext;

public class ViewModelBeaProPromo extends ViewModelBeaProBase implements IModelPurchaseItemContext, IViewModelBeAPro {
    private Handler _handler;
    private final PromoTierArgs _args;

    private ViewModelBeaProPromo(PromoTierArgs args) {
        _args = args;
        // Handler() binds to the constructing thread's looper, so observeTier runs there.
        _handler = new Handler();
        RemoteConfigManager.setPromoTier(args, status -> _handler.post(this::observeTier));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // This drops a pending observeTier post, so no observer gets registered after the base
        // class has removed its observers.
        _handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected IPromoTierRequest getPromoTierRequest() {
        return _args;
    }

    public static class Factory implements ViewModelProvider.Factory {
        private final PromoTierArgs _args;

        public Factory(PromoTierArgs args) {
            _args = args;
        }

        @Override
        public @NonNull
        <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is not checked, so every request yields a ViewModelBeaProPromo through an
            // unchecked cast.
            return (T) new ViewModelBeaProPromo(_args);
        }
    }
}
