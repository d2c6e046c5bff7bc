package oracle.jdeveloper.common;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel with a component drawn on its border (a titled border whose title is a component, e.g.
 * a check box) and a content component inside. Location: 0 in the top inset, 1 above the top, 2
 * below the top, 3 in the bottom inset, 4 above the bottom, 5 below the bottom; justification:
 * 6 left, 7 centre, 8 right.
 */
public class BorderComponentPanel extends JPanel
{
  public static final int TOP = 0;
  public static final int ABOVE_TOP = 1;
  public static final int BELOW_TOP = 2;
  public static final int BOTTOM = 3;
  public static final int ABOVE_BOTTOM = 4;
  public static final int BELOW_BOTTOM = 5;
  public static final int LEFT = 6;
  public static final int CENTER = 7;
  public static final int RIGHT = 8;

  public BorderComponentPanel()
  {
    setLayout(new BorderComponentLayout(this));
  }

  /** The component on the border, or null. */
  public JComponent getBorderComponent()
  {
    return borderComponent;
  }

  /** Puts component on the border (replacing the one there). */
  public void setBorderComponent(JComponent component)
  {
    if (borderComponent != null)
    {
      remove(borderComponent);
    }
    add(component, BorderComponentLayout.BORDER);
  }

  /** Called by the layout when a border component is added. */
  void setBorderComponentImpl(JComponent component)
  {
    borderComponent = component;
  }

  public int getBorderComponentLocation()
  {
    return location;
  }

  public void setBorderComponentLocation(int location)
  {
    this.location = location;
    revalidate();
  }

  public int getBorderComponentJustification()
  {
    return justification;
  }

  public void setBorderComponentJustification(int justification)
  {
    this.justification = justification;
    revalidate();
  }

  private JComponent borderComponent;
  private int location = TOP;
  private int justification = LEFT;
}
