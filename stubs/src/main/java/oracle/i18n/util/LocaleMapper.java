// Stand-in for the database globalization library's locale mapper (oracle.i18n.util): database character set to IANA name.
package oracle.i18n.util;

import java.util.HashMap;
import java.util.Map;

public class LocaleMapper
{
    private static final Map IANA = new HashMap();

    static
    {
        String[] pairs = {
            "AL32UTF8", "UTF-8", "UTF8", "UTF-8", "US7ASCII", "US-ASCII",
            "WE8ISO8859P1", "ISO-8859-1", "WE8ISO8859P15", "ISO-8859-15", "WE8MSWIN1252", "windows-1252",
            "EE8ISO8859P2", "ISO-8859-2", "CL8ISO8859P5", "ISO-8859-5", "AR8ISO8859P6", "ISO-8859-6",
            "EL8ISO8859P7", "ISO-8859-7", "IW8ISO8859P8", "ISO-8859-8", "WE8ISO8859P9", "ISO-8859-9",
            "JA16SJIS", "Shift_JIS", "JA16EUC", "EUC-JP", "KO16KSC5601", "EUC-KR", "ZHS16GBK", "GBK",
            "ZHT16BIG5", "Big5", "TH8TISASCII", "TIS-620",
        };
        for (int i = 0; i < pairs.length; i += 2)
        {
            IANA.put(pairs[i], pairs[i + 1]);
        }
    }

    /** The IANA name of a database character set (any mapping type), or null when unknown. */
    public static String getIANACharacterSet(int type, String charset)
    {
        return charset == null ? null : (String) IANA.get(charset.toUpperCase());
    }
}
