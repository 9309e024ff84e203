package dji.sdk;

import android.content.Context;

import dji.sdk.datalink.usb.ProductUsbInfo;

import java.util.List;

/**
 * Stand-in for the SDK's data link manager: it keeps the USB products the app supports and the
 * context between initialize and destroy. The stand-in camera needs no USB link.
 */
class DataLinkManager {
    private static final DataLinkManager sInstance = new DataLinkManager();

    private List<ProductUsbInfo> mProductUsbInfo;
    private Context mContext;

    static DataLinkManager getInstance() {
        return sInstance;
    }

    void setProductUsbInfo(List<ProductUsbInfo> list) {
        mProductUsbInfo = list;
    }

    void initialize(Context context) {
        mContext = context.getApplicationContext();
    }

    void destroy() {
        mContext = null;
    }
}
