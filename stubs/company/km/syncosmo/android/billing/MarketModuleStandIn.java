package company.km.syncosmo.android.billing;

import android.app.Activity;
import android.content.Context;

import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.log.LogWriter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app store behind IMarketModule (Google Play Billing, Amazon In-App Purchasing),
 * which can't be had here. It answers unpaid: nothing is owned, a purchase attempt fails with the
 * store's error code 4 (item unavailable), a restore finds nothing. Product details give the
 * prices of its own catalogue, the asset store_catalogue.json, so the plans fill. Answers come on
 * the caller's thread.
 */
abstract class MarketModuleStandIn implements IMarketModule {
    /**
     * The store's code for an item that can't be bought.
     */
    static final int ERROR_ITEM_UNAVAILABLE = 4;
    private static final String CATALOGUE = "store_catalogue.json";

    /**
     * Purchases the store holds for this user. The app never adds to it, so it stays empty.
     */
    static final List<IPurchaseModel> OWNED = new CopyOnWriteArrayList<>();

    private final Context _context;
    private IPurchaseModuleListener _listener;

    MarketModuleStandIn(Context context) {
        _context = context;
    }

    @Override
    public void setListener(IPurchaseModuleListener listener) {
        _listener = listener;
    }

    @Override
    public void fetchPurchases() {
        _listener.onReceivePurchasesActive(new ArrayList<>(OWNED));
        _listener.onReceivePurchasesHistory(new ArrayList<>(OWNED));
    }

    @Override
    public void startPurchaseFlow(Activity activity, String sku, EPurchaseType type) {
        _listener.updateFlowStatus(null, ERROR_ITEM_UNAVAILABLE);
    }

    /**
     * The catalogue entries of the SKUs asked for, of the type asked for; null when the catalogue
     * can't be read.
     */
    @Override
    public void loadSKUDetails(List<String> skuList, EPurchaseType type,
                               ISKUPurchaseModuleDetailsListener listener) {
        List<ISKUDetailsModel> details = new ArrayList<>();
        String typeName = type == EPurchaseType.SUBSCRIPTION ? "subs" : "inapp";
        try (InputStream stream = _context.getAssets().open(CATALOGUE)) {
            JSONArray products = new JSONObject(new String(stream.readAllBytes(),
                    StandardCharsets.UTF_8)).getJSONArray("products");
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.getJSONObject(i);
                String sku = product.getString("sku");
                if (typeName.equals(product.getString("type")) && containsIgnoreCase(skuList, sku))
                    details.add(new SKUDetails(sku, product.getString("price"),
                            product.getLong("micros"), product.getString("currency")));
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
            details = null;
        }
        listener.onReceive(details);
    }

    @Override
    public void restorePurchased(Functions.IAction1<IPurchasesManager.EPurchaseRestoreState> callback) {
        if (OWNED.isEmpty()) {
            callback.run(IPurchasesManager.EPurchaseRestoreState.NOTHING_RESTORE);
            return;
        }
        fetchPurchases();
        callback.run(IPurchasesManager.EPurchaseRestoreState.RESTORED);
    }

    private static boolean containsIgnoreCase(List<String> list, String value) {
        return list != null && Functions.find(list, item -> value.equalsIgnoreCase(item)) != null;
    }

    private static class SKUDetails implements ISKUDetailsModel {
        private final String _sku;
        private final String _price;
        private final long _priceAmountMicros;
        private final String _currencyCode;

        SKUDetails(String sku, String price, long priceAmountMicros, String currencyCode) {
            _sku = sku;
            _price = price;
            _priceAmountMicros = priceAmountMicros;
            _currencyCode = currencyCode;
        }

        @Override
        public String getSku() {
            return _sku;
        }

        @Override
        public String getPrice() {
            return _price;
        }

        @Override
        public long getPriceAmountMicros() {
            return _priceAmountMicros;
        }

        @Override
        public String getPriceCurrencyCode() {
            return _currencyCode;
        }
    }
}
