// Stand-in for the IDE host's container node: a node holding an ordered list of child elements.
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DefaultContainer extends Node implements Folder, DataContainer
{
  private final List<Element> children = new ArrayList<Element>();

  public DefaultContainer()
  {
  }

  public DefaultContainer(URL url)
  {
    super(url);
  }

  public boolean mayHaveChildren()
  {
    return true;
  }

  /** A copy of the children, so callers may change the container while iterating. */
  public Iterator getChildren()
  {
    return new ArrayList<Element>(children).iterator();
  }

  /** Adds child unless it is already there; true when added. */
  public boolean add(Element child)
  {
    if (child == null || children.contains(child))
      return false;
    children.add(child);
    return true;
  }

  public boolean remove(Element child)
  {
    return children.remove(child);
  }

  public boolean containsChild(Element child)
  {
    return children.contains(child);
  }

  public int size()
  {
    return children.size();
  }
}
