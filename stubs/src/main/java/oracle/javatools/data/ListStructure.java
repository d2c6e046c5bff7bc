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
}
