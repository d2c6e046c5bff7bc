// Stand-in for the IDE host's process helper: whether command-line arguments get quoted (Windows) and with what.
package oracle.ide.util;

public final class ExecUtil
{
  private ExecUtil()
  {
  }

  public static boolean quoteArgs = java.io.File.separatorChar == '\\';

  public static char argQuoteChar = '"';

  /** The command without empty arguments (and each argument trimmed). */
  public static String[] cleanUpCommand(String[] cmd)
  {
    java.util.List<String> list = new java.util.ArrayList<String>();
    for (String arg : cmd)
      if (arg != null && arg.trim().length() > 0)
        list.add(arg.trim());
    return list.toArray(new String[list.size()]);
  }

  /** The command as Runtime.exec takes it: arguments holding spaces quoted where quoteArgs says so. */
  public static String[] getExecCommandArray(String[] cmd)
  {
    String[] out = new String[cmd.length];
    for (int i = 0; i < cmd.length; i++)
      out[i] = quoteArgs && cmd[i].indexOf(' ') >= 0 && cmd[i].charAt(0) != argQuoteChar
        ? argQuoteChar + cmd[i] + argQuoteChar : cmd[i];
    return out;
  }
}
