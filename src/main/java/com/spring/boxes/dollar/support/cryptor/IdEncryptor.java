package com.spring.boxes.dollar.support.cryptor;

import com.boivie.skip32.Skip32;

/**
 * ID加密: 以skip32对ID的32位加密, 结果为无符号十进制字符串
 */
public class IdEncryptor {

    private static final byte[] KEY = {0x1d, 0x5f, 0x2a, 0x7c, 0x13, 0x66, 0x48, 0x0b, 0x3e, 0x71};

    /**
     * 加密ID
     * @param id    ID, 0到4294967295
     * @return  加密串
     */
    public static String skipEncryptId(long id) {
        return Integer.toUnsignedString(Skip32.encrypt((int) id, KEY));
    }

    /**
     * 解密ID
     * @param encode    加密串
     * @return  ID
     */
    public static long skipDecryptId(String encode) {
        return Integer.toUnsignedLong(Skip32.decrypt(Integer.parseUnsignedInt(encode), KEY));
    }
}
