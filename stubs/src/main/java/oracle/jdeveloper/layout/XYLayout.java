// Stand-in for the IDE's layout library (oracle.jdeveloper.layout.XYLayout): places each component at its XYConstraints (a width or height of 0 or less takes the preferred one).
package oracle.jdeveloper.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

public class XYLayout implements LayoutManager2, java.io.Serializable
{
  private final Map<Component, XYConstraints> constraints = new HashMap<Component, XYConstraints>();

  public void addLayoutComponent(Component comp, Object constraint)
  {
    constraints.put(comp, (constraint instanceof XYConstraints) ? (XYConstraints) constraint : new XYConstraints());
  }

  public void addLayoutComponent(String name, Component comp)
  {
    addLayoutComponent(comp, null);
  }

  public void removeLayoutComponent(Component comp)
  {
    constraints.remove(comp);
  }

  private Dimension size(Component c, XYConstraints xy)
  {
    Dimension pref = c.getPreferredSize();
    return new Dimension((xy.width > 0) ? xy.width : pref.width, (xy.height > 0) ? xy.height : pref.height);
  }

  public void layoutContainer(Container parent)
  {
    for (Component c : parent.getComponents())
    {
      XYConstraints xy = constraints.containsKey(c) ? constraints.get(c) : new XYConstraints();
      Dimension d = size(c, xy);
      c.setBounds(parent.getInsets().left + xy.x, parent.getInsets().top + xy.y, d.width, d.height);
    }
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    int w = 0, h = 0;
    for (Component c : parent.getComponents())
    {
      XYConstraints xy = constraints.containsKey(c) ? constraints.get(c) : new XYConstraints();
      Dimension d = size(c, xy);
      w = Math.max(w, xy.x + d.width);
      h = Math.max(h, xy.y + d.height);
    }
    return new Dimension(w + parent.getInsets().left + parent.getInsets().right, h + parent.getInsets().top + parent.getInsets().bottom);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return preferredLayoutSize(parent);
  }

  public Dimension maximumLayoutSize(Container parent)
  {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public float getLayoutAlignmentX(Container parent)
  {
    return 0.5f;
  }

  public float getLayoutAlignmentY(Container parent)
  {
    return 0.5f;
  }

  public void invalidateLayout(Container parent)
  {
  }
}
