/*
 * Lists the picture-in-picture layouts with the integer codes that the JSON wrappers read and
 * write, and maps a code back to its constant by a linear search.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * PIPPosition表示 主相机和小眼睛相机画面的位置
 */
public enum PIPPosition implements JNIProguardKeepTag {

    /**
     * 主相机画面在中心
     */
    CENTER(0),

    /**
     * 主相机画面在右下角
     */
    RIGHT_BOTTOM(1),

    /**
     * 主相机画面右边
     */
    RIGHT_CENTER(2),

    /**
     * 主相机画面在右上方
     */
    RIGHT_TOP(3),

    /**
     * 主相机画面下边中间
     */
    CENTER_BOTTOM(4),

    /**
     * 主相机画面上边中间
     */
    CENTER_TOP(5),

    /**
     * 主相机画面左边下边
     */
    LEFT_BOTTOM(6),

    /**
     * 主相机画面左边中间
     */
    LEFT_CENTER(7),

    /**
     * 主相机画面左边上边
     */
    LEFT_TOP(8),

    /**
     * 双摄画面并排显示
     */
    SIDE_BY_SIDE(9),

    /**
     * 双摄画面联动
     */
    LINK_UP(10),

    /**
     * 未知
     */
    UNKNOWN(0xFFFF);

    /**
     * values() returns a new array on every call, so one copy is cached here for find.
     */
    private static final PIPPosition[] allValues = values();

    /**
     * Returns the first constant whose code equals the argument, or UNKNOWN when none does; for
     * example find(4) gives CENTER_BOTTOM and find(11) gives UNKNOWN, so the result is never null.
     */
    public static PIPPosition find(int value) {

        PIPPosition typeResult = null;
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].equals(value)) {
                typeResult = allValues[i];
                break;
            }
        }

        return typeResult == null ? UNKNOWN : typeResult;
    }

    private int value;

    PIPPosition(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Overloads rather than overrides Object.equals: it compares the stored code with a plain int,
     * which is what find relies on.
     */
    public boolean equals(int index) {
        return value == index;
    }
}
