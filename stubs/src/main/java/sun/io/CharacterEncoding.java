// Stand-in for the old JDK's sun.io.CharacterEncoding (removed from the JDK): encoding names.
package sun.io;

import java.nio.charset.Charset;

public class CharacterEncoding
{
  /**
   * The canonical Java name of an encoding (e.g. "UTF-8" for "utf8"), or null when the encoding
   * is not supported.
   */
  public static String aliasName(String name)
  {
    if (name == null)
      return null;
    try
    {
      return Charset.forName(name).name();
    }
    catch (IllegalArgumentException e)
    {
      return null;
    }
  }
}
