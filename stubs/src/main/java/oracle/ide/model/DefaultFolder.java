// Stand-in for the IDE host's default folder: an element holding an ordered list of child elements.
package oracle.ide.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DefaultFolder extends DefaultElement implements Folder
{
  protected final List _children = new ArrayList();

  public DefaultFolder()
  {
  }

  public boolean mayHaveChildren()
  {
    return true;
  }

  public Iterator getChildren()
  {
    synchronized (_children)
    {
      return new ArrayList(_children).iterator();
    }
  }

  public boolean add(Element child)
  {
    synchronized (_children)
    {
      return _children.add(child);
    }
  }

  public boolean remove(Element child)
  {
    synchronized (_children)
    {
      return _children.remove(child);
    }
  }
}
