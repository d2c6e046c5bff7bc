// Stand-in for the IDE host's node utilities: notes when open nodes' files were last changed and reloads those changed on disk.
package oracle.ide.model;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import oracle.ide.net.URLFileSystem;

public final class NodeUtil
{
  private NodeUtil()
  {
  }

  /** Puts each open node's URL with its file's last-modified time into map. */
  public static void storeAllTimestamps(Map map)
  {
    for (Node n : NodeFactory.openNodes())
      if (n.getURL() != null)
        map.put(n.getURL(), Long.valueOf(URLFileSystem.lastModified(n.getURL())));
  }

  /** Reloads every open, unchanged-in-the-editor node whose file changed since map was taken. */
  public static void reloadBuffers(Map map)
  {
    for (Iterator it = map.entrySet().iterator(); it.hasNext(); )
    {
      Map.Entry e = (Map.Entry) it.next();
      URL url = (URL) e.getKey();
      Node n = NodeFactory.find(url);
      if (n != null && n.isOpen() && !n.isDirty()
          && URLFileSystem.lastModified(url) != ((Long) e.getValue()).longValue())
      {
        n.close();
        try
        {
          n.open();
        }
        catch (IOException ex)
        {
          ex.printStackTrace();
        }
      }
    }
  }

  /** Decides which nodes get their timestamp stored. */
  public interface NodeFilter
  {
    boolean accept(Node node);
  }

  /** Puts each cached node that filter accepts, with its file's last-modified time, into map (keyed by node). */
  public static void storeAllTimestamps(Map map, NodeFilter filter)
  {
    storeTimestamps(map, NodeFactory.getCachedNodeList(), filter);
  }

  /** Puts each of nodes that filter accepts, with its file's last-modified time, into map (keyed by node). */
  public static void storeTimestamps(Map map, java.util.Collection nodes, NodeFilter filter)
  {
    for (Object o : nodes)
    {
      Node n = (Node) o;
      if (n.getURL() != null && filter.accept(n))
        map.put(n, Long.valueOf(URLFileSystem.lastModified(n.getURL())));
    }
  }

  /**
   * Reloads the open nodes among nodes whose file changed since the time timestamps holds for them
   * (all of them when timestamps is null); the reload mode and quiet flag of the host are not kept.
   */
  public static void reloadBuffers(java.util.Collection nodes, Map timestamps, int mode, boolean quiet)
  {
    for (Object o : nodes)
    {
      Node n = (Node) o;
      if (n.getURL() == null || !n.isOpen())
        continue;
      Long stored = timestamps == null ? null : (Long) timestamps.get(n);
      if (stored != null && URLFileSystem.lastModified(n.getURL()) == stored.longValue())
        continue;
      n.close();
      try
      {
        n.open();
      }
      catch (IOException ex)
      {
        ex.printStackTrace();
      }
    }
  }

  // the timestamps of the given nodes
  public static void storeTimestamps(Map map, java.util.Collection nodes)
  {
    storeTimestamps(map, nodes, null);
  }

  // reload without asking or not (no one is asked here: changed files are reloaded)
  public static void reloadBuffers(Map map, boolean silent)
  {
    reloadBuffers(map);
  }

  /** Reloads the open nodes among nodes (silent: without asking). */
  public static void reloadBuffers(java.util.List nodes, boolean silent)
  {
    reloadBuffers(nodes, null, 0, silent);
  }
}
