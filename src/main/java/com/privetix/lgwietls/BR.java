/*
 * Declares binding-variable id constants; its one constant, _all, is 0.
 */
package com.privetix.lgwietls;

public class BR {
  public static final int _all = 0;
}
