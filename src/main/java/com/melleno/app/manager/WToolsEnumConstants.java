/*
 * Names the four operation modes passed to WToolsFragmentManager constructors.
 */
package com.melleno.app.manager;

public class WToolsEnumConstants {

    public enum OperateType {
        REPLACE,
        REPLACE_STATE,
        BACK_STATE,
        BACK_REPLACE;

    }
}
