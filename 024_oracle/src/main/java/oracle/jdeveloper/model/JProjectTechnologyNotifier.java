package oracle.jdeveloper.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.model.Project;

/**
 * Keeps the technology listeners by technology key and tells them when their technology is added
 * to or removed from a project.
 */
public class JProjectTechnologyNotifier
{
  private static final Map _listeners = new HashMap();

  public static synchronized void registerTechnologyListener(String technologyKey,
                                                             JProjectTechnologyListener listener)
  {
    List list = (List) _listeners.get(technologyKey);
    if (list == null)
    {
      list = new ArrayList();
      _listeners.put(technologyKey, list);
    }
    list.add(listener);
  }

  public static synchronized void unregisterTechnologyListener(String technologyKey,
                                                               JProjectTechnologyListener listener)
  {
    List list = (List) _listeners.get(technologyKey);
    if (list != null)
      list.remove(listener);
  }

  /** Tells the listeners of technologyKey that it was added to (or removed from) project. */
  public static void fireTechnologyChanged(Project project, String technologyKey, boolean added)
  {
    List list;
    synchronized (JProjectTechnologyNotifier.class)
    {
      List l = (List) _listeners.get(technologyKey);
      if (l == null)
        return;
      list = new ArrayList(l);
    }
    JProjectTechnologyEvent event = new JProjectTechnologyEvent(project, technologyKey);
    for (Iterator it = list.iterator(); it.hasNext();)
    {
      JProjectTechnologyListener listener = (JProjectTechnologyListener) it.next();
      if (added)
        listener.technologyAdded(event);
      else
        listener.technologyRemoved(event);
    }
  }
}
