/*
 * Integer percentage of molecular over denominator, truncated: 1 and 3 give 33.
 */
package com.privetix.lgwietls.utlis;

public class NumberUtil {
    public static int getQuotientOfTwoValues(int molecular, int denominator) {
        return (int) (double) (molecular * 100 / denominator);
    }
}
