/*
 * Decides whether an id is in a traffic bucket given by a config "mod;ranges;whitelist;blacklist".
 * The public overloads parse the config on every call into a modulus, a Guava range set of
 * accepted remainders and two id sets. The private overload checks the blacklist first, then
 * reduces the hashed id with getTail and matches the remainder against the ranges, falling back to
 * the whitelist.
 */
package com.spring.boxes.dollar;

import com.google.common.collect.DiscreteDomain;
import com.google.common.collect.Range;
import com.google.common.collect.RangeSet;
import com.google.common.collect.TreeRangeSet;

import java.util.Arrays;
import java.util.Collections;
import java.util.Optional;
import java.util.Set;
import java.util.function.LongUnaryOperator;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 流量分流工具类
 */
public class ShuntUtils {

    /**
     * 取用户id对100取模后落在0-49区间的50%流量
     * @param id    用户id
     * @return  是否投递至指定流量
     */
    public static boolean isOnHalf(long id) {
        // split drops trailing empty parts, so this config leaves ["100","0-49"] and both lists
        // empty; id 149 gives remainder 49 and is on, while 150 gives 50 and is off.
        return isOnFor("100;0-49;;", id);
    }

    /**
     * 是否投递至指定流量
     * @param config    配置
     * @param id    被传入去hash的id
     * @return  是否投递至指定流量
     */
    public static boolean isOnFor(String config, long id) {
        return isOnFor((it) -> it, config, id);
    }

    /**
     * 是否投递至指定流量
     * @param preHashFunction   传入的用户id去hash函数
     * @param config    配置, 物料如 100;0-49;123,456;111,222, 其中第一个是取模值, 第二个分流数字区间, 由逗号分隔, 第三个是白名单人群用作强制投递, 第四个是黑名单人群用作强制无需投递
     * @param id    被传入去hash的id
     * @return  是否投递至指定流量
     */
    public static boolean isOnFor(LongUnaryOperator preHashFunction, String config, long id) {
        if (StringUtils.isBlank(config)) {
            return false;
        }

        String[] segments = config.split(";");
        // A config made only of separators, such as ";;;", splits to an empty array.
        if (ArrayUtils.isEmpty(segments)) {
            return false;
        }

        if (segments.length < 1) {
            throw new IllegalArgumentException("格式格式无效! 正确格式: \"100;0-49;123,456;111,222\", 当前格式: " + config);
        }

        // A blank first segment leaves mod at 0, which turns off remainder matching, so only the
        // whitelist can turn an id on.
        int mod = StringUtils.isNotBlank(segments[0]) ? Integer.parseInt(segments[0]) : 0;

        TreeRangeSet<Long> set = null;
        if (segments.length >= 2 && StringUtils.isNotBlank(segments[1])) {
            set = TreeRangeSet.create();
            String[] ranges = segments[1].split(",");
            for (String range : ranges) {
                // 无 - 任务是单点
                if (!range.contains("-")) {
                    long num = Long.parseLong(range);
                    // canonical turns the point 7 into [7,8) and 0-49 into [0,50), so adjacent
                    // entries like "0-49,50-99" merge into one range; without it, isAllTail's
                    // encloses check would fail.
                    set.add(Range.closed(num, num).canonical(DiscreteDomain.longs()));
                } else {
                    String[] nums = range.split("-");
                    long lower = Long.parseLong(nums[0]);
                    long upper = Long.parseLong(nums[1]);
                    // Lower must be strictly below upper, so "5-5" throws; write "5" instead.
                    if (lower >= upper) {
                        throw new IllegalArgumentException("无效区间: " + range);
                    }
                    set.add(Range.closed(lower, upper).canonical(DiscreteDomain.longs()));
                }
            }
        }

        Set<Long> whiteList = parseList(segments, 2);
        Set<Long> blackList = parseList(segments, 3);

        return isOnFor(preHashFunction, mod, set, whiteList, blackList, id);
    }

    /**
     * 是否投递至指定流量
     * @param hashFunc  函数
     * @param mod   模值
     * @param tailNumbers   区间
     * @param whiteList 白名单
     * @param blackList 黑名单
     * @param id    id key
     * @return  是否投递至指定流量
     */
    private static boolean isOnFor(LongUnaryOperator hashFunc, long mod, RangeSet<Long> tailNumbers, Set<Long> whiteList, Set<Long> blackList, long id) {
        hashFunc = Optional.ofNullable(hashFunc).orElse(LongUnaryOperator.identity());
        tailNumbers = Optional.ofNullable(tailNumbers).orElse(TreeRangeSet.create());
        whiteList = Optional.ofNullable(whiteList).orElse(Collections.emptySet());
        blackList = Optional.ofNullable(blackList).orElse(Collections.emptySet());
        // With no blacklist and ranges covering 0..mod-1, as in "100;0-99", every id is on without
        // hashing.
        if (blackList.isEmpty() && isAllTail(mod, tailNumbers)) {
            return true;
        } else if (blackList.contains(id)) {
            return false;
        } else {
            long tailNumber = getTail(hashFunc, mod, id);
            // getTail returns 0 when mod <= 0, so mod must be checked here or remainder 0 would
            // match a range containing 0.
            if (mod > 0L && tailNumbers.contains(tailNumber)) {
                return true;
            } else {
                return whiteList.contains(id);
            }
        }
    }

    /**
     * 获取hash和模值之后的数字余数
     * @param preHashFunction   用户id去hash函数
     * @param mod   配置中第一个模值, 你可以永远设置为100
     * @param id    用户id
     * @return  对第一个参数设置的模值能找到的余数
     */
    private static long getTail(LongUnaryOperator preHashFunction, long mod, long id) {
        if (mod > 0L) {
            long hashed = preHashFunction.applyAsLong(id);
            // % keeps the sign of the dividend, so adding mod and reducing again maps negatives
            // into 0..mod-1; for example, -7 with mod 100 gives -7, then 93, then 93.
            return ((hashed % mod) + mod) % mod;
        } else {
            return 0L;
        }
    }

    /**
     * 模值区间是否覆盖全部余数
     * @param mod   对模区间
     * @param tailNumbers   模值区间
     * @return  模值区间是否覆盖0到mod-1
     */
    private static boolean isAllTail(long mod, RangeSet<Long> tailNumbers) {
        return mod > 0L && tailNumbers.encloses(Range.closed(0L, mod - 1L));
    }

    /**
     * 解析字符串列表
     * @param segments  分隔的字符串数组
     * @param index 索引位置
     * @return  列表
     */
    private static Set<Long> parseList(String[] segments, int index) {
        // Entries are trimmed and deduplicated; an empty entry, as in "1,,2", throws
        // NumberFormatException.
        return index < segments.length && !StringUtils.isBlank(segments[index]) ? Arrays.stream(segments[index].split(",")).map((x) -> Long.parseLong(StringUtils.trim(x))).collect(Collectors.toSet()) : Collections.emptySet();
    }

    /**
     * The non-empty blacklist skips the shortcut, so ids 0-9, 123 and 456 fall in 0-99 and print
     * true, while 111 and 222 are blacklisted and print false.
     */
    public static void main(String[] args) {
        // 配置
        String config = "100;0-99;123,456;111,222";
        // 测试id
        for (int i = 0; i< 10; ++i) {
            // 打印检测
            System.out.println(isOnFor(config, i));
        }

        // 测试黑白名单
        System.out.println("测试黑白名单");
        System.out.println(isOnFor(config, 123));
        System.out.println(isOnFor(config, 456));
        System.out.println(isOnFor(config, 111));
        System.out.println(isOnFor(config, 222));
    }
}
