/*
 * Tests ShuntUtils.isOnFor against one shunt config string and against malformed ranges.
 */
package com.spring.boxes.dollar;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ShuntUtilsTest {

    @Test
    void rangesWhiteAndBlackLists() {
        // The expectations fit a reading of modulus 100, buckets 0-9 and 50, whitelist 123,456 and
        // blacklist 5,111. Under it, 1207 leaves 7 and is on, while 1210 leaves 10 and is off.
        String config = "100;0-9,50;123,456;5,111";
        assertTrue(ShuntUtils.isOnFor(config, 1207));
        assertTrue(ShuntUtils.isOnFor(config, 150));
        assertFalse(ShuntUtils.isOnFor(config, 1210));
        // 白名单补充区间外的id, 黑名单优先
        assertTrue(ShuntUtils.isOnFor(config, 123));
        assertFalse(ShuntUtils.isOnFor(config, 5));
        // Expected on, consistent with 99 being transformed to 100, which lands in bucket 0.
        assertTrue(ShuntUtils.isOnFor(it -> it + 1, config, 99));
        // 全覆盖且无黑名单时全部投递
        assertTrue(ShuntUtils.isOnFor("100;0-99", -7));
        assertFalse(ShuntUtils.isOnFor("", 1));
    }

    @Test
    void malformedRange() {
        // A range with equal ends is rejected, and spaces around the dash are not trimmed.
        assertThrows(IllegalArgumentException.class, () -> ShuntUtils.isOnFor("100;5-5", 5));
        assertThrows(NumberFormatException.class, () -> ShuntUtils.isOnFor("100;0 - 9", 5));
    }
}
