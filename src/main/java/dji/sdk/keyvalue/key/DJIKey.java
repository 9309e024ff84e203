/*
 * Models a typed address for one value on a device: product id, component type and index,
 * sub-component type and index, plus a KeyInfo descriptor. The descriptor names the value, its
 * parameter and result classes, and which operations it allows. Subclasses define static KeyInfo
 * constants and build keys through the public static create. DJIKey's capability checks and class
 * accessors read through to the descriptor and return false or null when none is set. The two
 * nested enums map component and sub-component names to their integer codes and back.
 */
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.common.EmptyMsg;

/**
 * ParamType is the message type sent with a set or action, and ResultType is the type returned.
 * Both are bounded by DJIValue so only message classes can be used.
 */
public class DJIKey<ParamType extends DJIValue, ResultType extends DJIValue> {
    private int mProductId;
    /**
     * Integer.MAX_VALUE marks a field that a shorter constructor did not set; mProductId has no
     * such marker and defaults to 0.
     */
    private int mComponentType = Integer.MAX_VALUE;
    private int mComponentIndex = Integer.MAX_VALUE;
    private int mSubComponentType = Integer.MAX_VALUE;
    private int mSubComponentIndex = Integer.MAX_VALUE;

    private KeyInfo<ParamType, ResultType> mKeyInfo;

    private static EmptyMsg sCommonEmptyValue = new EmptyMsg();

    protected DJIKey() {

    }

    /**
     * Only this full constructor sets the sub-component fields; the shorter ones leave them at
     * Integer.MAX_VALUE.
     */
    protected DJIKey(int productId, int componentType, int index, int subComponentType, int subIndex, KeyInfo<ParamType, ResultType> info) {
        mProductId = productId;
        mComponentType = componentType;
        mComponentIndex = index;
        mSubComponentType = subComponentType;
        mSubComponentIndex = subIndex;
        mKeyInfo = info;
    }

    /**
     * Leaves both sub-component fields at Integer.MAX_VALUE.
     */
    protected DJIKey(int productId, int componentType, int index, KeyInfo<ParamType, ResultType> info) {
        mProductId = productId;
        mComponentType = componentType;
        mComponentIndex = index;
        mKeyInfo = info;
    }

    /**
     * Leaves component index and both sub-component fields at Integer.MAX_VALUE.
     */
    protected DJIKey(int productId, int componentType, KeyInfo<ParamType, ResultType> info) {
        mProductId = productId;
        mComponentType = componentType;
        mKeyInfo = info;
    }

    /**
     * Only product id and descriptor are set, so all four component fields keep Integer.MAX_VALUE.
     */
    protected DJIKey(int productId, KeyInfo<ParamType, ResultType> info) {
        mProductId = productId;
        mKeyInfo = info;
    }

    /**
     * The only public way to build a key in this code, since all constructors are protected. It
     * always uses the full six-field constructor, so keys made here never keep the MAX_VALUE
     * markers.
     */
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(int productId, int componentType, int index, int subComponentType, int subIndex, KeyInfo<ParamType, ResultType> info) {
        return new DJIKey<>(productId, componentType, index, subComponentType, subIndex, info);
    }

    public int getProductId() {
        return mProductId;
    }

    public int getComponentType() {
        return mComponentType;
    }

    public int getComponentIndex() {
        return mComponentIndex;
    }

    public KeyInfo<ParamType, ResultType> getKeyInfo() {
        return mKeyInfo;
    }

    /**
     * Returns an empty identifier rather than throwing when the key was built without a
     * descriptor.
     */
    public String getKeyIdentifier() {
        return mKeyInfo == null ? "" : mKeyInfo.identifier;
    }

    public Class<ResultType> getResultClass() {
        return mKeyInfo == null ? null : mKeyInfo.resultTypeClass;
    }

    public Class<ParamType> getParamClass() {
        return mKeyInfo == null ? null : mKeyInfo.paramTypeClass;
    }

    /**
     * Defaults to false when the descriptor is null, unlike KeyInfo whose own flags default to
     * true. The four can* methods follow the same rule.
     */
    public boolean canGet() {
        return mKeyInfo != null && mKeyInfo.canGet;
    }

