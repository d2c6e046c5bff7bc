// Stands in for the encoding helpers of the third-party crypto toolkit (com.ixvetro.utils): base64 and DER bytes.
package com.ixvetro.utils;

import java.util.Base64;

import com.ixvetro.ASN1.ASN1Object;
import com.ixvetro.ASN1.ASN1Utils;

public final class Utils {

    private static final int LINE_LENGTH = 76;

    private Utils() {
    }

    /** Base64 of the bytes; with lineBreaks, in lines of 76 characters each ended by CRLF. */
    public static String toBase64(byte[] data, boolean lineBreaks) {
        return lineBreaks ? toBase64(data, "\r\n") : Base64.getEncoder().encodeToString(data);
    }

    /** Base64 of the bytes in lines of 76 characters, each line ended by the separator. */
    public static String toBase64(byte[] data, String lineSeparator) {
        String s = Base64.getEncoder().encodeToString(data);
        StringBuilder out = new StringBuilder(s.length() + s.length() / LINE_LENGTH * lineSeparator.length() + 4);
        for (int i = 0; i < s.length(); i += LINE_LENGTH)
            out.append(s, i, Math.min(s.length(), i + LINE_LENGTH)).append(lineSeparator);
        return out.toString();
    }

    /** The DER encoding of the value. */
    public static byte[] toBytes(ASN1Object value) {
        return ASN1Utils.toDER(value);
    }
}
