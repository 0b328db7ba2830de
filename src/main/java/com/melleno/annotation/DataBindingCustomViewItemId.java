/*
 * Runtime-visible class annotation carrying an int id; WAnnotationUtils treats values of 0 or less
 * as absent.
 */
package com.melleno.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DataBindingCustomViewItemId {

    int value();
}
