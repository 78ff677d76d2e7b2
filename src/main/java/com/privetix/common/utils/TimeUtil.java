/*
 * Date and time conversion and display helpers. Epoch values arrive either in milliseconds or in
 * seconds. Most String timestamp methods parse seconds and multiply by 1000, while longToString
 * and stringToHHMMDDHHMM treat only a 10-digit value as seconds. Formatting and parsing use fresh
 * SimpleDateFormat instances; those from getDateFormat are fixed to Locale.CHINA and the rest use
 * the default locale and time zone. Failures mostly end in "", 0 or null rather than an exception,
 * and the duration formatters turn second counts into labelled or colon-separated text.
 */
package com.privetix.common.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimeUtil {

        /**
         * Durations in milliseconds: ONE_MIN is 60,000, ONE_HOUR 3,600,000 and ONE_DAY 86,400,000;
         * dateLess divides by ONE_DAY.
         */
        public static long ONE_MIN = 60 * 1000;
        public static long ONE_HOUR = 60 * ONE_MIN;
        public static long ONE_DAY = 24 * ONE_HOUR;

        /**
         * SimpleDateFormat patterns, passed as formatType to the conversion methods below.
         */
        public static String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

        public static String MM_DD_HH_MM = "MM-dd HH:mm";

        public static String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";

        public static String YYYY_MM_DD = "yyyy-MM-dd";

        public static String MM_DD_DOT = "MM.dd";

        public static String YYYY_MM_DD_DOT = "yyyy.MM.dd";

        public static String YYYY_MM = "yyyy-MM";

        public static String MM_DD = "MM 月 dd ";

        public static String YYYY_MM_DD_ = "yyyy/MM/dd";

        /**
         * A value of exactly 10 decimal digits is taken as seconds and multiplied by 1000, while a
         * 13-digit value is used as milliseconds unchanged. The round trip through longToDate
         * truncates to the pattern's precision before the final format.
         */
        public static String longToString(long currentTime, String formatType) {
                if(String.valueOf(currentTime).length() == 10){
                        currentTime = currentTime * 1000L;
                }
                Date date = longToDate(currentTime, formatType);
                String strTime = dateToString(date, formatType);
                return strTime;
        }

        public static String stringToHHMMDDHHMM(String timestamp) {
                try {
                        // Applies the same 10-digit seconds rule as longToString, then formats as
                        // yyyy-MM-dd HH:mm; any parse failure is printed and gives "".
                        long mModify = Long.parseLong(timestamp);
                        if(String.valueOf(mModify).length() == 10){
                                mModify = mModify * 1000L;
                        }
                        return dateToString(longToDate(mModify,YYYY_MM_DD_HH_MM), YYYY_MM_DD_HH_MM);
                } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                }
        }

        /**
         * Whole days from date1 to date2, both in milliseconds, truncated toward zero: 36 hours
         * apart gives 1, and a date2 earlier than date1 gives a negative count.
         */
        public static int dateLess(long date1, long date2) {
                long between_date = date2 - date1;
                return (int) (between_date / ONE_DAY);
        }

        public static String dateToString(Date data, String formatType) {
                // Formats with a fresh Locale.CHINA formatter from getDateFormat.
                return getDateFormat(formatType).format(data);
        }

        /**
         * Formats the instant with formatType and parses the text back, dropping every field the
         * pattern lacks; with yyyy-MM-dd the result is midnight of that day in the default time
         * zone. Returns null if the formatted text fails to parse.
         */
        public static Date longToDate(long currentTime, String formatType) {
                Date dateOld = new Date(currentTime);
                String sDateTime = dateToString(dateOld, formatType);
                Date date = stringToDate(sDateTime, formatType);
                return date;
        }

        /**
         * Returns 0 when stringToDate cannot parse the text, so 0 doubles as the failure signal.
         */
        public static long stringToLong(String strTime, String formatType) {
                Date date = stringToDate(strTime, formatType);
                if (date == null) {
                        return 0;
                } else {
                        long currentTime = date.getTime();
                        return currentTime;
                }
        }

        /**
         * Parse errors are printed and turned into null, which callers must check for.
         */
        public static Date stringToDate(String strTime, String formatType) {
                try {
                        return getDateFormat(formatType).parse(strTime);
                } catch (ParseException e) {
                        e.printStackTrace();
                }
                return null;

        }

        /**
         * A new instance per call avoids sharing SimpleDateFormat, which is not thread-safe;
         * Locale.CHINA fixes the language of any localized text the pattern produces.
         */
        private static SimpleDateFormat getDateFormat(String formatType) {
                return new SimpleDateFormat(formatType, Locale.CHINA);
        }

        /**
         * @param seconds 秒
         */
        public static String getHM(int seconds) {
                // Splits the argument by 60 into the first and second fields, each zero-padded to
                // two digits, e.g. 125 gives "02:05".
                int hour = seconds / 60;
                int min = seconds % 60;

                String strhour = String.format(Locale.CHINA, "%02d", hour);
                String strminute = String.format(Locale.CHINA, "%02d", min);
                return String.format("%02d", hour) + ":" + String.format("%02d", min);
        }


        /**
         * Builds a compact duration that omits zero hours and zero minutes but always keeps
         * seconds: 3725 gives "1h2m5s", 3605 gives "1h5s" and 5 gives "5s".
         */
        public static String format(int totalSecond){
                StringBuffer stringBuffer = new StringBuffer();
                int hour = totalSecond / 3600;
                int leave = totalSecond % 3600;
                if (hour > 0){
                        stringBuffer.append(hour);
                        stringBuffer.append("h");
                }
                int minute = leave / 60;
                int second = leave % 60;
                if (minute > 0){
                        stringBuffer.append(minute);
                        stringBuffer.append("m");
                }
                stringBuffer.append(second).append("s");
                return stringBuffer.toString();
        }

        /**
         * Milliseconds elapsed since startTime, narrowed to int; the cast wraps once the gap
         * passes Integer.MAX_VALUE milliseconds, about 24.8 days.
         */
        public static int getUseTime(long startTime) {
                long endTime = System.currentTimeMillis();
                return (int) (endTime - startTime);
        }


        /**
         * 功能描述：时间戳是哪年
         * @param timestamp 单位是秒
         */
        public static int getYear(long timestamp) {
                try {
                        Long tt = new Long(timestamp);
                        // Scales seconds to milliseconds, formats only the year field and parses
                        // it back as an int; any failure returns 0.
                        return Integer.valueOf(dateToString(new Date(tt * 1000L), "yyyy"));
                } catch (Exception e) {
                        return 0;
                }
        }

        /**
         * 功能描述：时间戳是哪月
         * @param timestamp 单位是秒
         */
        public static int getMonth(String timestamp) {
                try {
                        // Like getYear but parses a string; "MM" output such as "03" becomes 3,
                        // and non-numeric input returns 0.
                        Long tt = Long.valueOf(timestamp);
                        return Integer.valueOf(dateToString(new Date(tt * 1000L),"MM"));
                } catch (Exception e) {
                        return 0;
                }
        }

        /**
         * 功能描述：时间戳是哪天
         * @param timestamp  单位是秒
         */
        public static int getDay(String timestamp) {
                try {
                        // Day of month from a seconds timestamp; non-numeric text returns 0.
                        Long tt = Long.valueOf(timestamp);
                        return Integer.valueOf(dateToString(new Date(tt * 1000L), "dd"));
                } catch (Exception e) {
                        return 0;
                }
        }

        /**
         * 功能描述：获取x秒钟的分钟显示
         * @return 返回x秒钟的分钟显示 例如 24分20秒
         */
        public static String getSecondToMinCN(long second) {
                // Below a minute only seconds are shown; otherwise minutes plus any remainder: 59
                // gives 59秒, 125 gives 2分5秒 and 120 gives 2分.
                if(second < 60){
                        return second + "秒";
                }
                long minute = second / 60;
                long leftSecond = second%60;

                if(leftSecond != 0){
                        return minute+"分"+leftSecond+"秒";
                }
                return minute + "分";
        }

        /**
         * 功能描述：获取x秒钟的秒数显示
         * @return 返回x秒钟的显示 例如 20″
         */
        public static String getSecondToMinEn(long second) {
                // Appends the double-prime mark to the raw count with no conversion, e.g. 20 gives
                // 20″.
                return second+"″";
        }

        /**
         * 功能描述：获取x秒钟的分钟显示
         * @return 返回x秒钟的分钟显示 例如 24m20s
         */
        public static String getSecondToMinEng(int second) {
                // Same rules as getSecondToMinCN with English unit letters: 59 gives "59s", 125
                // gives "2m5s" and 120 gives "2m".
                if(second < 60){
                        return second + "s";
                }
                int minute = second / 60;
                int leftSecond = second%60;

                if(leftSecond != 0){
                        return minute+"m"+leftSecond+"s";
                }
                return minute + "m";
        }

        /**
         * 功能描述：获取x秒钟的分钟显示
         * @return 返回x秒钟的分钟显示 例如 12:20
         */
        public static String getSecondToMin(long second) {
                // Under a minute the result is "00:" plus zero-padded seconds, e.g. 5 gives
                // "00:05" and 42 gives "00:42".
                if(second < 60){
                        String strDate = "00:";
                        if(second < 10){
                                strDate += "0" +second;
                        }else {
                                strDate += second;
                        }
                        return strDate;
                }
                // Minutes are not capped at 60, so 75 gives "01:15" and 3725 gives "62:05".
                int minute = (int) (second / 60);
                int leftSecond = (int) (second%60);

                String strDate = "";
                if(minute < 10){
                        strDate += "0" + minute;
                }else {
                        strDate += minute;
                }
                strDate += ":";
                if(leftSecond < 10){
                        strDate += "0"+leftSecond;
                }else {
                        strDate += leftSecond;
                }
                // A whole number of minutes returns the same text through the last line, e.g. 120
                // gives "02:00".
                if(leftSecond != 0){
                        return strDate;
                }
                return (minute < 10 ? "0" + minute : String.valueOf(minute)) + ":00";
        }


        /**
         * Expects a yyyy-MM-dd date, parsed as local midnight, and returns the whole days left
         * until then, truncated down: a midnight 2.5 days ahead gives 2. A past or unparsable date
         * gives 0, since stringToLong returns 0 on failure.
         */
        public static int calculationDay(String timeStamp){
                long endTime = stringToLong(timeStamp+" 00:00:00",YYYY_MM_DD_HH_MM_SS);
                if(endTime > System.currentTimeMillis()){
                        return (int)((endTime - System.currentTimeMillis())/86400000L);
                }
                return 0;
        }

            /**
             * 功能描述：获得今天的开始时间
             */
        public static long getOneDayStart() {
                // Steps back one day, clears the time to local midnight, then adds 24 hours,
                // giving the start of today in the default time zone as epoch milliseconds.
                Calendar calendar = new GregorianCalendar();
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                Date posDate = calendar.getTime();
                return posDate.getTime() + 86400000L;
        }

        /**
         * 功能描述: 算出现在距离目标时间的时间差
         * @return long[]{天,时,分,秒}
         */
        public static long[] getTimeDifference(String endTime) {
                long[] arr=null;
                try {
                        // endTime is in seconds, and the result is {days, hours, minutes, seconds}
                        // remaining, e.g. a gap of 90,061,000 ms gives {1, 1, 1, 1}. The result is
                        // null when the end is not in the future or endTime does not parse.
                        long diff = Long.parseLong(endTime)*1000 - System.currentTimeMillis();
                        if(diff > 0) {
                                long day = diff / (24 * 60 * 60 * 1000);
                                long hour = (diff / (60 * 60 * 1000) - day * 24);
                                long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
                                long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                                arr = new long[]{day, hour, min, s};
                        }
                } catch(Exception e1) {
                }
                return arr;
        }

        public static String getYYMMDDbyTimestamp(long timestamp){
                try{
                        // format(Object) treats a Number as epoch milliseconds, hence the
                        // multiplication of the seconds value by 1000; uses the default locale and
                        // time zone.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        return format.format(timestamp*1000);
                }catch(Exception e){}
                return "";
        }

        public static String getYYMMDDHHmmss(String timestamp){
                try{
                        // Formats a seconds timestamp with the yyyy-MM-dd HH:mm pattern;
                        // non-numeric text gives "".
                        SimpleDateFormat format = new SimpleDateFormat(YYYY_MM_DD_HH_MM);
                        return format.format(Long.parseLong(timestamp)*1000);
                }catch(Exception e){}
                return "";
        }

        /*
              获取格式化的时间
         */
        public static String getFormat(String timestamp ,String dataFormat){
                try{
                        // dataFormat may be any SimpleDateFormat pattern; an invalid pattern or a
                        // non-numeric timestamp is swallowed and gives "".
                        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
                        return format.format(Long.parseLong(timestamp)*1000);
                }catch(Exception e){}
                return "";
        }


        /**
         * 功能描述：根据时间戳获取格式化的时间
         *
         * @param timestamp 时间戳
         */
        public static String getTimeFormatMMDD(Long timestamp) {
                try {
                        // Takes milliseconds, unlike the string helpers here. The deprecated Date
                        // getters count months from 0, hence the +1. Nothing is zero-padded, so
                        // single-digit months and days stay one digit. A null timestamp fails on
                        // unboxing and gives "".
                        Date date = new Date(timestamp);
                        return (date.getMonth() + 1) + "月" + date.getDate();
                } catch (Exception e) {

                }
                return "";
        }
        public static String getMMDDHHmmss(String timestamp){
                try{
                        // Seconds timestamp formatted as MM-dd HH:mm; bad input gives "".
                        SimpleDateFormat format = new SimpleDateFormat(MM_DD_HH_MM);
                        return format.format(Long.parseLong(timestamp)*1000);
                }catch(Exception e){}
                return "";
        }
              /**
                * @param currentTime  要转换的long类型的时间
                * @param formatType  要转换的时间格式
                * @return 格式化后的时间字符串
                */
        public static String longMicroSecondToString(long currentTime, String formatType) {
                // Input must already be in milliseconds; unlike longToString there is no 10-digit
                // seconds check.
                Date date = longToDate(currentTime, formatType); // long类型转成Date类型
                String strTime = dateToString(date, formatType); // date类型转成String
                return strTime;
        }


        /**
         * This and the next three helpers share one shape: parse seconds, scale to milliseconds,
         * format with a fixed pattern in the default locale, and return "" on any failure.
         */
        public static String  stringTommDD(String timestamp){
                try{
                        long mOnlineData = Long.parseLong(timestamp)*1000;
                        DateFormat df = new SimpleDateFormat("MM月dd日");
                        return df.format(mOnlineData);
                }catch(Exception e){}
                return "";
        }

        public static String  stringToYYMMDDCN(String timestamp){
                try{
                        long mOnlineData = Long.parseLong(timestamp)*1000;
                        DateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
                        return df.format(mOnlineData);
                }catch(Exception e){}
                return "";
        }
        public static String  stringToYYMMDD(String timestamp){
                try{
                        long mOnlineData = Long.parseLong(timestamp)*1000;
                        DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
                        return df.format(mOnlineData);
                }catch(Exception e){}
                return "";
        }

        public static String  stringToYYMMDDHHmm(String timestamp){
                try{
                        long mOnlineData = Long.parseLong(timestamp)*1000;
                        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        return df.format(mOnlineData);
                }catch(Exception e){}
                return "";
        }

        public static String  stringToYY_MM_DD(String timestamp){
                try{
                        long mOnlineData = Long.parseLong(timestamp)*1000;
                        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                        return df.format(mOnlineData);
                }catch(Exception e){}
                return "";
        }

        public static String getDayAfterSomeDays(String timestemp,int n){
                try{
                        // Adds n days as n*86400 seconds before scaling, e.g. n = 1 moves the
                        // timestamp forward 86,400 seconds; the product is computed in int, so
                        // values of n beyond ±24,855 wrap.
                        long dayTime=Long.parseLong(timestemp)+n*24*60*60;
                        DateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
                        return df.format(dayTime*1000);
                }catch(Exception e){}
                return "";
        }
             /**
             * 根据年月获取当月天数
             * @param year 年
             * @param month 月 1 2 3
             */
        public static int getDaysByYearMonth(int year, int month) {
                int days;
                // Months 4, 6, 9 and 11, and any out-of-range value such as 0 or 13, fall through
                // to the default of 30.
                switch (month) {
                        case 1:
                        case 3:
                        case 5:
                        case 7:
                        case 8:
                        case 10:
                        case 12:
                                days = 31;
                                break;
                        case 2 :
                                if(year%4 == 0){
                                        days = 29;
                                }else {
                                        days = 28;
                                }
                                break;
                        default:
                                days =30;
                }
                return days;
        }

        /**
         * 功能描述：根据年月日时分秒获取毫秒数
         *
         * @return 毫秒数
         */
        public static long getStampByYYMMDDHHMMSS(String time) {
                long stamp = 0;
                // Parses a yyyy-MM-dd HH:mm:ss string in the default time zone to epoch
                // milliseconds; a ParseException gives 0.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                        stamp = format.parse(time).getTime();
                } catch (ParseException e) {
                        stamp = 0;
                }
                return stamp;
        }

        public static long getStampByYYMMDD(String time) {
                long stamp = 0;
                // The pattern has no trailing 日, but DateFormat.parse(String) need not consume the
                // whole text, so a trailing 日 is ignored; unparsable text gives 0.
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd");
                try {
                        stamp = format.parse(time).getTime();
                } catch (ParseException e) {
                        stamp = 0;
                }
                return stamp;
        }

            /*
                 *  通过秒的方法获取年月日
             */
        public static String getYYMMDDbySecondStamp(String stamp){
                try{
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        return format.format(Long.parseLong(stamp)*1000);
                }catch(Exception e){}
                return "";
        }

        /**
         * 功能描述：将秒转化成HH:mm:ss的格式
         *
         * @return HH:mm:ss
         */
        public static String getSecondToHHMMSS(int totalSecond) {
                // Three ranges all produce HH:mm:ss: 45 gives "00:00:45", 125 gives "00:02:05" and
                // 3725 gives "01:02:05"; hours are not capped at 24.
                if (totalSecond < 60) {
                        return "00:00:" + String.format("%02d", totalSecond);
                }
                int minute = totalSecond / 60;
                if (minute < 60) {
                        int second = totalSecond % 60;
                        return "00:" + String.format("%02d", minute) + ":" + String.format("%02d", second);
                }
                // From one hour up, hours come from dividing by 3600, and the remainder splits
                // into minutes and seconds.
                int hour = totalSecond / 3600;
                int leave = totalSecond % 3600;
                int minute1 = leave / 60;
                int second1 = leave % 60;
                return String.format("%02d", hour) + ":" + String.format("%02d", minute1) + ":" + String.format("%02d", second1);
        }

            /**
             * 功能描述：获取当前日期
             *
             * @return 形如：yyyy-MM-dd
             */
        public static String getTodayYYMMHH() {
                // Current date as yyyy-MM-dd in the default time zone.
                SimpleDateFormat format = new SimpleDateFormat(YYYY_MM_DD);
                return format.format(System.currentTimeMillis());
        }

        public static String getTodayYYMM() {
                // Current year and month as yyyy-MM in the default time zone.
                SimpleDateFormat format = new SimpleDateFormat(YYYY_MM);
                return format.format(System.currentTimeMillis());
        }

}
