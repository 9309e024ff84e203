/*
 * Declares typed key descriptors for the remote controller's Wi-Fi component and the factory
 * methods that turn them into keys. Each KeyInfo pairs a key name with its parameter and result
 * message classes, and its four flags decide whether the key can be read, written, listened to or
 * performed as an action. The type labels in the Chinese comments do not set these rights; for
 * example, KeyCountryCode is settable but cannot be listened to. Callers pass a KeyInfo to one of
 * the two create overloads. Both forward to the six-argument create reached through DJIKey, with
 * the component fixed to WIFI.
 */
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.common.BoolMsg;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.sdk.keyvalue.value.common.IntMsg;
import dji.sdk.keyvalue.value.common.StringMsg;
import dji.sdk.keyvalue.value.wifi.WiFiAdapterModeMsg;
import dji.sdk.keyvalue.value.wifi.WiFiChannelMsg;
import dji.sdk.keyvalue.value.wifi.WiFiFrequencyBandMsg;

/**
 * 遥控器网络Key
 */
public class DJIWiFiKey<ParamType extends DJIValue,ResultType extends DJIValue> extends DJIKey<ParamType,ResultType> {

    /**
     * Component type bound into every key built by the create overloads below. Its value() becomes
     * the second argument of the six-argument create, so keys made here always address the Wi-Fi
     * component.
     */
    private static final ComponentType COMPONENT_TYPE_WIFI = ComponentType.WIFI;
    /**
     * Key 类型：obtained
     * 描述：获取网络名称
     * 返回值：StringMsg
     * 请求参数：无参数
     */
    public static final KeyInfo<StringMsg, StringMsg> KeyWiFiSSID = new KeyInfo<>("WiFiSSID", StringMsg.class, StringMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Key 类型：obtained
     * 描述：获取网络密码
     * 返回值：StringMsg
     * 请求参数：无参数
     */
    public static final KeyInfo<StringMsg, StringMsg> KeyWiFiPassword = new KeyInfo<>("WiFiPassword", StringMsg.class, StringMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Key 类型：action
     * 描述：启动遥控器网络
     * 返回值：EmptyMsg
     * 请求参数：WiFiAdapterModeMsg
     */
    public static final KeyInfo<WiFiAdapterModeMsg, EmptyMsg> KeyStartGroundWiFi = new KeyInfo<>("StartGroundWiFi", WiFiAdapterModeMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Key 类型：action
     * 描述：停止遥控器网络
     * 返回值：EmptyMsg
     * 请求参数：EmptyMsg
     */
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyStopGroundWiFi = new KeyInfo<>("StopGroundWiFi", EmptyMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Key 类型：obtained
     * 描述：获取日志
     * 返回值：StringMsg
     * 请求参数：无参数
     */
    public static final KeyInfo<StringMsg, StringMsg> KeyWiFiLog = new KeyInfo<>("WiFiLog", StringMsg.class, StringMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Key 类型：action
     * 描述：设置网络频道
     * 返回值：EmptyMsg
     * 请求参数：WiFiChannelMsg
     */
    public static final KeyInfo<WiFiChannelMsg, EmptyMsg> KeySetWiFiChannel = new KeyInfo<>("SetWiFiChannel", WiFiChannelMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Key 类型：obtained
     * 描述：获取Wi-Fi信号频率
     * 返回值：WiFiFrequencyBandMsg
     * 请求参数：无参数
     */
    public static final KeyInfo<WiFiFrequencyBandMsg, WiFiFrequencyBandMsg> KeyFrequencyBand = new KeyInfo<>("FrequencyBand", WiFiFrequencyBandMsg.class, WiFiFrequencyBandMsg.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    /**
     * Key 类型：action
     * 描述：重启遥控器网络
     * 返回值：EmptyMsg
     * 请求参数：EmptyMsg
     */
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyRestartWiFi = new KeyInfo<>("RestartWiFi", EmptyMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Key 类型：obtained
     * 描述：获取国家编码
     * 返回值：StringMsg
     * 请求参数：无参数
     */
    public static final KeyInfo<StringMsg, StringMsg> KeyCountryCode = new KeyInfo<>("CountryCode", StringMsg.class, StringMsg.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    /**
     * Key 类型：obtained
     * 描述：获取信号强度
     * 返回值：IntMsg
     * 请求参数：无参数
     */
    public static final KeyInfo<IntMsg, IntMsg> KeySignalQuality = new KeyInfo<>("SignalQuality", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Key 类型：obtained
     * 描述：获取设备ID
     * 返回值：IntMsg
     * 请求参数：无参数
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyDeviceID = new KeyInfo<>("DeviceID", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Key 类型：obtained
     * 描述：获取网络连接状态
     * 返回值：BoolMsg
     * 请求参数：无参数
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyConnection = new KeyInfo<>("Connection", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Key 类型：obtained
     * 描述：获取SN号
     * 返回值：StringMsg
     * 请求参数：无参数
     */
    public static final KeyInfo<StringMsg, StringMsg> KeySerialNumber = new KeyInfo<>("SerialNumber", StringMsg.class, StringMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Key 类型：obtained
     * 描述：获取固件版本号
     * 返回值：StringMsg
     * 请求参数：无参数
     */
    public static final KeyInfo<StringMsg, StringMsg> KeyFirmwareVersion = new KeyInfo<>("FirmwareVersion", StringMsg.class, StringMsg.class).canGet(true).canSet(false).canListen(false).canPerformAction(false);

    /**
     * get Method 操作Key
     * @param <PT> 请求参数类
     * @param <RT>  返回值类
     * @param keyInfo Key标识
     * @return Key
     */
    public static <PT extends DJIValue, RT extends DJIValue> DJIKey<PT, RT> create(KeyInfo<PT, RT> keyInfo){
        // Uses 0 for both index and subKey and 65534 for the last two numeric arguments. For
        // example, create(KeyWiFiSSID) passes exactly the same arguments as create(0, 0,
        // KeyWiFiSSID), so the two calls build equivalent keys.
        return create(0,COMPONENT_TYPE_WIFI.value(),0,65534,65534,keyInfo);
    }

    /**
     * 根据Key名称和Index生成对应Key
     * @param index Key主key
     * @param subKey 子key
     * @param <PT> 请求参数类
     * @param <RT> 返回值类
     * @return Key
     */
    public static <PT extends DJIValue, RT extends DJIValue> DJIKey<PT, RT> create(int index, int subKey, KeyInfo<PT, RT> keyInfo){
        // Passes index and subKey through unchanged and without range checks. Only the component
        // and the two trailing 65534 values are fixed. Calling create(1, 2, KeySignalQuality)
        // therefore forwards (1, WIFI value, 2, 65534, 65534, keyInfo).
        return create(index,COMPONENT_TYPE_WIFI.value(),subKey,65534,65534,keyInfo);
    }

}
