// Stand-in for the IDE host's owner map: which container node (a web service, an EJB module ...) owns each file of a project.
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class OwnerMap
{
  private static final Map<Project, OwnerMap> maps = new WeakHashMap<Project, OwnerMap>();

  /** The owner node of each owned file's URL. */
  private final Map<URL, Node> owners = new HashMap<URL, Node>();

  private OwnerMap()
  {
  }

  /** The owner map of the project. */
  public static synchronized OwnerMap getInstance(Project project)
  {
    OwnerMap map = maps.get(project);
    if (map == null)
    {
      map = new OwnerMap();
      maps.put(project, map);
    }
    return map;
  }

  /** Records that owner owns child in the project. */
  public static void addToOwnerMap(Project project, Node child, Node owner)
  {
    synchronized (OwnerMap.class)
    {
      getInstance(project).owners.put(child.getURL(), owner);
    }
  }

  /** The node that owns the file at url, or null. */
  public synchronized Node getContainerOwner(URL url)
  {
    return owners.get(url);
  }

  /** Forgets the files owner owns. */
  public synchronized void removeOwnedChildren(Node owner)
  {
    for (Iterator<Map.Entry<URL, Node>> it = owners.entrySet().iterator(); it.hasNext(); )
      if (it.next().getValue() == owner)
        it.remove();
  }

  /**
   * The nodes (of files open in the IDE) the node at ownerURL owns whose files lie directly in the
   * directory dirRelPath ("com/acme/" or "com/acme"; "" for the roots themselves) under one of roots.
   */
  public synchronized List getOwnedNodes(URL ownerURL, oracle.ide.net.URLPath roots, String dirRelPath)
  {
    String want = dirRelPath == null ? "" : dirRelPath;
    if (want.length() > 0 && !want.endsWith("/"))
      want = want + "/";
    List nodes = new ArrayList();
    for (Map.Entry<URL, Node> e : owners.entrySet())
    {
      if (e.getValue() == null || !ownerURL.equals(e.getValue().getURL()))
        continue;
      for (URL root : roots.asArray())
      {
        String rel = oracle.ide.net.URLFileSystem.toRelativeSpec(e.getKey(), root);
        if (rel != null && rel.substring(0, rel.lastIndexOf('/') + 1).equals(want))
        {
          Node node = NodeFactory.find(e.getKey());
          if (node != null)
            nodes.add(node);
          break;
        }
      }
    }
    return nodes;
  }
}
