// Stand-in for the model layer's connection pool (oracle.adf.model.connection.pool.ConnectionPool).
package oracle.adf.model.connection.pool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps connections by name; each is either in use or free to be allocated again.
 */
public class ConnectionPool
{
  private final Map mFree = new HashMap();
  private final Map mInUse = new HashMap();

  /**
   * Takes a free connection of that name, or null if there is none.
   */
  public synchronized Object allocate(String name)
  {
    List free = (List) mFree.get(name);
    if (free == null || free.isEmpty())
      return null;
    Object conn = free.remove(free.size() - 1);
    list(mInUse, name).add(conn);
    return conn;
  }

  /**
   * Adds a connection under the name, in use or free.
   */
  public synchronized void put(String name, Object conn, boolean inUse)
  {
    remove(mFree, name, conn);
    remove(mInUse, name, conn);
    list(inUse ? mInUse : mFree, name).add(conn);
  }

  private static List list(Map m, String name)
  {
    List l = (List) m.get(name);
    if (l == null)
      m.put(name, l = new ArrayList());
    return l;
  }

  private static void remove(Map m, String name, Object conn)
  {
    List l = (List) m.get(name);
    if (l != null)
      for (Iterator i = l.iterator(); i.hasNext(); )
        if (i.next() == conn)
          i.remove();
  }
}
