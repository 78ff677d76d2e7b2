/*
 * Declares an empty public class with no fields or methods.
 */
package com.privetix.lgwietls;

public class DataBindingTriggerClass {
}
