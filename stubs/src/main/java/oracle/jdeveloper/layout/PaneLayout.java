// Stand-in for the IDE's layout library manager (oracle.jdeveloper.layout.PaneLayout): the first component (or the root) fills the container; each next one takes its proportion of the named split component's pane at its side, the split component keeps the rest.
package oracle.jdeveloper.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PaneLayout implements LayoutManager2, java.io.Serializable
{
  private final Map<Component, PaneConstraints> constraints = new LinkedHashMap<Component, PaneConstraints>();

  /** A copy of the component's constraints, or null when it has none. */
  public PaneConstraints getConstraints(Component component)
  {
    PaneConstraints c = constraints.get(component);
    return (c != null) ? (PaneConstraints) c.clone() : null;
  }

  public void setConstraints(Component component, PaneConstraints c)
  {
    constraints.put(component, (PaneConstraints) c.clone());
  }

  public void addLayoutComponent(Component comp, Object c)
  {
    if (c instanceof PaneConstraints)
      setConstraints(comp, (PaneConstraints) c);
  }

  public void addLayoutComponent(String name, Component comp)
  {
  }

  public void removeLayoutComponent(Component comp)
  {
    constraints.remove(comp);
  }

  public void layoutContainer(Container parent)
  {
    Insets in = parent.getInsets();
    Map<String, Rectangle> panes = new HashMap<String, Rectangle>();
    Map<Component, Rectangle> bounds = new LinkedHashMap<Component, Rectangle>();
    Rectangle all = new Rectangle(in.left, in.top, parent.getWidth() - in.left - in.right, parent.getHeight() - in.top - in.bottom);
    for (Map.Entry<Component, PaneConstraints> e : constraints.entrySet())
    {
      PaneConstraints c = e.getValue();
      Rectangle split = (c.splitComponentName != null) ? panes.get(c.splitComponentName) : null;
      Rectangle r;
      if (split == null || PaneConstraints.ROOT.equals(c.position))
        r = new Rectangle(all);
      else
      {
        r = new Rectangle(split);
        if (PaneConstraints.LEFT.equals(c.position) || PaneConstraints.RIGHT.equals(c.position))
        {
          r.width = Math.round(split.width * c.proportion);
          split.width -= r.width;
          if (PaneConstraints.LEFT.equals(c.position))
            split.x += r.width;
          else
            r.x = split.x + split.width;
        }
        else
        {
          r.height = Math.round(split.height * c.proportion);
          split.height -= r.height;
          if (PaneConstraints.TOP.equals(c.position))
            split.y += r.height;
          else
            r.y = split.y + split.height;
        }
      }
      if (c.name != null)
        panes.put(c.name, r);
      bounds.put(e.getKey(), r);
    }
    for (Map.Entry<Component, Rectangle> e : bounds.entrySet())
      e.getKey().setBounds(e.getValue());
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    Insets in = parent.getInsets();
    Dimension d = new Dimension();
    for (Component c : constraints.keySet())
    {
      Dimension p = c.getPreferredSize();
      d.width = Math.max(d.width, p.width);
      d.height = Math.max(d.height, p.height);
    }
    d.width += in.left + in.right;
    d.height += in.top + in.bottom;
    return d;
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
