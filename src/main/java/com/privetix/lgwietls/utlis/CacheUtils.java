/*
 * Sums the bytes in the app's internal cache directory and, when external storage is mounted, the
 * external cache directory, then formats the total as a short size string. getFolderSize walks
 * directories recursively and adds up file lengths. getFormatSize divides by 1024 repeatedly and
 * reports the value in the first unit where it falls below 1024, rounded half up to two decimals.
 */
package com.privetix.lgwietls.utlis;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    // 递归读取文件
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        // Any exception during the walk is printed, and the bytes counted so far are returned. One
        // example is the NullPointerException from a null listing of a missing or unreadable
        // directory.
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    // 格式化缓存大小
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        double megaByte;
        double gigaByte;
        double teraBytes;
        String result;
        // Anything under 1024 bytes, including zero, is reported as 0K.
        if (kiloByte < 1) {
            result = "0K";
            return result;
        }

        megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString keeps the printed decimal before rounding; e.g. 1536
            // bytes gives kiloByte 1.5 and the text 1.50K.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(kiloByte));
            result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
            return result;
        }
        gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(megaByte));
            result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
            return result;
        }

        teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(gigaByte));
            result = (bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB");
            return result;
        }
        BigDecimal bigDecimal = new BigDecimal(teraBytes);
        result = (bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB");
        return result;
    }
}
