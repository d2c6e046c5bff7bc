// Stand-in for the host library's platform checks: which operating system the program runs on.
package oracle.javatools.util;

public class PlatformUtils
{
  public static boolean isWindows()
  {
    return System.getProperty("os.name", "").startsWith("Windows");
  }
}
