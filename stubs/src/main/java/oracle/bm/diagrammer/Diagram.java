// Stand-in for the modeler framework's diagram: its elements, each placed at a point, and whether it may be edited.
package oracle.bm.diagrammer;

import java.awt.Point;
import java.util.LinkedHashMap;
import java.util.Map;

public class Diagram
{
  private final Map<Object, Point> elements = new LinkedHashMap<Object, Point>();
  private boolean readOnly;

  public boolean isReadOnly()
  {
    return readOnly;
  }


  /** Places element at (x, y). */
  public void addElement(Object element, int x, int y)
  {
    elements.put(element, new Point(x, y));
  }

  /** The elements, each with where it stands. */
  public Map<Object, Point> getElements()
  {
    return elements;
  }
}
