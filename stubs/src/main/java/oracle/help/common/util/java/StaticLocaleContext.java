// Stand-in for the help engine's locale setting: the JVM's default locale.
package oracle.help.common.util.java;

import java.util.Locale;

public class StaticLocaleContext
{
  public static Locale getLocale()
  {
    return Locale.getDefault();
  }
}
