/*
 * Declares the AnimationType enum, naming four animation styles.
 */
package com.melleno.constants;

/**
 * 枚举常量类
 */
public class WEnumConstants {

    /**
     * 动画类型
     **/
    public enum AnimationType {
        DEFAULT, // 默认
        SLIDE,
        SLIDE_SMALL,
        BOTTOM_UP
    }
}
