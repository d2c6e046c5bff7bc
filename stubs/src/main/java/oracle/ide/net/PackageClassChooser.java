// Stand-in for the IDE's package/class chooser dialog: lists the classes found in a path's directories and jars; the chosen class's dotted name is the selection.
package oracle.ide.net;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PackageClassChooser extends JPanel
{
  private final JList classes;
  private String helpID;

  /** mode is the kind of choice (classes); path holds the directories and jars to list. */
  public PackageClassChooser(int mode, URLPath path)
  {
    super(new BorderLayout());
    classes = new JList(listClasses(path).toArray());
    add(new JScrollPane(classes), BorderLayout.CENTER);
  }

  public void setHelpID(String helpID)
  {
    this.helpID = helpID;
  }

  /** 0 when a class was chosen with OK; with no display nothing is chosen. */
  public int showDialog(Component parent)
  {
    if (GraphicsEnvironment.isHeadless())
      return 1;
    int answer = JOptionPane.showConfirmDialog(parent, this, "Class", JOptionPane.OK_CANCEL_OPTION);
    return answer == JOptionPane.OK_OPTION ? 0 : 1;
  }

  /** The dotted name of the chosen class, null for none. */
  public String getSelection()
  {
    return (String) classes.getSelectedValue();
  }

  /** The top-level classes under each entry of path (a directory, or a jar: URL's root). */
  static List<String> listClasses(URLPath path)
  {
    List<String> names = new ArrayList<String>();
    for (URL url : path.asArray())
    {
      try
      {
        if ("jar".equals(url.getProtocol()))
        {
          JarURLConnection c = (JarURLConnection) url.openConnection();
          c.setUseCaches(false);
          try (JarFile jar = c.getJarFile())
          {
            for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); )
              addClass(names, e.nextElement().getName());
          }
        }
        else if ("file".equals(url.getProtocol()))
        {
          File dir = new File(url.toURI());
          addClasses(names, dir, "");
        }
      }
      catch (IOException | java.net.URISyntaxException e)
      {
        // an entry that can't be read lists nothing
      }
    }
    Collections.sort(names);
    return names;
  }

  private static void addClasses(List<String> names, File dir, String prefix)
  {
    File[] files = dir.listFiles();
    if (files == null)
      return;
    for (File f : files)
    {
      if (f.isDirectory())
        addClasses(names, f, prefix + f.getName() + "/");
      else
        addClass(names, prefix + f.getName());
    }
  }

  private static void addClass(List<String> names, String entry)
  {
    if (entry.endsWith(".class") && entry.indexOf('$') < 0)
      names.add(entry.substring(0, entry.length() - ".class".length()).replace('/', '.'));
  }
}
