// Stand-in for the IDE's property-store list: an ordered list of values, HashStructures or ListStructures.
package oracle.javatools.data;

import java.util.ArrayList;

public class ListStructure extends ArrayList
{
  protected ListStructure()
  {
  }

  public static ListStructure newInstance()
  {
    return new ListStructure();
  }

  ListStructure copy()
  {
    ListStructure l = new ListStructure();
    for (Object o : this)
      l.add(HashStructure.copyValue(o));
    return l;
  }

  /** Makes this list hold exactly the items of source, in its order. */
  public void mirror(java.util.List source)
  {
    clear();
    addAll(source);
  }

  /** Adds a default entry. */
  public void addPlaceholder(Object value)
  {
    add(value);
  }

  /** Copies the items (deeply) into target, after what it holds. */
  public void copyTo(ListStructure target)
  {
    for (Object o : this)
      target.add(HashStructure.copyValue(o));
  }
}
