// Stand-in for the IDE host's utilities: the IDE's file encoding (setting "ide.encoding", else the platform's), package-name checks, tree expansion, deferred runs.
package oracle.ide.util;

import java.nio.charset.Charset;

import javax.swing.JTree;
import javax.swing.SwingUtilities;

public final class IdeUtil
{
  private IdeUtil()
  {
  }

  public static String getIdeEncoding()
  {
    return System.getProperty("ide.encoding", Charset.defaultCharset().name());
  }

  /** True for a dotted name of Java identifiers ("com.acme"); false for "" and null. */
  public static boolean isPackageIdentifier(String name)
  {
    if (name == null || name.length() == 0)
      return false;
    for (String part : name.split("\\.", -1))
    {
      if (part.length() == 0 || !Character.isJavaIdentifierStart(part.charAt(0)))
        return false;
      for (int i = 1; i < part.length(); i++)
        if (!Character.isJavaIdentifierPart(part.charAt(i)))
          return false;
    }
    return true;
  }

  public static void expandAllTreeRows(JTree tree)
  {
    for (int i = 0; i < tree.getRowCount(); i++)
      tree.expandRow(i);
  }

  /** Runs r on the event thread once pending paints are done. */
  public static void invokeAfterRepaint(Runnable r)
  {
    SwingUtilities.invokeLater(r);
  }

  /** Runs r on the event thread and waits for it (at once when already there, or with no display). */
  public static void runNow(Runnable r)
  {
    if (SwingUtilities.isEventDispatchThread() || java.awt.GraphicsEnvironment.isHeadless())
      r.run();
    else
    {
      try
      {
        SwingUtilities.invokeAndWait(r);
      }
      catch (Exception e)
      {
        throw new IllegalStateException(e);
      }
    }
  }

  public static boolean isJavaKeyword(String word)
  {
    return word != null && javax.lang.model.SourceVersion.isKeyword(word);
  }

  public static boolean isJavaIdentifier(String id)
  {
    return id != null && javax.lang.model.SourceVersion.isIdentifier(id) && !javax.lang.model.SourceVersion.isKeyword(id);
  }

  /** The IANA name of the encoding the IDE writes files in: the setting "ide.encoding", else the VM's default. */
  public static String getIdeIanaEncoding()
  {
    String enc = oracle.ide.Ide.getProperty("ide.encoding");
    return enc != null ? enc : java.nio.charset.Charset.defaultCharset().name();
  }

  /** The IDE's main window (null when the IDE runs without a display). */
  public static oracle.ide.IdeMainWindow getMainWindow()
  {
    return oracle.ide.Ide.getMainWindow();
  }

  /** Whether the word is one of Java's reserved literals (true, false, null). */
  public static boolean isJavaReservedWord(String word)
  {
    return "true".equals(word) || "false".equals(word) || "null".equals(word);
  }
}
