/*
 * Declares product-level keys, such as product type, datalink IDs, ping and data-provider
 * requests, as static KeyInfo descriptors and builds DJIKey instances for them. Both create
 * overloads write 65534 (0xFFFE) into the component type, index, sub-type and sub-index fields.
 * For the component type, that equals the code of ComponentType.PRODUCT. Only the product id
 * varies between the two overloads.
 */
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.common.BoolMsg;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.sdk.keyvalue.value.common.IntMsg;
import dji.sdk.keyvalue.value.common.StringMsg;
import dji.sdk.keyvalue.value.product.DatalinkFullIDMsg;
import dji.sdk.keyvalue.value.product.NPIBuriedDataMsg;
import dji.sdk.keyvalue.value.product.NPIBuriedDataProviderRange;
import dji.sdk.keyvalue.value.product.NPIBuriedDataProviderTypeMsg;
import dji.sdk.keyvalue.value.product.NotSupportAppInfoMsg;
import dji.sdk.keyvalue.value.product.ProductTypeMsg;

/**
 * Serves as a namespace for the descriptors and factories; create returns a plain DJIKey, not this
 * subclass. PingDJIComponent and RequireNPIBuriedData are the only keys here whose parameter class
 * differs from the result class. Both are action-only: an EmptyMsg ping yields a BoolMsg, and a
 * provider type yields buried data.
 */
public class DJIProductKey<ParamType extends DJIValue, ResultType extends DJIValue> extends DJIKey<ParamType, ResultType> {

    /**********KEY LIST START**********/
    // Datalink ID
    final public static KeyInfo<StringMsg, StringMsg> KeyDatalinkID = new KeyInfo<StringMsg, StringMsg>("DatalinkID", StringMsg.class, StringMsg.class)
        .canGet(true)
        .canSet(false)
        .canListen(true)
        .canPerformAction(false);

    // Full Datalink ID
    final public static KeyInfo<DatalinkFullIDMsg, DatalinkFullIDMsg> KeyDatalinkFullID = new KeyInfo<DatalinkFullIDMsg, DatalinkFullIDMsg>("DatalinkFullID", DatalinkFullIDMsg.class, DatalinkFullIDMsg.class)
        .canGet(true)
        .canSet(false)
        .canListen(true)
        .canPerformAction(false);

    // ping DJI Component Key
    final public static KeyInfo<EmptyMsg, BoolMsg> KeyPingDJIComponent = new KeyInfo<EmptyMsg, BoolMsg>("PingDJIComponent", EmptyMsg.class, BoolMsg.class)
        .canGet(false)
        .canSet(false)
        .canListen(false)
        .canPerformAction(true);

    // Product Type
    final public static KeyInfo<ProductTypeMsg, ProductTypeMsg> KeyProductType = new KeyInfo<ProductTypeMsg, ProductTypeMsg>("ProductType", ProductTypeMsg.class, ProductTypeMsg.class)
        .canGet(true)
        .canSet(false)
        .canListen(true)
        .canPerformAction(false);

    //Unsupported App Info
    final public static KeyInfo<NotSupportAppInfoMsg, NotSupportAppInfoMsg> KeyNotSupportAppInfo = new KeyInfo<NotSupportAppInfoMsg, NotSupportAppInfoMsg>("NotSupportAppInfo",NotSupportAppInfoMsg.class, NotSupportAppInfoMsg.class)
        .canGet(true)
        .canSet(false)
        .canListen(true)
        .canPerformAction(false);

    // Request NPI buried data for a provider type
    final public static KeyInfo<NPIBuriedDataProviderTypeMsg, NPIBuriedDataMsg> KeyRequireNPIBuriedData = new KeyInfo<NPIBuriedDataProviderTypeMsg, NPIBuriedDataMsg>("RequireNPIBuriedData", NPIBuriedDataProviderTypeMsg.class, NPIBuriedDataMsg.class)
        .canGet(false)
        .canSet(false)
        .canListen(false)
        .canPerformAction(true);

    // NPI buried data provider range
    final public static KeyInfo<NPIBuriedDataProviderRange, NPIBuriedDataProviderRange> KeyNPIBuriedDataProviderRange = new KeyInfo<NPIBuriedDataProviderRange, NPIBuriedDataProviderRange>("NPIBuriedDataProviderRange", NPIBuriedDataProviderRange.class, NPIBuriedDataProviderRange.class)
        .canGet(true)
        .canSet(false)
        .canListen(false)
        .canPerformAction(false);

    // Device Id
    final public static KeyInfo<IntMsg, IntMsg> KeyDeviceID = new KeyInfo<IntMsg, IntMsg>("DeviceID", IntMsg.class, IntMsg.class)
        .canGet(true)
        .canSet(false)
        .canListen(true)
        .canPerformAction(false);

    // Connection
    final public static KeyInfo<BoolMsg, BoolMsg> KeyConnection = new KeyInfo<BoolMsg, BoolMsg>("Connection", BoolMsg.class, BoolMsg.class)
        .canGet(true)
        .canSet(false)
        .canListen(true)
        .canPerformAction(false);

    // Serial Number
    final public static KeyInfo<StringMsg, StringMsg> KeySerialNumber = new KeyInfo<StringMsg, StringMsg>("SerialNumber", StringMsg.class, StringMsg.class)
        .canGet(true)
        .canSet(false)
        .canListen(true)
        .canPerformAction(false);

    // Firmware Version
    final public static KeyInfo<StringMsg, StringMsg> KeyFirmwareVersion = new KeyInfo<StringMsg, StringMsg>("FirmwareVersion", StringMsg.class, StringMsg.class)
        .canGet(true)
        .canSet(false)
        .canListen(false)
        .canPerformAction(false);
    /**********KEY LIST END**********/

    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(KeyInfo<ParamType, ResultType> keyInfo) {
        // Product id defaults to 0. The component type 65534 matches ComponentType.PRODUCT's
        // 0xFFFE, and the sub-component 65534 matches SubComponentType.IGNORE. For example,
        // create(KeyProductType) gives 0/65534/65534/65534/65534 with identifier "ProductType".
        return DJIKey.create(0, 65534, 65534, 65534, 65534, keyInfo);
    }

    /**
     * Use this overload when the key must target a product id other than 0. The value is passed
     * through unchecked.
     */
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(int productID, KeyInfo<ParamType, ResultType> keyInfo) {
        // All four component fields are identical to those of the one-argument form. Only
        // mProductId changes, for example create(2, KeySerialNumber) gives productId 2.
        return DJIKey.create(productID, 65534, 65534, 65534, 65534, keyInfo);
    }
}
