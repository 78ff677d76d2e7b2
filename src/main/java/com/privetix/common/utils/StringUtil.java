/*
 * Static helpers for lenient string handling. They cover numeric parsing that returns 0 instead of
 * throwing, DecimalFormat-based number formatting, a digits-only check, extraction of text between
 * two markers, and empty-string defaults. The methods share no state and can be called in any
 * order.
 */
package com.privetix.common.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
        /**
         * 功能描述：String转Int
         */
        public static int StringToInt(String str) {
                // Any value Integer.valueOf rejects, such as null, "12a", " 7" or "3000000000",
                // yields 0, so a result of 0 does not distinguish a parsed "0" from bad input.
                try {
                        return Integer.valueOf(str);
                } catch (Exception e) {
                        return 0;
                }
        }

        /**
         * 功能描述：String转long类型
         */
        public static long StringToLong(String str) {
                // Null or empty input returns 0 before parsing; unparsable or out-of-range text is
                // logged and also returns 0.
                if (TextUtils.isEmpty(str)) {
                        return 0;
                }
                long returnLong = 0;

                try {
                        returnLong = Long.valueOf(str);
                } catch (Exception e) {
                        returnLong = 0;
                        Log.e("TimeUtils", "String to long is "
                                        + "error");
                }
                return returnLong;
        }

        /**
         * 功能描述：String转double类型
         */
        public static double StringToDouble(String str) {
                if (TextUtils.isEmpty(str)) {
                        return 0;
                }
                double returnDouble = 0;

                try {
                        // Double.valueOf trims surrounding whitespace and accepts forms like "1e3"
                        // and "NaN"; other text falls to 0.
                        returnDouble = Double.valueOf(str);
                } catch (Exception e) {
                        returnDouble = 0;
                        Log.e("TimeUtils", "String to long is "
                                        + "error");
                }
                return returnDouble;
        }

        /**
         * The pattern follows DecimalFormat syntax, e.g. format(5, "00") gives "05"; an invalid
         * pattern throws IllegalArgumentException, which is not caught.
         */
        public static String format(int o, String format) {
                DecimalFormat df = new DecimalFormat(format);
                return df.format(o);
        }

        /**
         * Rounds with DecimalFormat's default half-even mode, e.g. format(3.14159, "0.00") gives
         * "3.14".
         */
        public static String format(double o, String format) {
                DecimalFormat df = new DecimalFormat(format);
                return df.format(o);
        }

        /**
         * 功能描述：是否为纯数字类型
         */
        public static boolean isPureDigital(String string) {
                if (TextUtils.isEmpty(string)) {
                        return false;
                }
                // matches() requires the whole string to be digits: "123" is true, while "12.3",
                // "-1" and "1 2" are false. Length is unbounded, so true does not mean the value
                // fits an int.
                Pattern pattern = Pattern.compile("\\d+");
                Matcher numberMatcher = pattern.matcher(string);
                if (numberMatcher.matches()) {
                        return true;
                } else {
                        return false;
                }

        }

        /**
         * Returns the text between the first left and the first right, e.g. "a[bc]d" with "[" and
         * "]" finds indices 1 and 4, takes "[bc", then drops "[" to give "bc". Either marker
         * missing gives "". The first right must not start before the end of the first left, or
         * substring throws.
         */
        public static String subString(String str,String left,String right){
                int leftIndex=str.indexOf(left);
                int rightIndex=str.indexOf(right);
                if(leftIndex<0){
                        return "";
                }
                if(rightIndex<0){
                        return "";
                }
                return str.substring(leftIndex,rightIndex).substring(left.length());
        }

        /**
         * Returns str1 when str is null or empty and str2 otherwise; str itself is never returned.
         */
        public static String stringIsEmpty(String str,String str1,String str2){
                if(TextUtils.isEmpty(str)){
                        return str1;
                }
                return str2;
        }

         /**
          * Returns str unless it is null or empty, in which case str1 is returned as the default.
          */
         public static String stringIsEmpty(String str,String str1){
                if(TextUtils.isEmpty(str)){
                        return str1;
                }
                return str;
        }

}
