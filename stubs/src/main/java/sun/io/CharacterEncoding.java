// Stand-in for the old JDK's sun.io.CharacterEncoding (gone since Java 9): encoding names, through java.nio.charset.
package sun.io;

import java.nio.charset.Charset;

public final class CharacterEncoding
{
  private CharacterEncoding()
  {
  }

  /** The Java name of the encoding (an IANA name or alias), or null when Java has no such encoding. */
  public static String aliasName(String name)
  {
    try
    {
      return name != null && Charset.isSupported(name) ? Charset.forName(name).name() : null;
    }
    catch (IllegalArgumentException e)
    {
      return null;
    }
  }
}
