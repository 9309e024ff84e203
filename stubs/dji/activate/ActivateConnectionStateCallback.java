package dji.activate;

import dji.sdk.keyvalue.value.product.ProductType;

/**
 * Stand-in for the SDK's push of the product connection seen by activation.
 */
public interface ActivateConnectionStateCallback {
    void callback(int result, boolean connected, ProductType productType);
}
