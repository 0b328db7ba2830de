/*
 * String constants, each a distinct text value prefixed with WTools_, that other code refers to by
 * name instead of repeating literals.
 */
package com.melleno.constants;

/**
 * 常量类
 */
public class WConstants {

    public static String SP_NAME = "WTools_SP_NAME";
    public static String START_COUNT = "WTools_START_COUNT";
    public static String LANGUAGE_TYPE = "WTools_LANGUAGE_TYPE";
    // 版本号相关
    public static String VERSION_CODE = "WTools_VERSION_CODE";
    /**
     * Kept separate from VERSION_CODE so that a current value and an earlier one can be held under
     * two different names.
     */
    public static String VERSION_CODE_OLD = "WTools_VERSION_CODE_OLD";
}
