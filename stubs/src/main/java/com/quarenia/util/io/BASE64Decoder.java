/*
 * Replacement for the maker's Base64 utility, which no registry serves: hands on to
 * java.util.Base64.
 */
package com.quarenia.util.io;

import java.util.Base64;

public class BASE64Decoder {

    public static byte[] decode(String data) {
        return Base64.getMimeDecoder().decode(data);
    }
}