    public boolean canSet() {
        return mKeyInfo != null && mKeyInfo.canSet;
    }

    public boolean canListen() {
        return mKeyInfo != null && mKeyInfo.canListen;
    }

    public boolean canPerformAction() {
        return mKeyInfo != null && mKeyInfo.canPerformAction;
    }

    /**
     * Descriptor shared by every key built from it. The class fields are package-private and the
     * rest are private, which the enclosing DJIKey can still read directly.
     */
    public static class KeyInfo<ParamType extends DJIValue, ResultType extends DJIValue> {

        Class<ParamType> paramTypeClass;
        Class<ResultType> resultTypeClass;

        private String identifier;

        private boolean canGet = true;
        private boolean canSet = true;
        private boolean canListen = true;
        private boolean canPerformAction = true;

        public KeyInfo(String identifier, Class<ParamType> paramTypeClass, Class<ResultType> resultTypeClass) {
            this.identifier = identifier;
            this.paramTypeClass = paramTypeClass;
            this.resultTypeClass = resultTypeClass;
        }

        /**
         * Mutates this instance and returns it for chaining. Calling it on a shared static
         * descriptor changes the flag for every key that references that descriptor.
         */
        public KeyInfo<ParamType, ResultType> canGet(boolean canGet) {
            this.canGet = canGet;
            return this;
        }

        public KeyInfo<ParamType, ResultType> canSet(boolean canSet) {
            this.canSet = canSet;
            return this;
        }

        public KeyInfo<ParamType, ResultType> canListen(boolean canListen) {
            this.canListen = canListen;
            return this;
        }

        public KeyInfo<ParamType, ResultType> canPerformAction(boolean canPerformAction) {
            this.canPerformAction = canPerformAction;
            return this;
        }

        public boolean isCanGet() {
            return canGet;
        }

        public boolean isCanSet() {
            return canSet;
        }

        public boolean isCanListen() {
            return canListen;
        }

        public boolean isCanPerformAction() {
            return canPerformAction;
        }

        public String getIdentifier() {
            return identifier;
        }

        public Class<ParamType> getParamTypeClass() {
            return paramTypeClass;
        }

        public Class<ResultType> getResultTypeClass() {
            return resultTypeClass;
        }
    }

    public enum ComponentType {
        CAMERA(0x01),
        REMOTECONTROLLER(0x03),
        FLIGHTCONTROLLER(0x04),
        GIMBAL(0x05),
        BATTERY(0x06),
        WIFI(0x07),
        AIRLINK(0x08),
        FLIGHTASSISTANT(0x0B),
        BLE(0x12),
        ACCESSORY(0x19),
        RTKMOBILESTATION(0x1A),
        RTKBASESTATION(0x1B),
        APP(0xEE),
        PRODUCT(0xFFFE);

        private int value;

        ComponentType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * Overloads rather than overrides Object.equals, comparing the numeric code with an int.
         */
        public boolean equals(int value) {
            return this.value == value;
        }

        /**
         * Linear scan in declaration order. It returns the constant whose code matches, for
         * example 0x0B gives FLIGHTASSISTANT, and it returns null for a code with no constant,
         * such as 0x02. Callers must handle that null.
         */
        public static ComponentType find(int value) {
            for (int i = 0; i < values().length; i++) {
                if (values()[i].equals(value)) {
                    return values()[i];
                }
            }
            return null;
        }
    }

    public enum SubComponentType {
        UNKNOWN(0x00),
        SPOTLIGHT(0x01),
        BEACON(0x02),
        SPEAKER(0x03),
        IGNORE(0xFFFE);

        private int value;

        SubComponentType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        public boolean equals(int value) {
            return this.value == value;
        }

        /**
         * Same lookup as ComponentType.find. Here 0xFFFE returns IGNORE and any unlisted code
         * returns null.
         */
        public static SubComponentType find(int value) {
            for (int i = 0; i < values().length; i++) {
                if (values()[i].equals(value)) {
                    return values()[i];
                }
            }
            return null;
        }
    }
}
