// Stand-in for the IDE host's vertical flow layout: components stacked top to bottom, optionally stretched to the container's width or height.
package oracle.ide.controls;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.LayoutManager;

public class VerticalFlowLayout implements LayoutManager
{
  private final int align;
  private final int hgap;
  private final int vgap;
  private final boolean hfill;
  private final boolean vfill;

  /** align: FlowLayout.LEFT/CENTER/RIGHT across; hfill stretches widths; vfill gives the last one the rest of the height. */
  public VerticalFlowLayout(int align, int hgap, int vgap, boolean hfill, boolean vfill)
  {
    this.align = align;
    this.hgap = hgap;
    this.vgap = vgap;
    this.hfill = hfill;
    this.vfill = vfill;
  }

  // left-aligned, 5-pixel gaps, widths stretched
  public VerticalFlowLayout()
  {
    this(FlowLayout.LEFT, 5, 5, true, false);
  }

  public void addLayoutComponent(String name, Component comp)
  {
  }

  public void removeLayoutComponent(Component comp)
  {
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    return size(parent, true);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return size(parent, false);
  }

  private Dimension size(Container parent, boolean preferred)
  {
    int w = 0;
    int h = 0;
    int n = 0;
    for (Component c : parent.getComponents())
    {
      if (!c.isVisible())
        continue;
      Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
      w = Math.max(w, d.width);
      h += d.height;
      n++;
    }
    Insets in = parent.getInsets();
    return new Dimension(w + 2 * hgap + in.left + in.right, h + (n + 1) * vgap + in.top + in.bottom);
  }

  public void layoutContainer(Container parent)
  {
    Insets in = parent.getInsets();
    int width = parent.getWidth() - in.left - in.right - 2 * hgap;
    int y = in.top + vgap;
    Component[] cs = parent.getComponents();
    for (int i = 0; i < cs.length; i++)
    {
      Component c = cs[i];
      if (!c.isVisible())
        continue;
      Dimension d = c.getPreferredSize();
      int w = hfill ? width : Math.min(d.width, width);
      int x = in.left + hgap;
      if (!hfill && align == FlowLayout.CENTER)
        x += (width - w) / 2;
      else if (!hfill && align == FlowLayout.RIGHT)
        x += width - w;
      int h = d.height;
      if (vfill && i == cs.length - 1)
        h = Math.max(h, parent.getHeight() - in.bottom - vgap - y);
      c.setBounds(x, y, w, h);
      y += h + vgap;
    }
  }
}
