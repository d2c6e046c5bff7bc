// Stand-in for the IDE's element-list event: elements were added to, removed from or changed in a list.
package oracle.javatools.xml.bind;

import java.util.EventObject;

public class ElementListEvent extends EventObject
{
  private final int index;

  public ElementListEvent(Object source, int index)
  {
    super(source);
    this.index = index;
  }

  public int getIndex()
  {
    return index;
  }
}
