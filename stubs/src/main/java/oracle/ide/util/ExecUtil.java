// Stand-in for the IDE host's process helper: whether command-line arguments get quoted (Windows) and with what.
package oracle.ide.util;

public final class ExecUtil
{
  private ExecUtil()
  {
  }

  public static boolean quoteArgs = java.io.File.separatorChar == '\\';

  public static char argQuoteChar = '"';
}
