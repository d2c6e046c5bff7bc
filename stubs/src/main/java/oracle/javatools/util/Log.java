// Stand-in for the IDE's named trace log (oracle.javatools.util.Log): traces go to java.util.logging under "oracle.javatools.<name>".
package oracle.javatools.util;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Log
{
  private final Logger logger;

  public Log(String name)
  {
    logger = Logger.getLogger("oracle.javatools." + name);
  }

  /** Formats pattern with arguments (arrays among them shown by their elements). */
  public static String format(String pattern, Object[] arguments)
  {
    Object[] shown = new Object[arguments.length];
    for (int i = 0; i < arguments.length; i++)
      shown[i] = arguments[i] instanceof Object[] ? Arrays.toString((Object[]) arguments[i]) : arguments[i];
    return MessageFormat.format(pattern, shown);
  }

  /** Always true, so a trace can stand in an assert (traced only when assertions are on). */
  public boolean trace(String pattern, Object... arguments)
  {
    if (logger.isLoggable(Level.FINE))
      logger.fine(format(pattern, arguments));
    return true;
  }

  /** Reports an error (to java.util.logging, logger "oracle.javatools"). */
  public static void error(String message)
  {
    Logger.getLogger("oracle.javatools").severe(message);
  }

  /** Reports an error with its cause; {1} in pattern stands for the cause. */
  public static void error(String pattern, Throwable cause)
  {
    Logger.getLogger("oracle.javatools").log(Level.SEVERE, format(pattern, new Object[] { null, cause }), cause);
  }

  /** Reports an error; {0} in pattern stands for the element it is about. */
  public static void error(String pattern, Object argument)
  {
    Logger.getLogger("oracle.javatools").severe(format(pattern, new Object[] { argument }));
  }

  // a log named by its area and part (e.g. "parser", "editor")
  public Log(String area, String name)
  {
    this(area + "." + name);
  }
}
