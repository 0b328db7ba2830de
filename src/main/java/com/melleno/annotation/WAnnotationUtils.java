/*
 * Reads three class-level annotations by reflection from an object's runtime class and returns
 * their int value. Each method returns the value only when the annotation is present and positive.
 * So 0 is the single not-set result for callers such as WActivity and WFragment, and any
 * reflection failure also yields 0.
 */
package com.melleno.annotation;

public class WAnnotationUtils {

    public static int getWContentLayoutId(Object object){
        // getClass gives the concrete subclass. These annotation types are not @Inherited, so an
        // annotation only on a superclass is not found.
        Class classType = object.getClass();
        try {
            WContentLayoutId annotation = (WContentLayoutId) classType.getAnnotation(WContentLayoutId.class);
            if (annotation != null){
                int value = annotation.value();
                if (value > 0){
                    return value;
                }
            }
        }catch (Throwable e){
        }
        return 0;
    }

    public static int getDataBindingRecyclerViewItemId(Object object){
        Class classType = object.getClass();
        try {
            DataBindingRecyclerViewItemId annotation = (DataBindingRecyclerViewItemId) classType.getAnnotation(DataBindingRecyclerViewItemId.class);
            if (annotation != null){
                int value = annotation.value();
                if (value > 0){
                    return value;
                }
            }
        }catch (Throwable e){
        }
        return 0;
    }

    public static int getDataBindingCustomViewItemId(Object object){
        Class classType = object.getClass();
        try {
            DataBindingCustomViewItemId annotation = (DataBindingCustomViewItemId) classType.getAnnotation(DataBindingCustomViewItemId.class);
            if (annotation != null){
                int value = annotation.value();
                if (value > 0){
                    return value;
                }
            }
        }catch (Throwable e){
        }
        return 0;
    }
}
