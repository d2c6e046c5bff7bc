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
}
