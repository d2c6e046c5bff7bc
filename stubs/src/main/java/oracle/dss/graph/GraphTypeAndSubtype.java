// Stand-in for the data-view beans' pair of a graph type id and subtype id.
package oracle.dss.graph;

public class GraphTypeAndSubtype
{
  public int type;
  public int subtype;

  public GraphTypeAndSubtype(int type, int subtype)
  {
    this.type = type;
    this.subtype = subtype;
  }
}
