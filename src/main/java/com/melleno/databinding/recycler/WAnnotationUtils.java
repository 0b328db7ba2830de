/*
 * Reads a positive layout id from one of three class annotations on an object's runtime class.
 * Each method returns 0 when the annotation is absent, holds a value of 0 or below, or the lookup
 * throws. Callers treat 0 as "no id" and fall back to another source.
 */
package com.melleno.databinding.recycler;

import com.melleno.annotation.DataBindingCustomViewItemId;
import com.melleno.annotation.DataBindingRecyclerViewItemId;
import com.melleno.annotation.WContentLayoutId;

/**
 * 注解帮助类。
 */
public class WAnnotationUtils {

    public static int getWContentLayoutId(Object object) {
        // getClass() runs outside the try, so a null object throws NullPointerException instead of
        // returning 0.
        final Class clazz = object.getClass();
        try {
            WContentLayoutId annotation = (WContentLayoutId) clazz.getAnnotation(WContentLayoutId.class);
            if (annotation != null) {
                int layoutId = annotation.value();
                // Only positive values count as ids, so an annotation value of 0 or -1 ends in the
                // same result as having no annotation.
                if (layoutId > 0) {
                    return layoutId;
                }
            }
        } catch (Throwable e) {
        }
        return 0;
    }

    /**
     * Same pattern as getWContentLayoutId, applied to DataBindingRecyclerViewItemId.
     */
    public static int getDataBindingRecyclerViewItemId(Object object) {
        final Class clazz = object.getClass();
        try {
            DataBindingRecyclerViewItemId annotation = (DataBindingRecyclerViewItemId) clazz.getAnnotation(DataBindingRecyclerViewItemId.class);
            if (annotation != null) {
                int layoutId = annotation.value();
                if (layoutId > 0) {
                    return layoutId;
                }
            }
        } catch (Throwable e) {
        }
        return 0;
    }

    /**
     * Same pattern again, applied to DataBindingCustomViewItemId.
     */
    public static int getDataBindingCustomViewItemId(Object object) {
        final Class clazz = object.getClass();
        try {
            DataBindingCustomViewItemId annotation = (DataBindingCustomViewItemId) clazz.getAnnotation(DataBindingCustomViewItemId.class);
            if (annotation != null) {
                int layoutId = annotation.value();
                if (layoutId > 0) {
                    return layoutId;
                }
            }
        } catch (Throwable e) {
        }
        return 0;
    }
}
