/*
 * Exposes static helper functions to Aviator scripts under the dgs namespace set by @Import, and
 * most of them are one-line delegates to the project's time, joining, JSON, enum, stream, shunt
 * and id utilities. Each @Function rename fixes the name that scripts call, so changing a Java
 * method name leaves scripts working, but changing a rename value breaks them. The class holds no
 * state, and the functions that read the clock take a fresh reading on every call.
 */
package com.spring.boxes.dollar.support.graphql.aviator;

import com.googlecode.aviator.annotation.Function;
import com.googlecode.aviator.annotation.Import;
import com.spring.boxes.dollar.JSONUtils;
import com.spring.boxes.dollar.JoiningUtils;
import com.spring.boxes.dollar.ShuntUtils;
import com.spring.boxes.dollar.TimeUtils;
import com.spring.boxes.dollar.ValueUtils;
import com.spring.boxes.dollar.enums.GenderTypeEnum;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.MoreStream;
import com.spring.boxes.dollar.support.cryptor.IdEncryptor;
import com.spring.boxes.dollar.term.TimeZone;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * aviator-functions
 *
 */
@Import(ns = "dgs")
public class AviatorFunction {

    @SuppressWarnings("unused")
    private static final Logger log = LoggerFactory.getLogger(AviatorFunction.class);

    @Function(rename = "nowFormat")
    public static String nowFormat(String pattern) {
        return TimeUtils.nowFormat(pattern);
    }

    /**
     * The Java method is named format, but scripts call it formatDate because of the rename.
     */
    @Function(rename = "formatDate")
    public static String format(Date date, String pattern) {
        return TimeUtils.format(date, pattern);
    }

    /**
     * A new DateTimeFormatter is built from the pattern on every call. An invalid pattern
     * therefore raises IllegalArgumentException when the script runs, and a null dateTime raises
     * NullPointerException.
     */
    @Function(rename = "formatLocalDateTime")
    public static String formatLocalDateTime(LocalDateTime dateTime, String pattern) {
        return dateTime.format(DateTimeFormatter.ofPattern(pattern));
    }

    /**
     * Returns epoch milliseconds from the system clock; scripts call it nowTimeMillis, not
     * nowTime.
     */
    @Function(rename = "nowTimeMillis")
    public static long nowTime() {
        return System.currentTimeMillis();
    }

    @Function(rename = "getAstrologyName")
    public static String getAstrologyName(LocalDateTime dateTime) {
        return TimeUtils.getAstrologyName(dateTime);
    }

    @Function(rename = "getChineseZodiac")
    public static String getChineseZodiac(int year) {
        return TimeUtils.getChineseZodiac(year);
    }

    @Function(rename = "getAge")
    public static int getAge(LocalDateTime birthday) {
        return TimeUtils.getAge(birthday);
    }

    /**
     * Reads System.currentTimeMillis on each call, so the same zoneTime can give different results
     * across evaluations.
     */
    @Function(rename = "isNowOn")
    public static boolean isNowOn(TimeZone zoneTime) {
        return TimeUtils.isNowOn(zoneTime, System.currentTimeMillis());
    }


    /**
     * Takes one clock reading and passes it, with the whole list, to TimeUtils.anyOneIsNowOn.
     */
    @Function(rename = "anyOneIsNowOn")
    public static boolean anyOneIsNowOn(List<TimeZone> zoneTimes) {
        return TimeUtils.anyOneIsNowOn(zoneTimes, System.currentTimeMillis());
    }

    @Function(rename = "joinList")
    public static <T> String joinList(List<T> coll, String split) {
        return JoiningUtils.joinList(coll, split);
    }

    /**
     * The as*List functions all pass the source string and its separator to the matching
     * JoiningUtils parser, and only the element type differs.
     */
    @Function(rename = "asLongList")
    public static List<Long> asLongList(String source, String split) {
        return JoiningUtils.asLongList(source, split);
    }

    @Function(rename = "asShortList")
    public static List<Short> asShortList(String source, String split) {
        return JoiningUtils.asShortList(source, split);
    }

