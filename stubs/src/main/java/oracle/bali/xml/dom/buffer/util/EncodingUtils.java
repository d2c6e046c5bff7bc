// Stand-in for the IDE's XML encoding sniffing: reads the first bytes of a document and decodes them by the byte-order mark.
package oracle.bali.xml.dom.buffer.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class EncodingUtils
{
  private EncodingUtils()
  {
  }

  /** Reads up to max bytes of in into array; returns how many were read. */
  public static int fillEncodingScanArray(InputStream in, byte[] array, int max) throws IOException
  {
    int n = 0;
    while (n < max)
    {
      int r = in.read(array, n, max - n);
      if (r < 0)
        break;
      n += r;
    }
    return n;
  }

  /** The charset the bytes start in: UTF-16 with a byte-order mark, else UTF-8. */
  public static String getEncodingClass(byte[] array, int length)
  {
    if (length >= 2 && ((array[0] == (byte) 0xFE && array[1] == (byte) 0xFF) || (array[0] == (byte) 0xFF && array[1] == (byte) 0xFE)))
      return "UTF-16";
    return "UTF-8";
  }

  /** The bytes as text in that charset (without a UTF-8 byte-order mark). */
  public static String getScanText(byte[] array, int length, String encodingClass)
  {
    String s = new String(array, 0, length, "UTF-16".equals(encodingClass) ? StandardCharsets.UTF_16 : StandardCharsets.UTF_8);
    return s.startsWith("\uFEFF") ? s.substring(1) : s;
  }
}
