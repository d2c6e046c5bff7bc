/*
 * Percent-encodes a string in x-www-form-urlencoded style. The static initializer fills two bit
 * sets of characters left unencoded: letters, digits, space and - _ . * always, and URL delimiters
 * only when encodeAll is false. The shorter overloads use UTF-8. Each other character becomes its
 * charset bytes, written as a percent sign and two uppercase hex digits.
 */
package oracle.security.sso.server.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.BitSet;

/**
 * A class to encode a string in x-www-urlencoded format.
 */
public class URLEncoder
{
  private static BitSet dontNeedEncoding = new BitSet(256);

  /**
   * Kept literal when encodeAll is false, so a whole URL keeps its structure.
   */
  private static BitSet dontNeedEncodingURL;

  static
  {
    for (int i = 'a'; i <= 'z'; i++)
    {
      dontNeedEncoding.set(i);
    }
    for (int i = 'A'; i <= 'Z'; i++)
    {
      dontNeedEncoding.set(i);
    }
    for (int i = '0'; i <= '9'; i++)
    {
      dontNeedEncoding.set(i);
    }
    dontNeedEncoding.set(' ');
    dontNeedEncoding.set('-');
    dontNeedEncoding.set('_');
    dontNeedEncoding.set('.');
    dontNeedEncoding.set('*');

    dontNeedEncodingURL = new BitSet(256);
    dontNeedEncodingURL.set(';');
    dontNeedEncodingURL.set('/');
    dontNeedEncodingURL.set('?');
    dontNeedEncodingURL.set('@');
    dontNeedEncodingURL.set('&');
    dontNeedEncodingURL.set('=');
    dontNeedEncodingURL.set('+');
    dontNeedEncodingURL.set('$');
    dontNeedEncodingURL.set(',');
    dontNeedEncodingURL.set(':');
  }

  private final static int caseDiff = ('a' - 'A');

  private final static int maxBytesPerChar = 10;

  private URLEncoder()
  {
  }

  /**
   * Translates a string into x-www-urlencoded format.
   * 
   * @param string
   * @return string
   */

  public static String encode(String s)
  {
    return encode(s, true);
  }

  /**
   * Translates a string into x-www-urlencoded format.
   * 
   * @param string
   * @param encode
   *          all
   * @return string
   */

  public static String encode(String s, boolean encodeAll)
  {
    String str = null;

    try
    {
      return encode(s, encodeAll, "UTF8");
    }
    catch (UnsupportedEncodingException e)
    {
      // Should never get here
      throw new IllegalStateException(e.getMessage());
    }
  }

  /**
   * Translates a string into x-www-urlencoded format.
   * 
   * @param string
   * @param encode
   *          all
   * @param character
   *          encoding scheme to be used
   * @return string
   */

  public static String encode(String s, boolean encodeAll,
                              String enc) throws UnsupportedEncodingException
  {
    StringBuffer out = new StringBuffer(s.length());
    ByteArrayOutputStream buf = new ByteArrayOutputStream(maxBytesPerChar);
    OutputStreamWriter writer = new OutputStreamWriter(buf, enc);
    for (int i = 0, len = s.length(); i < len; i++)
    {
      int c = (int) s.charAt(i);

      // With encodeAll true, / becomes %2F; with false it is copied. A character above 255 is in
      // neither set, so it is always encoded.
      if (!dontNeedEncoding.get(c)
          && (encodeAll || !dontNeedEncodingURL.get(c)))
      {
        try
        {
          // Flushing per character leaves buf holding only this character's bytes. On a write
          // failure the buffer is cleared and the character is left out.
          writer.write(c);
          writer.flush();
        }
        catch (IOException e)
        {
          buf.reset();
          continue;
        }
        byte b[] = buf.toByteArray();
        for (int j = 0; j < b.length; j++)
        {
          out.append('%');

          // Masking with 0xF removes the sign extension of negative bytes. For example, é is 0xC3
          // 0xA9 in UTF-8; the byte -61 shifted right four and masked gives 12, producing %C3%A9.
          char ch = Character.forDigit((b[j] >> 4) & 0xF, 16);
          if (Character.isLetter(ch))
          {
            // forDigit returns lowercase a to f, so the case difference is subtracted to make them
            // uppercase.
            ch -= caseDiff;
          }
          out.append(ch);

          ch = Character.forDigit(b[j] & 0xF, 16);
          if (Character.isLetter(ch))
          {
            ch -= caseDiff;
          }
          out.append(ch);
        }
        buf.reset();
      }
      else
      {
        // Space is in the unencoded set but is written as a plus sign.
        if (c == ' ')
        {
          c = '+';
        }
        out.append((char) c);
      }
    }

    return out.toString();
  }
}
