/*
 * Filters out quick repeated taps with one static timestamp that both methods read and write, so a
 * call to either method changes what the other reports next.
 */
package com.privetix.common.utils;

/**
 * @ClassName: ClickUtil
 * @Description: 点击间隔判断工具类
 */
public class ClickUtil {
    public static long lastClickTime;
    private static final int MIN_DELAY_TIME = 1000;// 两次点击间隔不能少于1000ms

    /**
     * Returns true when less than 1000 ms have passed since the stored time, and always stores the
     * current time. For example, last=5000 and now=5600 gives a 600 ms gap, so it returns true.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    //判断两次点击间隔时间判断是否是双击
    public static boolean isDoubleClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // This local copy hides the static field. The static field is updated only when a double
        // click is found, so a slow tap does not reset it.
        long  lastClickTime = ClickUtil.lastClickTime;
        if ((curClickTime - lastClickTime) >= 1000) {
            flag = false;
        }else {
            flag = true;
            ClickUtil.lastClickTime = curClickTime;
        }
        return flag;
    }
}
