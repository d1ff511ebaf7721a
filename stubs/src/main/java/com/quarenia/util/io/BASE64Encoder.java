/*
 * Replacement for the maker's Base64 utility, which no registry serves: hands on to
 * java.util.Base64.
 */
package com.quarenia.util.io;

import java.util.Base64;

public class BASE64Encoder {

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
