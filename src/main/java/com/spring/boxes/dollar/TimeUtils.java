package com.spring.boxes.dollar;

import cn.hutool.core.date.DateUtil;

import com.spring.boxes.dollar.term.TimeZone;

import java.time.LocalDateTime;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.ListUtils;

/**
 * 时间工具类
 */
public class TimeUtils {

    /**
     * 按格式输出当前时间
     * @param pattern   格式
     * @return  当前时间
     */
    public static String nowFormat(String pattern) {
        return format(new Date(), pattern);
    }

    public static String format(Date date, String pattern) {
        return DateUtil.format(date, pattern);
    }

    /**
     * 星座名, 如 白羊座
     * @param dateTime  日期
     * @return  星座名
     */
    public static String getAstrologyName(LocalDateTime dateTime) {
        // hutool 的月份从0开始
        return DateUtil.getZodiac(dateTime.getMonthValue() - 1, dateTime.getDayOfMonth());
    }

    /**
     * 生肖, 如 龙
     * @param year  年份
     * @return  生肖
     */
    public static String getChineseZodiac(int year) {
        return DateUtil.getChineseZodiac(year);
    }

    /**
     * 到今天为止的周岁
     * @param birthday  生日
     * @return  周岁
     */
    public static int getAge(LocalDateTime birthday) {
        return DateUtil.ageOfNow(DateUtil.date(birthday));
    }

    /**
     * 时间点是否在时间段内(含两端)
     * @param zone  时间段
     * @param millis    毫秒时间戳
     * @return  是否在时间段内
     */
    public static boolean isNowOn(TimeZone zone, long millis) {
        return zone.getStartTime() <= millis && millis <= zone.getEndTime();
    }

    /**
     * 时间点是否在任一时间段内
     * @param zones 时间段列表
     * @param millis    毫秒时间戳
     * @return  是否在任一时间段内
     */
    public static boolean anyOneIsNowOn(List<TimeZone> zones, long millis) {
        return ListUtils.emptyIfNull(zones).stream().anyMatch(zone -> isNowOn(zone, millis));
    }
}
