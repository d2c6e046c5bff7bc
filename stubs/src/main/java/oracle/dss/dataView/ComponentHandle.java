// Stand-in for the data-view beans' component handle: names a selectable component of a view (a title, a legend, a series).
package oracle.dss.dataView;

public class ComponentHandle
{
  private final String name;

  public ComponentHandle(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }
}
