// Stand-in for the IDE host's local-history store: keeps the content a file had before each save, and restores it.
package oracle.ide.history;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

public class HistoryManager
{
  private static HistoryManager instance;

  /** The store's folder: setting "ide.history.dir", else a folder under the temp dir. */
  private final File dir;
  private final Map<Class, Object> historians = new HashMap<Class, Object>();
  private final Map<URL, List<LocalState>> states = new HashMap<URL, List<LocalState>>();
  private int sequence;

  protected HistoryManager()
  {
    String d = Ide.getProperty("ide.history.dir");
    try
    {
      dir = d != null ? new File(d) : Files.createTempDirectory("ide-history").toFile();
    }
    catch (IOException e)
    {
      throw new IllegalStateException(e);
    }
    dir.mkdirs();
    registerHistorian(TextNode.class, "text");
  }

  public static synchronized HistoryManager getHistoryManager()
  {
    if (instance == null)
      instance = new HistoryManager();
    return instance;
  }

  /** Keeps local history for nodes of nodeClass (and its subclasses). */
  public synchronized void registerHistorian(Class nodeClass, Object historian)
  {
    historians.put(nodeClass, historian);
  }

  public synchronized Object getRegisteredHistorian(Class nodeClass)
  {
    for (Class c = nodeClass; c != null; c = c.getSuperclass())
    {
      Object h = historians.get(c);
      if (h != null)
        return h;
    }
    return null;
  }

  /** Called before a node writes url: keeps the content url has now. */
  public void saveState(URL url, String description) throws IOException
  {
    if (url == null || !URLFileSystem.exists(url) || URLFileSystem.isDirectory(url))
      return;
    File copy;
    synchronized (this)
    {
      copy = new File(dir, (++sequence) + "-" + URLFileSystem.getFileName(url));
    }
    try (InputStream in = URLFileSystem.openInputStream(url))
    {
      Files.copy(in, copy.toPath());
    }
    LocalState state = new LocalState(url, URLFactory.newFileURL(copy), new Date(), description);
    synchronized (this)
    {
      states.computeIfAbsent(url, k -> new ArrayList<LocalState>()).add(0, state);
    }
  }

  /** The states of url, newest first. */
  public synchronized LocalState[] getLocalHistory(URL url)
  {
    List<LocalState> l = states.get(url);
    return l == null ? new LocalState[0] : l.toArray(new LocalState[0]);
  }

  public synchronized boolean hasLocalHistory(URL url)
  {
    List<LocalState> l = states.get(url);
    return l != null && !l.isEmpty();
  }

  /** Writes the content of each state back to its file and reloads an open node of it. */
  public void restore(LocalState[] toRestore, Context context) throws IOException
  {
    for (LocalState s : toRestore)
    {
      saveState(s.getNodeURL(), "before restore");
      try (InputStream in = URLFileSystem.openInputStream(s.getDataURL());
           OutputStream out = URLFileSystem.openOutputStream(s.getNodeURL()))
      {
        in.transferTo(out);
      }
      Node node = NodeFactory.find(s.getNodeURL());
      if (node != null && node.isOpen())
      {
        node.close();
        node.open();
      }
    }
  }

  public synchronized void clear(URL[] urls)
  {
    for (URL u : urls)
      states.remove(u);
  }

  /** The command that restores a file from a local-history state. */
  public static final int RESTORE_HISTORY_CMD_ID = oracle.ide.Ide.findOrCreateCmdID("History.RestoreFromHistory");

  /** The files that have local history, deleted ones among them. */
  public synchronized URL[] getHistoryURLs()
  {
    return states.keySet().toArray(new URL[0]);
  }

  /** Keeps the content each of urls has now as a state of its history. */
  public void persistInitialState(URL[] urls) throws IOException
  {
    for (URL url : urls)
      saveState(url, null);
  }

  // the add-ins' form: the historian class first, then the class of node it keeps history for
  /** Keeps local history for nodes of nodeClass (and its subclasses) with a historian of historianClass. */
  public synchronized void registerHistorian(Class historianClass, Class nodeClass)
  {
    historians.put(nodeClass, historianClass);
  }
}