    @Function(rename = "asIntegerList")
    public static List<Integer> asIntegerList(String source, String split) {
        return JoiningUtils.asIntegerList(source, split);
    }

    @Function(rename = "asFloatList")
    public static List<Float> asFloatList(String source, String split) {
        return JoiningUtils.asFloatList(source, split);
    }

    @Function(rename = "asDoubleList")
    public static List<Double> asDoubleList(String source, String split) {
        return JoiningUtils.asDoubleList(source, split);
    }

    @Function(rename = "asStringList")
    public static List<String> asStringList(String source, String split) {
        return JoiningUtils.asStringList(source, split);
    }

    /**
     * Parses JSON text into a String-keyed map through JSONUtils.fromJSON, so a script can work
     * with it as data.
     */
    @Function(rename = "asMapFromJSON")
    public static Map<String, Object> asMapFromJSON(String source) {
        return JSONUtils.fromJSON(source);
    }

    @Function(rename = "trimToEmpty")
    public static String trimToEmpty(String str) {
        return StringUtils.trimToEmpty(str);
    }

    /**
     * clazzName is a class name string that EnumType resolves. toEnumName and toEnumLabel differ
     * only in which EnumType lookup they call with the same arguments.
     */
    @Function(rename = "toEnumName")
    public static String toEnumName(String clazzName,int value){
        return EnumType.getEnumName(clazzName,value);
    }

    @Function(rename = "toEnumLabel")
    public static String toEnumLabel(String clazzName,int value){
        return EnumType.getEnumLabel(clazzName,value);
    }

    @Function(rename = "listLimit")
    public static <T> List<T> listLimit(List<T> coll,int size){
        return MoreStream.limit(coll,size);
    }

    /**
     * Varargs: the collections a script passes arrive as one array, and that array reference goes
     * straight to MoreStream.listMerge.
     */
    @Function(rename = "listMerge")
    public static <T> List<T> listMerge(Collection<T>... coll){
        return MoreStream.listMerge(coll);
    }

    @Function(rename = "isOnFor")
    public static boolean isOnFor(String config,long id){
        return ShuntUtils.isOnFor(config,id);
    }

    /**
     * Passes a fixed shunt configuration string to the same ShuntUtils.isOnFor that isOnFor uses,
     * so only the id varies between calls.
     */
    @Function(rename = "isOnHalf")
    public static boolean isOnHalf(long id){
        return ShuntUtils.isOnFor("100;0-49;;",id);
    }

    @Function(rename = "getFirst")
    public static <T> T getFirst(List<T> list){
        return MoreStream.getFirst(list);
    }

    @Function(rename = "getLast")
    public static <T> T getLast(List<T> list){
        return MoreStream.getLast(list);
    }

    @Function(rename = "distinct")
    public static <T> List<T> distinct(List<T> list){
        return MoreStream.distinct(list);
    }

    /**
     * skipEncryptId and skipDecryptId wrap the IdEncryptor calls of the same names, one taking a
     * long to a String and the other a String to a long.
     */
    @Function(rename = "skipEncryptId")
    public static String skipEncryptId(long id){
        return IdEncryptor.skipEncryptId(id);
    }

    @Function(rename = "skipDecryptId")
    public static long skipDecryptId(String encode){
        return IdEncryptor.skipDecryptId(encode);
    }


    /**
     * Builds an abbreviation from realname's first character, passed through ValueUtils.val, plus
     * an honorific; a blank realname gives the honorific alone. It uses 女士 only when realname is
     * not blank and gender equals GenderTypeEnum.GIRL's value, and 先生 in every other case.
     */
    @Function(rename = "getAbbreviation")
    public static String getAbbreviation(String realname, int gender){
        if (StringUtils.isNotBlank(realname)) {
            if (GenderTypeEnum.GIRL.getValue() == gender) {
                return ValueUtils.val(realname.charAt(0)) + "女士";
            }
        }
        return ValueUtils.val(StringUtils.isBlank(realname) ? null : realname.charAt(0)) + "先生";
    }


}
