/*
 * Checks EnumType's reflective lookups against FetchTypeEnum. Code 2 resolves to a name, code 1 to
 * a label, unused code 3 to null, and an unknown class to IllegalArgumentException; Opt must list
 * every constant in order.
 */
package com.spring.boxes.dollar.support;

import com.spring.boxes.dollar.enums.FetchTypeEnum;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class EnumTypeTest {

    private static final String FETCH_TYPE = FetchTypeEnum.class.getName();

    @Test
    void lookups() {
        assertEquals("JAVA_STANDARD_CLASS", EnumType.getEnumName(FETCH_TYPE, 2));
        assertEquals("主进程内的Bean(bean名#方法名)", EnumType.getEnumLabel(FETCH_TYPE, 1));
        assertNull(EnumType.getEnumName(FETCH_TYPE, 3));
        assertThrows(IllegalArgumentException.class, () -> EnumType.getEnumLabel("com.spring.boxes.dollar.enums.NoSuchEnum", 1));
        assertEquals(Arrays.asList(FetchTypeEnum.values()), FetchTypeEnum.Opt.INSTANCE().valueList());
    }
}
