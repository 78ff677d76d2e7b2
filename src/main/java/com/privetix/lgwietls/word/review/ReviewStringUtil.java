/*
 * Breaks a word or phrase into shuffled pieces for a spelling exercise. splitString removes spaces
 * and picks a piece count from the text length. It then uses the two getListNumFromLength
 * overloads to cut the text, either one character per piece or near-equal chunks whose longer
 * pieces sit at random positions chosen by randomInt. The random helper gives inclusive integer
 * ranges for these choices.
 */
package com.privetix.lgwietls.word.review;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ReviewStringUtil {

    public static List<String> splitString(String text) {
        // Null or empty input returns null, not an empty list.
        if (!TextUtils.isEmpty(text)) {
            List<String> stringList;
            // Inner spaces are removed too, so "ice cream" is split as "icecream".
            text = text.trim().replace(" ", "");
            // Up to 4 characters become one piece each. Length 5 becomes 5 single characters or 4
            // pieces. Lengths 6 to 24 become 4 to 6 pieces. Longer text always becomes 6 pieces.
            if (text.length() <= 4) {
                stringList = getListNumFromLength(text.length(), text.length(), text);
            } else if (text.length() == 5) {
                int num = random(4, 5);
                if (num == 5) {
                    stringList = getListNumFromLength(5, 5, text);
                } else {
                    // With 4 pieces, 5 characters give one random piece of 2 characters.
                    stringList = getListNumFromLength(num, text);
                }
            } else if (text.length() <= 24) {
                stringList = getListNumFromLength(random(4, 6), text);
            } else {
                stringList = getListNumFromLength(6, text);
            }
            Collections.shuffle(stringList);
            return stringList;
        }
        return null;
    }

    /**
     * Gives one single-character piece per character only when both counts match; otherwise it
     * returns an empty list.
     */
    public static List<String> getListNumFromLength(int length, int length2, String num2) {
        List<String> strings = new ArrayList<>();
        if (length == length2) {
            for (int i = 0; i < length; i++)
                strings.add(num2.substring(i, i + 1));
        }
        return strings;
    }

    /**
     * 分为length个,其中余数个片段多一个字符
     *
     * @param length     总数分成几个
     * @param listRandom 要拆分的字符串
     * @return
     */
    public static List<String> getListNumFromLength(int length, String listRandom) {
        // length must be positive. Example: 7 characters into 3 pieces gives num 2 and remainder
        // 1, so one random index, say 1, gives "ab", "cde", "fg".
        int num = listRandom.length() / length;
        List<Integer> integers = randomInt(length, listRandom.length() % length);
        // With no remainder randomInt returns an empty list and every piece gets exactly num
        // characters.
        boolean haveRandomInt = integers != null && integers.size() != 0;
        List<String> strings = new ArrayList<>();
        int randomIndex = 0;
        int nowPosition = 0;
        for (int i = 0; i < length; i++) {
            int end;
            // The indexes are sorted, so walking them with randomIndex in step with i finds each
            // longer piece in order.
            if (haveRandomInt && randomIndex < integers.size() && i == integers.get(randomIndex)) {
                end = nowPosition + num + 1;
                strings.add(listRandom.substring(nowPosition, end));
                randomIndex++;
            } else {
                end = nowPosition + num;
                strings.add(listRandom.substring(nowPosition, end));
            }
            nowPosition = end;
        }
        return strings;
    }

    // 生成listRandom个不相同的数字，范围0到length-1，升序排列
    public static List<Integer> randomInt(int length, int listRandom) {
        // Returns null when more distinct numbers are asked for than the range holds.
        if (length < listRandom) {
            return null;
        }
        List<Integer> couponList;
        couponList = new ArrayList<Integer>();
        int m;
        Random rad = new Random();
        for (int i = 0; i < listRandom; i++) {
// 获取0到length-1的随机数字
            m = rad.nextInt(length);
// 如果List里面还没有此数字就添加进去
            if (couponList.indexOf(m) == -1) {
                couponList.add(m);
            } else {// 如果List中存在此数字就跳过此次操作,并给i--
                // Retries until listRandom distinct values are found, by rejection sampling.
                i--;
            }
        }
        Collections.sort(couponList);
        return couponList;
    }

    public static int random(int lower, int upper) {
        // Both bounds are inclusive: random(4, 6) gives 4, 5 or 6.
        return (int) (Math.floor(Math.random() * (upper - lower + 1)) + lower);
    }
}
