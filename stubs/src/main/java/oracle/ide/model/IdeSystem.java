// Stand-in for the IDE host's system node: the root that holds the IDE's own containers (e.g. the connections).
package oracle.ide.model;

import java.util.Iterator;

public class IdeSystem extends DefaultContainer
{
  /** The first child that is an instance of cls, or null. */
  public Element getChild(Class cls)
  {
    for (Iterator it = getChildren(); it.hasNext();)
    {
      Object o = it.next();
      if (cls.isInstance(o))
        return (Element) o;
    }
    return null;
  }

  /** The children as a list. */
  public java.util.List getListOfChildren()
  {
    java.util.List l = new java.util.ArrayList();
    for (java.util.Iterator it = getChildren(); it.hasNext(); )
      l.add(it.next());
    return l;
  }
}
