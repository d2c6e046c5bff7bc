// Stand-in for the data-view beans' graph type family (bar, line, ...) with its subtypes.
package oracle.dss.graph;

import java.util.Vector;

public class Type
{
  public int id;
  public String name;
  public Vector subtypes = new Vector();

  public Type(int id, String name)
  {
    this.id = id;
    this.name = name;
  }

  public String toString()
  {
    return name;
  }
}
