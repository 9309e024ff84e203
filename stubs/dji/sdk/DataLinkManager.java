package dji.sdk;

import android.content.Context;

import dji.sdk.datalink.usb.ProductUsbInfo;

import java.util.List;

/**
 * Stand-in for the SDK's data link manager. The stand-in camera needs no USB link, so its calls do
 * nothing.
 */
class DataLinkManager {
    private static final DataLinkManager sInstance = new DataLinkManager();

    static DataLinkManager getInstance() {
        return sInstance;
    }

    void setProductUsbInfo(List<ProductUsbInfo> list) {
    }

    void initialize(Context context) {
    }

    void destroy() {
    }
}
