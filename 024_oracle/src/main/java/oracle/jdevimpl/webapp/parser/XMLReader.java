package oracle.jdevimpl.webapp.parser;

import java.util.HashMap;
import java.util.Map;

/**
 * The old parsers' scanner: the readers of the document and of the entities it opens, the one on
 * top (input) read now. Written so far: the entity ids of the reader on top and the names of the
 * encodings a document may declare, with the Java encodings that read and write them.
 */
public class XMLReader
{
  /**
   * The IANA names of encodings (upper case) and the Java encodings of them.
   */
  public static final Map encodingMap = new HashMap();

  /**
   * Older names of encodings (upper case, as JDK 1.1.6 knew them) and the Java encodings of them.
   */
  public static final Map encodingMap116 = new HashMap();

  static
  {
    String[] iana = {
      "ISO-8859-1", "ISO8859_1", "ISO-8859-2", "ISO8859_2", "ISO-8859-3", "ISO8859_3",
      "ISO-8859-4", "ISO8859_4", "ISO-8859-5", "ISO8859_5", "ISO-8859-6", "ISO8859_6",
      "ISO-8859-7", "ISO8859_7", "ISO-8859-8", "ISO8859_8", "ISO-8859-9", "ISO8859_9",
      "US-ASCII", "ASCII", "UTF-16", "UTF-16", "SHIFT_JIS", "SJIS", "EUC-JP", "EUC_JP",
      "ISO-2022-JP", "ISO2022JP", "EUC-KR", "EUC_KR", "BIG5", "Big5", "GB2312", "GB2312",
      "KOI8-R", "KOI8_R", "WINDOWS-1252", "Cp1252", "WINDOWS-1250", "Cp1250", "WINDOWS-1251", "Cp1251"
    };
    for (int i = 0; i < iana.length; i += 2)
      encodingMap.put(iana[i], iana[i + 1]);
    String[] old = {
      "LATIN1", "8859_1", "ISO_8859-1", "8859_1", "ISO_8859_1", "8859_1", "L1", "8859_1",
      "LATIN2", "8859_2", "ISO_8859-2", "8859_2", "ASCII", "ASCII", "CSASCII", "ASCII",
      "UTF8", "UTF8", "UNICODE", "Unicode", "SJIS", "SJIS", "CSSHIFTJIS", "SJIS",
      "EUCJIS", "EUC_JP", "CSEUCPKDFMTJAPANESE", "EUC_JP", "CP1252", "Cp1252"
    };
    for (int i = 0; i < old.length; i += 2)
      encodingMap116.put(old[i], old[i + 1]);
  }

  /**
   * The reader read now.
   */
  XMLCharReader input;

  public String getSystemId()
  {
    return input == null ? null : input.getSystemId();
  }

  public String getPublicId()
  {
    return input == null ? null : input.getPublicId();
  }
}
