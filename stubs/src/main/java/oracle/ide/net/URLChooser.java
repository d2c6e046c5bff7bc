// Stand-in for the IDE host's URL chooser: a file chooser that answers with URLs, shown in its own dialog or embedded as a panel.
package oracle.ide.net;

import java.awt.Component;
import java.io.File;
import java.net.URL;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class URLChooser extends javax.swing.JPanel
{
  /** Selection scopes: files, or directories. */
  public static final int SINGLE_FILE_SCOPE = 0;
  public static final int DIRECTORY_SCOPE = 1;

  private final JFileChooser chooser = new JFileChooser();

  public void setSelectionScope(int scope)
  {
    chooser.setFileSelectionMode(scope == DIRECTORY_SCOPE ? JFileChooser.DIRECTORIES_ONLY : JFileChooser.FILES_ONLY);
  }

  /** 0 chooses one URL; any other mode several. */
  public void setSelectionMode(int mode)
  {
    chooser.setMultiSelectionEnabled(mode != 0);
  }

  /** Jar files are offered as files here, never opened as directories. */
  public void setShowJarsAsDirs(boolean flag)
  {
  }

  public void addChooseableURLFilter(final URLFilter filter)
  {
    chooser.addChoosableFileFilter(new FileFilter()
    {
      public boolean accept(File f)
      {
        return filter.accept(URLFactory.newFileURL(f.getPath()));
      }

      public String getDescription()
      {
        return filter.toString();
      }
    });
  }

  /** JFileChooser.APPROVE_OPTION when the user chose. */
  public int showOpenDialog(Component parent, String title)
  {
    chooser.setDialogTitle(title);
    chooser.setControlButtonsAreShown(true); // in a dialog of its own it has its buttons
    return chooser.showOpenDialog(parent);
  }

  public URL getSelectedURL()
  {
    File f = chooser.getSelectedFile();
    return f == null ? null : URLFactory.newFileURL(f.getPath());
  }

  /** The chosen URLs (several in a multiple selection mode); none when nothing was chosen. */
  public URL[] getSelectedURLs()
  {
    File[] files = chooser.isMultiSelectionEnabled() ? chooser.getSelectedFiles()
      : (chooser.getSelectedFile() == null ? new File[0] : new File[] { chooser.getSelectedFile() });
    URL[] urls = new URL[files.length];
    for (int i = 0; i < files.length; i++)
      urls[i] = URLFactory.newFileURL(files[i].getPath());
    return urls;
  }

  /** Starts the chooser at url. */
  public void setSelectedURL(java.net.URL url)
  {
    if (url != null && "file".equals(url.getProtocol()))
      chooser.setSelectedFile(new File(URLFileSystem.getPlatformPathName(url)));
  }

  public URLChooser()
  {
  }

  // a chooser started at selected
  public URLChooser(URL selected)
  {
    setSelectedURL(selected);
  }

  /** A chooser over the given roots (here: the local file system), started at current. */
  public URLChooser(URL[] roots, URL current)
  {
    setSelectedURL(current);
  }

  /** Offers only the files filter accepts (and directories). */
  public void setURLFilter(final URLFilter filter)
  {
    chooser.resetChoosableFileFilters();
    addChooseableURLFilter(filter);
    chooser.setFileFilter(chooser.getChoosableFileFilters()[chooser.getChoosableFileFilters().length - 1]);
  }

  /** JFileChooser.APPROVE_OPTION when the user chose where to save. */
  public int showSaveDialog(Component parent, String title)
  {
    chooser.setDialogTitle(title);
    chooser.setControlButtonsAreShown(true);
    return chooser.showSaveDialog(parent);
  }

  /** JFileChooser.APPROVE_OPTION when the user chose, with the chooser's own title. */
  public int showOpenDialog(Component parent)
  {
    return chooser.showOpenDialog(parent);
  }

  // embedded in a panel (a property editor's custom editor) the chooser shows without its own buttons
  {
    setLayout(new java.awt.BorderLayout());
    chooser.setControlButtonsAreShown(false);
    add(chooser, java.awt.BorderLayout.CENTER);
  }

  /** Whether the chosen URLs may be taken: each one a directory in the directory scope, a file otherwise. */
  public boolean approveSelection()
  {
    boolean directories = chooser.getFileSelectionMode() == JFileChooser.DIRECTORIES_ONLY;
    for (URL url : getSelectedURLs())
      if (URLFileSystem.isDirectory(url) != directories)
        return false;
    return true;
  }

  // listeners told of each change of the selected file
  private final java.util.List<URLChooserListener> urlChooserListeners =
    new java.util.concurrent.CopyOnWriteArrayList<URLChooserListener>();

  {
    chooser.addPropertyChangeListener(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY, e -> {
      URLChooserEvent event = new URLChooserEvent(this);
      for (URLChooserListener l : urlChooserListeners)
        l.listSelectionChanged(event);
    });
  }

  public void addURLChooserListener(URLChooserListener listener)
  {
    urlChooserListeners.add(listener);
  }

  public void removeURLChooserListener(URLChooserListener listener)
  {
    urlChooserListeners.remove(listener);
  }
}
