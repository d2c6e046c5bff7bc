// Stand-in for the IDE host's system node: the root of the system navigator (connections and the like).
package oracle.ide.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IdeSystem extends DefaultContainer
{
  /** The children as a list. */
  public List getListOfChildren()
  {
    List l = new ArrayList();
    for (Iterator it = getChildren(); it.hasNext(); )
      l.add(it.next());
    return l;
  }
}
