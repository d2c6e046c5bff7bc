// Stand-in for the IDE host's local-history store: keeps the content a file had before each save in its folder (kept across starts), and restores it.
package oracle.ide.history;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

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
  /**
   * The states the folder holds, newest first, by number: state n is the copy "n-<file name>" of the
   * file's content and its record "n.properties" (the file's "url", the "date" in milliseconds, the
   * "description"). The folder is read again before each answer, so the states kept by earlier
   * starts are listed, and numbering goes on after the highest number in the folder.
   */
  private final Map<Integer, LocalState> states = new TreeMap<Integer, LocalState>(Collections.reverseOrder());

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
    synchronized (this)
    {
      int n = 1;
      for (String name : dir.list())
      {
        int number = number(name);
        if (number >= n)
          n = number + 1;
      }
      try (InputStream in = URLFileSystem.openInputStream(url))
      {
        Files.copy(in, new File(dir, n + "-" + URLFileSystem.getFileName(url)).toPath());
      }
      Properties record = new Properties();
      record.setProperty("url", url.toString());
      record.setProperty("date", String.valueOf(System.currentTimeMillis()));
      if (description != null)
        record.setProperty("description", description);
      try (OutputStream out = new FileOutputStream(new File(dir, n + ".properties")))
      {
        record.store(out, null);
      }
    }
  }

  /** The number a name of the folder starts with ("n-..." or "n.properties"), else 0. */
  private static int number(String name)
  {
    int end = 0;
    while (end < name.length() && Character.isDigit(name.charAt(end)))
      end++;
    return end > 0 && end < name.length() && (name.charAt(end) == '-' || name.startsWith(".properties", end))
      ? Integer.parseInt(name.substring(0, end)) : 0;
  }

  /** Reads the records the folder holds now (new ones read, gone ones dropped) and returns its states, newest first. */
  private synchronized List<LocalState> read()
  {
    Set<Integer> present = new LinkedHashSet<Integer>();
    for (String name : dir.list())
      if (name.equals(number(name) + ".properties"))
        present.add(number(name));
    states.keySet().retainAll(present);
    for (Integer n : present)
    {
      if (states.containsKey(n))
        continue;
      Properties record = new Properties();
      try (InputStream in = new FileInputStream(new File(dir, n + ".properties")))
      {
        record.load(in);
      }
      catch (IOException e)
      {
        throw new UncheckedIOException(e);
      }
      URL url = URLFactory.newURL(record.getProperty("url"));
      File copy = new File(dir, n + "-" + URLFileSystem.getFileName(url));
      states.put(n, new LocalState(url, URLFactory.newFileURL(copy), new Date(Long.parseLong(record.getProperty("date"))),
                                   record.getProperty("description")));
    }
    return new ArrayList<LocalState>(states.values());
  }

  /** The states of url, newest first. */
  public synchronized LocalState[] getLocalHistory(URL url)
  {
    List<LocalState> l = new ArrayList<LocalState>();
    for (LocalState s : read())
      if (s.getNodeURL().equals(url))
        l.add(s);
    return l.toArray(new LocalState[0]);
  }

  public synchronized boolean hasLocalHistory(URL url)
  {
    return getLocalHistory(url).length > 0;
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
        node.revert(); // the open editors show the restored text
    }
  }

  /** Drops the states of urls from the folder. */
  public synchronized void clear(URL[] urls)
  {
    List<URL> cleared = Arrays.asList(urls);
    read();
    for (Map.Entry<Integer, LocalState> e : states.entrySet())
      if (cleared.contains(e.getValue().getNodeURL()))
      {
        new File(URLFileSystem.getPlatformPathName(e.getValue().getDataURL())).delete();
        new File(dir, e.getKey() + ".properties").delete();
      }
    read();
  }

  /** The command that restores a file from a local-history state. */
  public static final int RESTORE_HISTORY_CMD_ID = oracle.ide.Ide.findOrCreateCmdID("History.RestoreFromHistory");

  /** The files that have local history, deleted ones among them. */
  public synchronized URL[] getHistoryURLs()
  {
    Set<URL> urls = new LinkedHashSet<URL>();
    for (LocalState s : read())
      urls.add(s.getNodeURL());
    return urls.toArray(new URL[0]);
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
