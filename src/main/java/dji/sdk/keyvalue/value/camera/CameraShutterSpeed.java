/*
 * Fixed table linking each shutter speed constant to the integer code used in JSON messages such
 * as CameraShutterSpeedMsg. Codes 0 through 72 run consecutively in declaration order, and UNKNOWN
 * sits apart at 0XFFFF. find scans the cached constants linearly to turn a code back into a
 * constant and falls back to UNKNOWN for anything unmatched.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum CameraShutterSpeed implements JNIProguardKeepTag {
    /**
     * Codes are explicit constructor arguments, not ordinal(), and they are what toJson writes.
     * Inserting a constant must therefore not renumber existing ones, or stored JSON would decode
     * to different constants.
     */
    SHUTTER_SPEED1_8000(0),
    SHUTTER_SPEED1_6400(1),
    SHUTTER_SPEED1_6000(2),
    SHUTTER_SPEED1_5000(3),
    SHUTTER_SPEED1_4000(4),
    SHUTTER_SPEED1_3200(5),
    SHUTTER_SPEED1_3000(6),
    SHUTTER_SPEED1_2500(7),
    SHUTTER_SPEED1_2000(8),
    SHUTTER_SPEED1_1600(9),
    SHUTTER_SPEED1_1500(10),
    SHUTTER_SPEED1_1250(11),
    SHUTTER_SPEED1_1000(12),
    SHUTTER_SPEED1_800(13),
    SHUTTER_SPEED1_725(14),
    SHUTTER_SPEED1_640(15),
    SHUTTER_SPEED1_500(16),
    SHUTTER_SPEED1_400(17),
    SHUTTER_SPEED1_350(18),
    SHUTTER_SPEED1_320(19),
    SHUTTER_SPEED1_250(20),
    SHUTTER_SPEED1_240(21),
    SHUTTER_SPEED1_200(22),
    SHUTTER_SPEED1_180(23),
    SHUTTER_SPEED1_160(24),
    SHUTTER_SPEED1_125(25),
    SHUTTER_SPEED1_120(26),
    SHUTTER_SPEED1_100(27),
    SHUTTER_SPEED1_90(28),
    SHUTTER_SPEED1_80(29),
    SHUTTER_SPEED1_60(30),
    SHUTTER_SPEED1_50(31),
    SHUTTER_SPEED1_40(32),
    SHUTTER_SPEED1_30(33),
    SHUTTER_SPEED1_25(34),
    SHUTTER_SPEED1_20(35),
    SHUTTER_SPEED1_15(36),
    SHUTTER_SPEED1_12DOT5(37),
    SHUTTER_SPEED1_10(38),
    SHUTTER_SPEED1_8(39),
    SHUTTER_SPEED1_6DOT25(40),
    SHUTTER_SPEED1_5(41),
    SHUTTER_SPEED1_4(42),
    SHUTTER_SPEED1_3(43),
    SHUTTER_SPEED1_2DOT5(44),
    SHUTTER_SPEED1_2(45),
    SHUTTER_SPEED1_1DOT67(46),
    SHUTTER_SPEED1_1DOT25(47),
    SHUTTER_SPEED1(48),
    SHUTTER_SPEED1DOT3(49),
    SHUTTER_SPEED1DOT6(50),
    SHUTTER_SPEED2(51),
    SHUTTER_SPEED2DOT5(52),
    SHUTTER_SPEED3(53),
    SHUTTER_SPEED3DOT2(54),
    SHUTTER_SPEED4(55),
    SHUTTER_SPEED5(56),
    SHUTTER_SPEED6(57),
    SHUTTER_SPEED7(58),
    SHUTTER_SPEED8(59),
    SHUTTER_SPEED9(60),
    SHUTTER_SPEED10(61),
    SHUTTER_SPEED13(62),
    SHUTTER_SPEED15(63),
    SHUTTER_SPEED20(64),
    SHUTTER_SPEED25(65),
    SHUTTER_SPEED30(66),
    SHUTTER_SPEED40(67),
    SHUTTER_SPEED50(68),
    SHUTTER_SPEED60(69),
    SHUTTER_SPEED80(70),
    SHUTTER_SPEED100(71),
    SHUTTER_SPEED120(72),
    UNKNOWN(0XFFFF);
    /**
     * Cached once because values() returns a fresh array on every call, and find reuses this copy
     * on each lookup.
     */
    private static final CameraShutterSpeed[] allValues = values();
    private int value;

    private CameraShutterSpeed(int i) {
        this.value = i;
    }

    public int value() {
        return this.value;
    }

    /**
     * Overloads rather than overrides Object.equals by comparing the stored code with a raw int.
     * For example, SHUTTER_SPEED1.equals(48) is true.
     */
    public boolean equals(int val) {
        return value == val;
    }

    /**
     * Returns the first constant whose code matches, or UNKNOWN when none does, and never returns
     * null. For example, find(48) gives SHUTTER_SPEED1, find(73) gives UNKNOWN by fallback, and
     * find(0XFFFF) gives UNKNOWN by match.
     */
    public static CameraShutterSpeed find(int value) {
        CameraShutterSpeed enumItem = null;
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].equals(value)) {
                enumItem = allValues[i];
                break;
            }
        }
        return enumItem == null ? UNKNOWN : enumItem;
    }
}
