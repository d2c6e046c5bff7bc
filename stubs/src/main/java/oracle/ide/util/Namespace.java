// Stand-in for the IDE host's dialog namespace: named values a settings page reads and writes while it is shown.
package oracle.ide.util;

import java.util.HashMap;

public class Namespace extends HashMap<String, Object>
{
  public Object find(String name)
  {
    if (containsKey(name) || parent == null)
      return get(name);
    return parent.find(name);
  }

  /** Stores value where name is found (this scope or a parent), else in this scope. */
  public void findAndReplace(String name, Object value)
  {
    Namespace ns = this;
    while (!ns.containsKey(name) && ns.parent != null)
      ns = ns.parent;
    (ns.containsKey(name) ? ns : this).put(name, value);
  }

  private Namespace parent;

  public Namespace()
  {
  }

  /** A scope over parent: names it does not hold are looked up in parent. */
  public Namespace(Namespace parent)
  {
    this.parent = parent;
  }

  public Namespace getParent()
  {
    return parent;
  }
}
