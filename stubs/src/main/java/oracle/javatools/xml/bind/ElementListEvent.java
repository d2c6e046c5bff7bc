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

  private int endIndex = -1;

  /** Elements start to end (inclusive) were added, removed or changed. */
  public ElementListEvent(Object source, int start, int end)
  {
    this(source, start);
    endIndex = end;
  }

  /** The last index of the elements concerned (the index itself for one element). */
  public int getEndIndex()
  {
    return endIndex < 0 ? index : endIndex;
  }

  /** The first index of the elements concerned. */
  public int getStartIndex()
  {
    return index;
  }
}
