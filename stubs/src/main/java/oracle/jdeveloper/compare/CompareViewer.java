// Stand-in for the compare add-in's viewer service: the viewer the compare add-in publishes (JNDI "jdeveloper/compareviewer") and shows compares in.
package oracle.jdeveloper.compare;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.swing.JMenu;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.compare.CompareContributor;

public abstract class CompareViewer
{
  /** The viewer bound under "jdeveloper/compareviewer", or null when no compare add-in runs. */
  public static CompareViewer get()
  {
    try
    {
      Object viewer = new InitialContext().lookup("jdeveloper/compareviewer");
      return viewer instanceof CompareViewer ? (CompareViewer) viewer : null;
    }
    catch (NamingException e)
    {
      return null;
    }
  }

  /** Whether the file holds text (no NUL byte in its first 8 KB), which compares line by line. */
  public static boolean isContentComparable(URL url)
  {
    try (InputStream in = URLFileSystem.openInputStream(url))
    {
      byte[] head = in.readNBytes(8192);
      for (byte b : head)
        if (b == 0)
          return false;
      return true;
    }
    catch (IOException e)
    {
      return false;
    }
  }

  /** Shows the differences of left and right. */
  public abstract void show(CompareContributor left, CompareContributor right);

  /** The Compare submenu of the main menu. */
  public abstract JMenu getMainCompareMenu();

  /** The Compare submenu of the context menus. */
  public abstract JMenu getContextCompareMenu();
}
