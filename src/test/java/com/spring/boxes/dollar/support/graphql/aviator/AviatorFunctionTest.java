/*
 * Runs dgs.* script functions through AviatorGraphql.execute, with variables supplied as
 * alternating name/value pairs, and checks their results for dates, lists, JSON, enums, shunting,
 * id encoding and name abbreviation. Several expectations depend on the clock, so they are
 * computed from LocalDate.now or System.currentTimeMillis rather than fixed.
 */
package com.spring.boxes.dollar.support.graphql.aviator;

import com.spring.boxes.dollar.term.TimeZone;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * dgs.* 脚本函数, 经 AviatorGraphql 执行
 */
class AviatorFunctionTest {

    /**
     * Arguments must alternate a String name and its value. An odd count throws
     * ArrayIndexOutOfBoundsException at keyValues[i + 1], a non-String name throws
     * ClassCastException, and a repeated name keeps its last value.
     */
    private static Object run(String expression, Object... keyValues) {
        Map<String, Object> env = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            env.put((String) keyValues[i], keyValues[i + 1]);
        }
        return AviatorGraphql.execute(expression, env);
    }

    @Test
    void timeAndAge() {
        assertEquals(String.valueOf(LocalDate.now().getYear()), run("dgs.nowFormat('yyyy')"));
        assertEquals("白羊座", run("dgs.getAstrologyName(d)", "d", LocalDateTime.of(1990, 4, 1, 0, 0)));
        assertEquals("龙", run("dgs.getChineseZodiac(2024)"));
        // The birthday is one day short of 30 years ago, so the expected age is 29: only completed
        // years count.
        LocalDateTime birthday = LocalDateTime.now().minusYears(30).plusDays(1);
        assertEquals(29, ((Number) run("dgs.getAge(b)", "b", birthday)).intValue());
        TimeZone now = new TimeZone();
        now.setStartTime(System.currentTimeMillis() - 60_000);
        now.setEndTime(System.currentTimeMillis() + 60_000);
        TimeZone past = new TimeZone();
        // Only the end time is set, at 1000 ms after the epoch, so this zone is long over.
        past.setEndTime(1000);
        assertEquals(true, run("dgs.isNowOn(z)", "z", now));
        assertEquals(false, run("dgs.isNowOn(z)", "z", past));
        // Checks that one current zone in the list is enough, even when an expired zone comes
        // first.
        assertEquals(true, run("dgs.anyOneIsNowOn(zs)", "zs", Arrays.asList(past, now)));
    }

    @Test
    void listsAndJson() {
        // Pieces are trimmed and empty ones are skipped: ' 1, 2,,3 ' yields Long values 1, 2, 3.
        assertEquals(Arrays.asList(1L, 2L, 3L), run("dgs.asLongList(' 1, 2,,3 ', ',')"));
        // Blank input gives an empty list, not a list holding one empty piece.
        assertEquals(Arrays.asList(), run("dgs.asIntegerList('  ', ',')"));
        assertEquals("1|2|3", run("dgs.joinList(dgs.asStringList('1;2;3', ';'), '|')"));
        List<Integer> a = Arrays.asList(1, 2, 2);
        List<Integer> b = Arrays.asList(3, 1);
        // seq.array(java.util.Collection, a, b) builds a Collection array. listMerge concatenates
        // the collections in order and keeps duplicates.
        assertEquals(Arrays.asList(1, 2, 2, 3, 1), run("dgs.listMerge(seq.array(java.util.Collection, a, b))", "a", a, "b", b));
        // distinct keeps the first occurrence of each value: 1,2,2,3,1 becomes 1,2,3.
        assertEquals(Arrays.asList(1, 2, 3), run("dgs.distinct(dgs.listMerge(seq.array(java.util.Collection, a, b)))", "a", a, "b", b));
        assertEquals(Arrays.asList(1, 2), run("dgs.listLimit(a, 2)", "a", a));
        // The list holds Integers, but the expected value is Long 2, so the element comes back
        // widened to long.
        assertEquals(2L, run("dgs.getLast(a)", "a", a));
        // An empty list gives null instead of throwing.
        assertEquals(null, run("dgs.getFirst(a)", "a", Arrays.asList()));
        assertEquals("v", run("seq.get(dgs.asMapFromJSON(j), 'k')", "j", "{\"k\":\"v\"}"));
    }

    @Test
    void enumNames() {
        assertEquals("GIRL", run("dgs.toEnumName('com.spring.boxes.dollar.enums.GenderTypeEnum', 5)"));
        assertEquals("女", run("dgs.toEnumLabel('com.spring.boxes.dollar.enums.GenderTypeEnum', 5)"));
    }

    @Test
    void shunt() {
        assertTrue((Boolean) run("dgs.isOnHalf(1234)"));
        assertFalse((Boolean) run("dgs.isOnHalf(1299)"));
        assertTrue((Boolean) run("dgs.isOnFor('100;0-9;77;', 77)"));
    }

    @Test
    void idRoundTrip() {
        // The ids include both ends of the unsigned 32-bit range, 0 and 2^32 - 1.
        for (long id : new long[]{0L, 1L, 123456789L, 4294967295L}) {
            Object encoded = run("dgs.skipEncryptId(id)", "id", id);
            // The encoded value is passed back unchanged, and decoding must return the original id
            // as a Number.
            assertEquals(id, ((Number) run("dgs.skipDecryptId(e)", "e", encoded)).longValue());
        }
        // Encoding must change the value, not echo the decimal text.
        assertFalse("123456789".equals(run("dgs.skipEncryptId(123456789)")));
    }

    @Test
    void abbreviation() {
        assertEquals("王女士", run("dgs.getAbbreviation('王芳', 5)"));
        assertEquals("李先生", run("dgs.getAbbreviation('李雷', 3)"));
        // 姓名为空时只有称谓
        assertEquals("先生", run("dgs.getAbbreviation(n, 5)", "n", null));
        // A whitespace-only name is treated like null, leaving only the title.
        assertEquals("先生", run("dgs.getAbbreviation(' ', 5)"));
    }
}
