// Stand-in for the data-view beans' graph subtype (clustered, stacked, ...).
package oracle.dss.graph;

public class Subtype
{
  public int id;
  public String name;

  public Subtype(int id, String name)
  {
    this.id = id;
    this.name = name;
  }

  public String toString()
  {
    return name;
  }
}
