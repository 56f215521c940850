/*
 * Computes the MD5 digest of a string's UTF-8 bytes and spells it as 32 lower-case hex digits, two
 * per byte.
 */
package com.bralerix.utils.app;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex.
 */
public final class MD5 {

    private MD5() {
    }

    public static String getMD5(String text) {
        if (text == null) {
            // Null yields an empty string, not the digest of anything.
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xF undoes sign extension of negative bytes: byte -1 gives nibbles
                // 15 and 15, written "ff".
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
