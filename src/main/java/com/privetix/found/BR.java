/*
 * Data-binding variable id table; it defines only the catch-all id 0.
 */
package com.privetix.found;

public class BR {
  public static final int _all = 0;
}
