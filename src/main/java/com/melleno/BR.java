/*
 * Holds the single binding-variable id, zero, used for all properties.
 */
package com.melleno;

public class BR {
  public static final int _all = 0;
}
