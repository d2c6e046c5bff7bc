// Stand-in for the IDE host's settings-page entry: a labelled page (its panel class) with child pages.
package oracle.ide.panels;

import java.util.ArrayList;
import java.util.List;

public class Navigable
{
  private final String label;
  private final Class pageClass;
  private final List<Navigable> children = new ArrayList<Navigable>();

  public Navigable(String label, Class pageClass)
  {
    this.label = label;
    this.pageClass = pageClass;
  }

  public void addChildNavigable(Navigable child)
  {
    children.add(child);
  }

  public String toString()
  {
    return label;
  }

  /** A new page of this entry: an instance of its page class. */
  protected Traversable newTraversable()
  {
    try
    {
      return pageClass == null ? null : (Traversable) pageClass.getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public String getLabel()
  {
    return label;
  }

  public Class getPageClass()
  {
    return pageClass;
  }
}
