package oracle.jdeveloper.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.io.Serializable;

import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Lays out a content component filling the container inside its insets,
 * plus an optional border component placed within the border's insets.
 */
public class BorderComponentLayout 
implements Serializable, LayoutManager2 {

  // =============================================

  /** Layout Constraint for border component. */
  public static final String BORDER = "BorderComponent";

  /** Layout Constraint for content component. */
  public static final String CONTENT = "ContentComponent";

  // =============================================

  /**
   * The component controlling this layout.
   */
  protected BorderComponentPanel container = null;
    
  /** Content component */
  protected Component contentComponent = null;

  /** Component shown on the border of the Container */
  protected Component borderComponent  = null;

  // =============================================
  // Class Constants
  // =============================================

  protected static final int EDGE_SPACING = 2; // vertical or horizontal
  protected static final int COMPONENT_OFFSET = 2; // vertical or horizontal  
  protected static final int COMPONENT_H_SPACING = 5; // only for left/right justified

  // =============================================

  public BorderComponentLayout(BorderComponentPanel container) {
    this.container = container;
  }
      
  // =============================================
  // LayoutManager2 methods
  // =============================================

  /**
   * Adds the specified component to the layout, using the specified
   * constraint object.
   * @param comp the component to be added
   * @param constraints  where/how the component is added to the layout.
   */
  public void addLayoutComponent(Component comp, Object constraints) {
    // Any non-String constraint is rejected. A null constraint passes through and becomes CONTENT
    // in the String overload.
    synchronized (comp.getTreeLock()) {
      if ((constraints != null) && (!(constraints instanceof String))) {
        throw new IllegalArgumentException("Illegal Constraint");
      }
      addLayoutComponent((String)constraints, comp);
    }
  }

  /**
   * Adds the specified component to the layout under the given name.
   * A null name means the content component; names other than
   * BORDER or CONTENT cause a runtime exception.
   * @param name the constraint naming the component's role
   * @param comp the component to be laid out
   */
  public void addLayoutComponent(String name, Component comp) {
    // The caller must pass BORDER, CONTENT or null. Any other name throws, and the component is
    // then held by neither field. A second add under the same name replaces the earlier component.
    synchronized (comp.getTreeLock()) {
      if (name == null) {
        name = CONTENT;
      }
      // Special case: set Border component
      if (BORDER.equals(name)) {
        borderComponent = comp;
        // The border component must be a JComponent, or this cast throws ClassCastException. The
        // content component has no such restriction.
        container.setBorderComponentImpl((JComponent)comp);
      } else {
        if (CONTENT.equals(name)) {
          contentComponent = comp;
        } else {
          throw new IllegalArgumentException("Illegal Name");
        }
      }
    }
  }
  
  /**
   * Removes the specified component from the layout.
   * @param comp the component to be removed
   */
  public void removeLayoutComponent(Component comp) {
    // This only drops the layout's reference. A component that is neither the content nor the
    // border component is ignored.
    if (comp == contentComponent) {
      contentComponent = null;
    }
    if (comp == borderComponent) {
      borderComponent = null;
    }
  }
  
  /**
   * Returns the minimum layout size.
   */
  public Dimension minimumLayoutSize(Container target) {
    synchronized (target.getTreeLock()) {
      Dimension d = new Dimension(0, 0);
      if (contentComponent!= null && contentComponent.isVisible()) {
        // This copies the size so that adding the insets below does not change the component's own
        // Dimension.
        d = new Dimension(contentComponent.getMinimumSize());
      }
      if (borderComponent != null && borderComponent.isVisible()) {
        Dimension d2 = borderComponent.getMinimumSize();
        // Width is the larger of the two widths, while height comes from the content alone. For
        // example, content 100x50, border component 120x20 and insets of 5 on each side give
        // 130x60.
        d.width = Math.max(d.width, d2.width);
        // the border component does not affect the height
      }
      Insets i = target.getInsets();
      d.width += i.left + i.right;
      d.height += i.top + i.bottom;
      return d;
    }
  }
  
    public Dimension maximumLayoutSize(Container target) {
      // Integer.MAX_VALUE in both directions, so the container is never capped.
      return new Dimension(2147483647,2147483647);
    }
  
  /**
   * Returns the preferred layout size.
   */
  public Dimension preferredLayoutSize(Container target) {
    synchronized (target.getTreeLock()) {
      Dimension d = new Dimension(0, 0);
      if (contentComponent != null && contentComponent.isVisible()) {
        d = new Dimension(contentComponent.getPreferredSize());
      }
      if (borderComponent != null && borderComponent.isVisible()) {
        Dimension d2 = borderComponent.getPreferredSize();
        // Same rule as the minimum size. For example, content 200x80 with a border component 90
        // wide and insets of 10 on each side gives 220x100.
        d.width = Math.max(d.width, d2.width);
        // the border component does not affect the height
      }
      Insets i = target.getInsets();
      d.width += i.left + i.right;
      d.height += i.top + i.bottom;
      return d;
    }
  }
  
  /**
   * Returns the alignment along the x axis.  This specifies how
   * the component would like to be aligned relative to other
   * components.  The value should be a number between 0 and 1
   * where 0 represents alignment along the origin, 1 is aligned
   * the furthest away from the origin, 0.5 is centered, etc.
   */
  public float getLayoutAlignmentX(Container parent) {
    return 0.5f;
  }

  /**
   * Returns the alignment along the y axis.  This specifies how
   * the component would like to be aligned relative to other
   * components.  The value should be a number between 0 and 1
   * where 0 represents alignment along the origin, 1 is aligned
   * the furthest away from the origin, 0.5 is centered, etc.
   */
  public float getLayoutAlignmentY(Container parent) {
    return 0.5f;
  }
    
  /**
   * Does nothing
   */
  public void invalidateLayout(Container target) {
    // no action
  }
  
  /**
   * Lays out the container.
   */
  public void layoutContainer(Container target) {
    synchronized(target.getTreeLock()) {
      layoutBorder(target);
      layoutContent(target);
    }
  }

  // ============================================= 

  public void layoutBorder(Container target) {
    if (borderComponent != null && borderComponent.isVisible()) {
      // The border component is placed against the panel Border's own insets, not the container's
      // insets. With no Border, all insets count as 0.
      Border border = container.getBorder();
      int x = 0;
      int y = 0; 
      Dimension d = borderComponent.getPreferredSize();
      Dimension cd = container.getSize(); 
      Insets i;
      if (border == null) {
        i = new Insets(0, 0, 0, 0); 
      } else { 
        i = border.getBorderInsets(container);
      }
      // Only codes 0 to 5 are handled; any other value leaves y at 0. For case 0, a top inset of
      // 20 and a height of 14 give (20-14)/2 = 3. A height of 18 gives 1, which is raised to
      // COMPONENT_OFFSET (2).
      switch (container.getBorderComponentLocation()) {
        case 0: // center border title in top inset
          y = Math.max((i.top - d.height)/2, COMPONENT_OFFSET);
          break;
        case 1:
          y = EDGE_SPACING;
          break;
        case 2: 
          y = EDGE_SPACING + i.top + COMPONENT_OFFSET;
          break;
        case 3: // center border title in bottom inset
          // This mirrors case 0 for the bottom inset, measured up from the container's bottom
          // edge.
          y = cd.height - d.height - Math.max((i.bottom - d.height)/2, COMPONENT_OFFSET);
          break;
        case 4:
          y = cd.height - i.bottom - EDGE_SPACING - COMPONENT_OFFSET - d.height;
          break;
        case 5: 
          y = cd.height - d.height - EDGE_SPACING;
          break;
      }
      // Only codes 6 to 8 are handled; any other value leaves x at 0. Centering clamps at 0 when
      // the component is wider than the container, but right justification can go negative.
      switch (container.getBorderComponentJustification()) {
        case 6: // left
          x = i.left + COMPONENT_H_SPACING + COMPONENT_OFFSET;
          break;
        case 7: // center
          x = Math.max((cd.width - d.width)/2, 0);
          break;
        case 8: // right
          x = cd.width - i.right - d.width - COMPONENT_H_SPACING - COMPONENT_OFFSET;
          break;
      }
      borderComponent.setLocation(x, y); // valid variables for x and y
      // The border component always gets its preferred size, even when that exceeds the container.
      borderComponent.setSize(d);
    }
  }
  
  public void layoutContent(Container target) {
    // The content fills everything inside the container's insets. Width or height goes negative
    // when the insets exceed the size. This method takes no tree lock itself; layoutContainer
    // holds one around it.
    Insets insets = target.getInsets();
    Dimension d = target.getSize();
    
    int top = insets.top;
    int bottom = (d.height - insets.bottom);
  
    int left = insets.left;
    int right = (d.width - insets.right);
    
    if (contentComponent != null && contentComponent.isVisible()) {
      contentComponent.setBounds(left, top, right-left, bottom-top);
    }
  }
  
  // =============================================

  public String toString() {
    return getClass().getName();
  }
  
  
}
