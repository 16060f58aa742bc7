/*
 * Static helpers built on SimpleDateFormat and Calendar that format, parse and shift dates,
 * measure differences between them, and map days of the week to Monday=1 … Sunday=7. Several
 * methods also test a moment against daily slot strings of the form start-end-number, with times
 * written as HH:mm. Each method creates its own SimpleDateFormat, so no formatter is shared
 * between calls. The only shared state is the week map, which the static block fills once.
 * convertDate signals a parse failure by returning null. Other methods swallow or print the error
 * and keep a preset Date, often the current instant. The slot methods rebuild each slot's bounds
 * on a chosen day through convertDate and keep the number of a slot whose bounds strictly contain
 * the moment.
 */
package com.zalsavia.mediaroom.socket.design.log.deal;

import com.zalsavia.mediaroom.util.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateUtils {
    /**
     * 格式化年月日时分秒
     */
    public static final String DEFAULT_FORMATE = "yyyy-MM-dd HH:mm:ss";
    /**
     * 格式化年月日
     */
    public static final String DEFAULT_FORMATE_DAY = "yyyy-MM-dd";
    /**
     * 格式化年月日时
     */
    public static final String DEFAULT_FORMATE_HOUR = "yyyy-MM-dd HH";

    // get时间毫秒数
    public static long getTimeMills(String time,String timeFormat){
        SimpleDateFormat format=new SimpleDateFormat(timeFormat);
        // A failed parse leaves t1 at the current instant, so a bad string returns now's epoch
        // milliseconds instead of throwing.
        Date t1=new Date();
        try {
            t1=format.parse(time);
        } catch (ParseException e) {
        }
        return t1.getTime();
    }

    public static String getCurrentTime(){
        return getCurrentTime(DEFAULT_FORMATE);
    }
    /**
     * Formats the current instant in the default time zone; the no-argument overload passes
     * DEFAULT_FORMATE.
     */
    public static String getCurrentTime(String dateFormat){
        Date             dt   = new Date();
        SimpleDateFormat sdf  = new SimpleDateFormat(dateFormat);
        return sdf.format(dt);
    }

    /**
     * 返回当前星期数，如 星期一 返回1
     * @return int
     */
    public static int getCurrentDayOfWeek() {
        // Monday=1 … Sunday=7, as the Date overload and getCurrentWeekNo give.
        Calendar cal          = Calendar.getInstance();
        int      dayOfWeekEN  = cal.get(Calendar.DAY_OF_WEEK); // 获得当前日期对象的星期值：Sunday=1,Monday=2,Tuesday=3,Wednesday=4,Thursday=5,Friday=6,Saturday=7
        int      dayOfWeekCN = dayOfWeekEN - 1; // Sunday=0,
        return dayOfWeekCN == 0 ? 7 : dayOfWeekCN;
    }


    /**
     * Same mapping as the no-argument overload, but for the given date; e.g. a Saturday has
     * DAY_OF_WEEK 7, and minus 1 gives 6.
     */
    public static int getCurrentDayOfWeek(Date date) {
        int      dayOfWeekCN = -1;
        Calendar cal         = Calendar.getInstance();
        cal.setTime(date);
        int dayOfWeekEN = cal.get(Calendar.DAY_OF_WEEK); // 获得当前日期对象的星期值：Sunday=1,Monday=2,Tuesday=3,Wednesday=4,Thursday=5,Friday=6,Saturday=7
        dayOfWeekCN = dayOfWeekEN - 1; // Sunday=0,
        if(dayOfWeekCN==0){
            dayOfWeekCN=7;
        }
        return dayOfWeekCN;
    }

    /**
     * 判断时间是否在时间段内
     *
     * @param date 当前时间 yyyy-MM-dd HH:mm:ss
     * @param strDateBegin 开始时间 00:00:00
     * @param strDateEnd 结束时间 00:05:00
     * @return date 在范围内返回true, 不在范围内返回false
     */
    public static boolean isDateInRange(Date date, String strDateBegin, String strDateEnd, String dateFormat) {
        // Begin and end are parsed with dateFormat, so with a time-only pattern such as HH:mm:ss
        // they fall on the epoch day.
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        String dateStr = format.format(date);
        Date dateNow = new Date();
        try {
            dateNow = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        // cal is set from the full original date, not from the reformatted dateNow, so the date's
        // own day takes part in the comparison.
        cal.setTime(date);
        Date dateStart = new Date();
        Date dateEnd = new Date();
        try {
            dateStart = format.parse(strDateBegin);
            dateEnd = format.parse(strDateEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calStart = Calendar.getInstance();
        calStart.setTime(dateStart);

        Calendar calEnd = Calendar.getInstance();
        calEnd.setTime(dateEnd);
        // End is pushed one day later, so the window runs from begin up to end plus 24 hours; e.g.
        // an end of 00:05:00 gives an upper bound of 00:05:00 on the following day.
        calEnd.add(Calendar.DATE, 1);

        // after and before compare milliseconds strictly, so a moment equal to begin or to the
        // shifted end returns false.
        if (cal.after(calStart) && cal.before(calEnd)) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * 判断时间是否在时间段内
     *
     * @param date 当前时间 yyyy-MM-dd HH:mm:ss
     * @param strDateBegin 开始时间 00:00:00
     * @param strDateEnd 结束时间 00:05:00
     * @return date 在范围内返回true, 不在范围内返回false
     */
    public static boolean isTimeInRange(Date date, String strDateBegin, String strDateEnd, String dateFormat) {
        // The date is first reduced to dateFormat's fields by formatting and reparsing. With
        // HH:mm:ss it lands on the same epoch day as the parsed bounds, so only the time of day is
        // compared.
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        String dateStr = format.format(date);
        Date dateNow = new Date();
        try {
            dateNow = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateNow);
        Date dateStart = new Date();
        Date dateEnd = new Date();
        try {
            dateStart = format.parse(strDateBegin);
            dateEnd = format.parse(strDateEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calStart = Calendar.getInstance();
        calStart.setTime(dateStart);

        Calendar calEnd = Calendar.getInstance();
        // No day is added here, so when begin is later than end, as in a window crossing midnight,
        // no time can be after begin and before end at once.
        calEnd.setTime(dateEnd);

        // Both bounds are exclusive; e.g. begin 08:00:00 and end 09:00:00 give false for 08:00:00
        // and true for 08:00:01.
        if (cal.after(calStart) && cal.before(calEnd)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 根据formater format 当前时间
     *
     * @param formater
     * @param delayTime  n秒
     * @return String
     */
    public static String getDelayTime(String formater, long delayTime) {
        // A pattern that does not pass StringUtils.checkStr is replaced by DEFAULT_FORMATE.
        String formatStr = StringUtils.checkStr(formater) ? formater : DEFAULT_FORMATE;
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        // delayTime is in seconds and multiplied by 1000. SimpleDateFormat formats a Number as
        // epoch milliseconds. A negative delay gives an earlier time, e.g. -90 moves back one
        // minute thirty seconds.
        return sdf.format(new Date().getTime() + (delayTime * 1000));
    }

    /**
     * 根据formater format 指定时间
     *
     * @param date 待格式化时间
     * @return String
     */
    public static String getTimeStrByFormate(Date date, String formater) {
        String formatStr = StringUtils.checkStr(formater) ? formater : DEFAULT_FORMATE;
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(date);
    }

    /**
     * 按默认格式 Y-M-D H:M:S format 指定时间
     *
     * @param date 待格式化时间
     * @return String
     */
    public static String getTimeStrByFormate(Date date) {
        return getTimeStrByFormate(date, null);
    }




    /**
     * 转换时间
     *
     * @param time 待转换时间字符串
     * @param fomate 转换格式 yyyy-MM-dd HH:mm:ss
     * @return Date
     */
    public static Date convertDate(String time, String fomate) {
        // DEFAULT_FORMATE is used unless fomate passes StringUtils.checkStr.
        SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_FORMATE);
        if (StringUtils.checkStr(fomate)) {
            sdf = new SimpleDateFormat(fomate);
        }

        try {
            // parse reads from the start of the text and ignores trailing characters, so extra
            // text after a valid timestamp still parses.
            return sdf.parse(time);
        } catch (ParseException e) {
        }
        // Null is the only failure signal; MatchUtils tests for it to skip lines whose timestamp
        // does not parse.
        return null;
    }

    /**
     * 计算时间差
     *
     * @param sTime 开始时间
     * @param eTime 结束时间
     * @param format 格式
     * @return long 秒
     */
    public static long getDiffTime(String sTime, String eTime, String format) {
        // Both strings go through convertDate with the same pattern before the Date overload takes
        // the difference.
        return getDiffTime(convertDate(sTime, format), convertDate(eTime, format));
    }

    /**
     * 计算时间差
     *
     * @param sTime 开始时间
     * @param eTime 结束时间
     * @return long 秒
     */
    public static long getDiffTime(Date sTime, Date eTime) {
        long sTimNum = sTime.getTime();
        long eTimNum = eTime.getTime();
        long diffNum = eTimNum - sTimNum;
        // Integer division truncates toward zero, e.g. 1999 ms gives 1 and -1999 ms gives -1. The
        // result is negative when eTime is earlier.
        return diffNum / 1000;
    }
    /**
     * 计算时间差
     *
     * @param sTime 开始时间
     * @param eTime 结束时间
     * @param format 格式
     * @return long 分
     */
    public static long getDiffTime_min(String sTime, String eTime, String format) {
        return getDiffTime_min(convertDate(sTime, format), convertDate(eTime, format));
    }
    /**
     * 计算时间差
     *
     * @param sTime 开始时间
     * @param eTime 结束时间
     * @return long 分
     */
    public static long getDiffTime_min(Date sTime, Date eTime) {
        long sTimNum = sTime.getTime();
        long eTimNum = eTime.getTime();
        long diffNum = eTimNum - sTimNum;
        // Partial minutes are dropped, e.g. 150000 ms divided by 60000 gives 2.
        return diffNum / (1000 * 60);
    }
    /**
     * 计算时间差
     *
     * @param sTime 开始时间
     * @param eTime 结束时间
     * @return long 小时
     */
    public static long getDiffTime_hour(Date sTime, Date eTime) {
        long sTimNum = sTime.getTime();
        long eTimNum = eTime.getTime();
        long diffNum = eTimNum - sTimNum;
        // Partial hours are dropped, e.g. 5399999 ms, just under one and a half hours, gives 1;
        // getCurrentWeek builds on this count.
        return diffNum / (1000 * 60 * 60);
    }
    /**
     * 计算时间差
     *
     * @param sTime 开始时间
     * @param eTime 结束时间
     * @return long 毫秒
     */
    public static long getDiffTime_msec(Date sTime, Date eTime) {
        long sTimNum = sTime.getTime();
        long eTimNum = eTime.getTime();
        // The raw millisecond difference, with no rounding.
        return eTimNum - sTimNum;
    }
    /**
     * 根据日期类型 计算增加后的时间 增减多少日
     *
     * @param sDate 增加前时间
     * @param iAdd 增加数量
     * @param sDateType 时间枚举 （H:小时;D:日） *
     * @return String Date String
     */
    public static String getAddDate(String sDate, int iAdd, String sDateType) {
        // The unit picks the pattern used to parse and to format. D and M use only the day part,
        // H, MI and S use full date-time, and any other type falls back to the day pattern.
        String sFormat = getTimeFormat(sDateType);
        Date   dDate   = new Date();
        // On a parse failure the trace is printed and dDate keeps the current instant, so the
        // shift is applied to now.
        try {
            dDate = DateUtils.parses(sDate, sFormat);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(dDate);
        // Units are D days, M months, MI minutes, H hours and S seconds; any other type leaves the
        // date unchanged. sDateType must not be null, since equals is called on it.
        if (sDateType.equals("D")) {
            calendar.add(Calendar.DATE, iAdd); // 负数向前退
        } else if (sDateType.equals("M")) {
            // Month addition clamps to the target month's length, e.g. one month after the 31st
            // lands on the last day of a 30-day month.
            calendar.add(Calendar.MONTH, iAdd);
        } else if (sDateType.equals("MI")) {
            calendar.add(Calendar.MINUTE, iAdd);
        } else if (sDateType.equals("H")) {
            // Calendar.add on HOUR moves the whole time, carrying into the date, so 22:00 plus 5
            // gives 03:00 the next day.
            calendar.add(Calendar.HOUR, iAdd);
        } else if (sDateType.equals("S")) {
            calendar.add(Calendar.SECOND, iAdd);
        }
        Date   dNewDate = calendar.getTime(); // 增加后的时间
        // Output uses the same pattern as the input, so a D shift of 1 turns a day string into the
        // next day's string.
        return getDateToString(dNewDate, sFormat);
    }

    /**
     * 根据日期类型 计算增加后的时间 增减多少日
     *
     * @param dDate 增加前时间
     * @param iAdd 增加数量
     * @param sDateType 时间枚举 （H:小时;D:日） *
     * @return Date 增加后的时间
     */
    public static Date getAddDate(Date dDate, int iAdd, String sDateType) {
        getTimeFormat(sDateType);
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(dDate);
        // Same unit switch as the String overload, but on a Date, so nothing is parsed or
        // formatted and no seconds are lost.
        if (sDateType.equals("D")) {
            calendar.add(Calendar.DATE, iAdd); // 负数向前退
        } else if (sDateType.equals("M")) {
            calendar.add(Calendar.MONTH, iAdd);
        } else if (sDateType.equals("MI")) {
            calendar.add(Calendar.MINUTE, iAdd);
        } else if (sDateType.equals("H")) {
            calendar.add(Calendar.HOUR, iAdd);
        } else if (sDateType.equals("S")) {
            calendar.add(Calendar.SECOND, iAdd);
        }
        Date   dNewDate = calendar.getTime(); // 增加后的时间
        return dNewDate;
    }
    /**
     * 根据Date转换成String
     *
     * @param dDate 增加后时间 *
     * @param sFormat 格式化 *
     * @return String Date of String *
     */
    public static String getDateToString(Date dDate, String sFormat) {
        // A null date gives an empty string instead of throwing.
        if (dDate != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(sFormat);
            return sdf.format(dDate);
        } else {
            return "";
        }
    }

    /**
     * 返回时间格式
     *
     * @param sDateType 时间枚举 （H:小时;D:日;M:月;MI:分;S:秒;VM）
     * @return Date Type *
     */
    public static String getTimeFormat(String sDateType) {
        // The day pattern covers D, M and any unrecognized type. VM selects a pattern with a
        // literal T, milliseconds and a numeric zone offset.
        String sFormat = DEFAULT_FORMATE_DAY;
        if (sDateType.equals("H")) {
            sFormat = DEFAULT_FORMATE;
        } else if (sDateType.equals("D")) {
            sFormat = DEFAULT_FORMATE_DAY;
        } else if (sDateType.equals("M")) {
            sFormat = DEFAULT_FORMATE_DAY;
        } else if (sDateType.equals("MI")) {
            sFormat = DEFAULT_FORMATE;
        } else if (sDateType.equals("S")) {
            sFormat = DEFAULT_FORMATE;
        } else if (sDateType.equals("VM")) {
            sFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
        }
        return sFormat;
    }
    public static Date parses(String strDate, String pattern) throws ParseException
    {
        // Unlike convertDate, a parse failure is thrown to the caller.
        return new SimpleDateFormat(pattern).parse(strDate);
    }
    /**
     * 比较时间大小
     *
     * @param sStartTime
     * @param sEndTime
     * @param sDateType
     * @return
     */
    public static int getTimeCompare(String sStartTime, String sEndTime, String sDateType) {
        // Both strings use the unit's pattern from getTimeFormat. A string that fails to parse
        // leaves its Calendar at the current instant after the trace is printed.
        String sFormat = getTimeFormat(sDateType);
        DateFormat df = new SimpleDateFormat(sFormat);
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try
        {
            c1.setTime(df.parse(sStartTime));
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        try
        {
            c2.setTime(df.parse(sEndTime));
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        // Negative when start is earlier, zero when equal, positive when later.
        return c1.compareTo(c2);
    }
    /**
     * Both strings parse to midnight in the default time zone. The millisecond difference is
     * divided by 86400000, so the 1st to the 4th of a month gives 3. Any parse failure returns 0.
     */
    public static long getDaySub(String beginDateStr, String endDateStr) {
        long day = 0;
        SimpleDateFormat format = new SimpleDateFormat(DEFAULT_FORMATE_DAY);
        java.util.Date beginDate = null;
        java.util.Date endDate = null;

        try {
            beginDate = format.parse(beginDateStr);
            endDate = format.parse(endDateStr);
            day = (endDate.getTime() - beginDate.getTime()) / (24 * 60 * 60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * Counts which week now falls in since sStartTime, 1-based and rounded up. Elapsed whole hours
     * are rounded up to days, then the days are rounded up to weeks.
     */
    public static int getCurrentWeek(String sStartTime, String format) {
        int iWeek = -1;
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        try {
            Date date;
            Date dateN;
            date = formatter.parse(sStartTime);
            dateN = new Date();
            long hourL = DateUtils.getDiffTime_hour(date, dateN);
            // E.g. 170 hours is 7 days with remainder 2, so 8 days; 8 days is 1 week with
            // remainder 1, so week 2. Exactly 168 hours gives week 1, and 0 hours gives 0. For a
            // start in the future the hour count is negative, the remainders are not positive, and
            // nothing is rounded up.
            long dayMod = (hourL % 24);
            long dayDiv = (hourL / 24);
            if (dayMod > 0)
                dayDiv = dayDiv + 1;
            long weekMod = (dayDiv % 7);
            long weekL = (dayDiv / 7);
            if (weekMod > 0)
                weekL = weekL + 1;
            String weekStr = String.valueOf(weekL);

            iWeek = Integer.valueOf(weekStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // -1 comes back only when sStartTime fails to parse.
        return iWeek;
    }

    public static List<Integer> getCurrentClass(String[] arrClass) {
        return getCurrentClass(new Date(), arrClass);
    }

    /**
     * Collects the number of every slot containing the moment. Overlapping slots give several
     * entries, and no match gives an empty list.
     */
    public static List<Integer> getCurrentClass(Date dCurrentTime, String[] arrClass) {
        List<Integer> classList = new ArrayList<>();
        String dCurrentDay = getShortTime(dCurrentTime);
        for (int i = 0; i < arrClass.length; i++) {
            // Each entry splits on '-' into start, end and number, e.g. "08:00-08:45-1" gives
            // 08:00, 08:45 and 1. Seconds ":00" are appended and the day of dCurrentTime is
            // prefixed.
            String[] arrTemp = arrClass[i].split("-");
            Date dTimeStart = DateUtils.convertDate(dCurrentDay + " " + arrTemp[0] + ":00", DEFAULT_FORMATE);
            Date dEndStart = DateUtils.convertDate(dCurrentDay + " " + arrTemp[1] + ":00", DEFAULT_FORMATE);

            // Bounds are exclusive, and dCurrentTime keeps its milliseconds: at 08:00:00.000 slot
            // 1 does not match, but at 08:00:00.001 it does.
            if (dCurrentTime.after(dTimeStart) && dCurrentTime.before(dEndStart)) {
                classList.add(Integer.parseInt(arrTemp[2]));
            }
        }

        return classList;
    }

    /**
     * Returns true at the first slot containing the current time, using the same exclusive bounds;
     * an empty array gives false.
     */
    public static boolean isInTimeSlot(String[] arrClass) {
        String dCurrentDay = getShortNowTime();
        Date dCurrentTime = new Date();
        for (int i = 0; i < arrClass.length; i++) {
            String[] arrTemp = arrClass[i].split("-");
            Date dTimeStart = DateUtils.convertDate(dCurrentDay + " " + arrTemp[0] + ":00", DEFAULT_FORMATE);
            Date dEndStart = DateUtils.convertDate(dCurrentDay + " " + arrTemp[1] + ":00", DEFAULT_FORMATE);

            if (dCurrentTime.after(dTimeStart) && dCurrentTime.before(dEndStart)) {
                return true;
            }
        }
        return false;
    }

    public static String getShortNowTime() {
        return getShortTime(new Date());
    }

    /**
     * Only the yyyy-MM-dd day part, in the default time zone.
     */
    public static String getShortTime(Date date) {
        Calendar now = Calendar.getInstance();
        now.setTime(date);
        SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_FORMATE_DAY);
        return formatter.format(now.getTime());
    }

    /**
     * @param times
     * @param arrClass
     * @return
     */
    public static int getCurrentClassAndTime(long times, String[] arrClass) {
        // times is epoch milliseconds. Reformatting to seconds drops the milliseconds. Slots are
        // built on the day that times falls on.
        int iClass = -1;
        String dCurrentDay = getTimeByTimes(times, DEFAULT_FORMATE_DAY);
        String sCurrentTime = getTimeByTimes(times, DEFAULT_FORMATE);
        Date dCurrentTime = DateUtils.convertDate(sCurrentTime, DEFAULT_FORMATE);

        for (int i = 0; i < arrClass.length; i++) {
            String[] arrTemp = arrClass[i].split("-");
            Date dTimeStart = DateUtils.convertDate(dCurrentDay + " " + arrTemp[0] + ":00", DEFAULT_FORMATE);
            Date dEndStart = DateUtils.convertDate(dCurrentDay + " " + arrTemp[1] + ":00", DEFAULT_FORMATE);

            // When several slots contain the time, the last one in the array wins; -1 means none
            // does.
            if (dCurrentTime.after(dTimeStart) && dCurrentTime.before(dEndStart)) {
                iClass = Integer.parseInt(arrTemp[2]);
            }
        }
        return iClass;
    }

    private static String getTimeByTimes(long times, String formater) {
        String formatStr = StringUtils.checkStr(formater) ? formater : DEFAULT_FORMATE;
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(times);
    }

    /**
     * @param delayTime
     * @param arrClass
     * @return
     */
    public static int getDelayClass(long delayTime, String[] arrClass) {
        int iClass = -1;
        // Slots are built on today's date even when the delay moves the moment to another day;
        // e.g. 23:50 with a delay of 1200 s becomes 00:10 the next day and is compared with
        // today's slots.
        String dCurrentDay = getCurrentTime(DEFAULT_FORMATE_DAY);
        // delayTime is in seconds. Reparsing the formatted string drops milliseconds.
        String sCurrentTime = DateUtils.getDelayTime(DateUtils.DEFAULT_FORMATE, delayTime);
        Date dCurrentTime = DateUtils.convertDate(sCurrentTime, DateUtils.DEFAULT_FORMATE);

        for (int i = 0; i < arrClass.length; i++) {
            String[] arrTemp = arrClass[i].split("-");
            Date dTimeStart = DateUtils.convertDate(dCurrentDay + " " + arrTemp[0] + ":00", DateUtils.DEFAULT_FORMATE);
            Date dEndStart = DateUtils.convertDate(dCurrentDay + " " + arrTemp[1] + ":00", DateUtils.DEFAULT_FORMATE);

            // The last matching slot wins; -1 means no slot contains the delayed moment.
            if (dCurrentTime.after(dTimeStart) && dCurrentTime.before(dEndStart)) {
                iClass = Integer.parseInt(arrTemp[2]);
            }
        }
        return iClass;
    }

    /**
     * 当前是否是上课状态
     *
     * @param arrClass
     * @return
     */
    public static int getIsOnClass(String[] arrClass) {
        // Same scan for the current moment, but 0 rather than -1 means no slot contains it; the
        // last matching slot's number wins.
        int iClass = 0;
        String dCurrentDay = getCurrentTime(DEFAULT_FORMATE_DAY);
        // Formatting and reparsing drops milliseconds, so exactly at a slot's start the moment
        // equals the bound and does not match.
        String sCurrentTime = getCurrentTime(DEFAULT_FORMATE);
        Date dCurrentTime = DateUtils.convertDate(sCurrentTime,DEFAULT_FORMATE);

        for (int i = 0; i < arrClass.length; i++) {
            String[] arrTemp = arrClass[i].split("-");
            Date dTimeStart = DateUtils.convertDate(dCurrentDay + " " + arrTemp[0] + ":00", DEFAULT_FORMATE);
            Date dEndStart = DateUtils.convertDate(dCurrentDay + " " + arrTemp[1] + ":00", DEFAULT_FORMATE);

            if (dCurrentTime.after(dTimeStart) && dCurrentTime.before(dEndStart)) {
                iClass = Integer.parseInt(arrTemp[2]);
            }
        }
        return iClass;
    }

    /**
     * 返回当前星期数，如 星期一 返回1
     *
     * @return int
     */
    public static int getCurrentWeekNo() {
        return getCurrentWeekNo(new Date());
    }


    public static int getCurrentWeekNo(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int iWeek = c.get(Calendar.DAY_OF_WEEK);
        // Same Monday=1 … Sunday=7 mapping as getCurrentDayOfWeek: DAY_OF_WEEK 1 (Sunday) gives 7,
        // and every other value gives one less.
        return iWeek == 1 ? 7 : iWeek - 1;

    }


    public static String getDetailTime() {
        Calendar cal = Calendar.getInstance();
        // A 12-digit yyMMddHHmmss stamp, followed by StringUtils.getLast2Num of the day of week
        // minus one, where Sunday is 0 and Saturday is 6.
        return getCurrentTime("yyMMddHHmmss") + StringUtils.getLast2Num(cal.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /**
     * Maps the Chinese weekday characters to Monday=1 … Sunday=7, the same numbering
     * getCurrentWeekNo returns.
     */
    private static final Map<String,Integer> week = new HashMap<>();

    static {
        week.put("一", 1);
        week.put("二", 2);
        week.put("三", 3);
        week.put("四", 4);
        week.put("五", 5);
        week.put("六", 6);
        week.put("日", 7);
    }


    public static int convertWeek(String string) {
        // A key not in the map makes get return null, and unboxing that to int throws a
        // NullPointerException.
        return week.get(string);
    }


    public static long getdateDiffer(Date last, Date cur) {
        // Seconds from last to cur, truncated, like getDiffTime(Date, Date) with the arguments in
        // earlier, later order.
        return (cur.getTime() - last.getTime()) / 1000;
    }


    public static Date addHours(int h) {
        return addHours(new Date(), h);
    }


    public static Date addHours(Date date, int h) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // HOUR_OF_DAY addition carries into the date, so 23:00 plus 2 gives 01:00 the next day; a
        // negative h moves back.
        cal.add(Calendar.HOUR_OF_DAY, h);
        return cal.getTime();
    }
}
