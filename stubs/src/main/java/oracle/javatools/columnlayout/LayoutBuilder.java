// Stand-in for the IDE's column layout builder: lays components out row by row in columns, over a GridBagLayout.
package oracle.javatools.columnlayout;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.JPanel;

public class LayoutBuilder
{
  /** The space around an ordinary control. */
  public static final Insets CONTROL_INSETS = new Insets(2, 0, 2, 0);

  private final List<Component> components = new ArrayList<Component>();
  private final List<GridBagConstraints> constraints = new ArrayList<GridBagConstraints>();
  private int row;
  private int column;

  /**
   * Adds component in the next column of the current row, spanning columns; fillV and fillH say
   * whether it takes the extra height and width.
   */
  public void add(Component component, Insets insets, int columns, boolean fillV, boolean fillH)
  {
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = column;
    c.gridy = row;
    c.gridwidth = columns;
    c.insets = insets;
    c.anchor = defaultAnchor;
    c.weightx = fillH ? 1.0 : 0.0;
    c.weighty = fillV ? 1.0 : 0.0;
    c.fill = fillH && fillV ? GridBagConstraints.BOTH
           : fillH ? GridBagConstraints.HORIZONTAL
           : fillV ? GridBagConstraints.VERTICAL : GridBagConstraints.NONE;
    components.add(component);
    constraints.add(c);
    column += columns;
  }

  /** A small horizontal gap column. */
  public void addHGap()
  {
    add(Box.createHorizontalStrut(5), new Insets(0, 0, 0, 0), 1, false, false);
  }

  /** Starts a new row. */
  public void nl()
  {
    row++;
    column = 0;
  }

  /** A row that takes the extra height, keeping the rows above at the top. */
  public void addVFiller()
  {
    if (column > 0)
      nl();
    add(Box.createGlue(), new Insets(0, 0, 0, 0), 1, true, false);
    nl();
  }

  /** Puts the components laid out so far into panel. */
  public void addToPanel(JPanel panel)
  {
    panel.setLayout(new GridBagLayout());
    for (int i = 0; i < components.size(); i++)
      panel.add(components.get(i), constraints.get(i));
  }

  /** No space around a component. */
  public static final Insets ZERO_INSETS = new Insets(0, 0, 0, 0);
  // the space around a group of controls and around a label beside its field
  public static final Insets GROUP_INSETS = new Insets(0, 0, 8, 0);
  public static final Insets LABEL_INSETS = new Insets(2, 0, 2, 6);

  /** A horizontal gap column of width pixels. */
  public void addHGap(int width)
  {
    add(Box.createHorizontalStrut(width), new Insets(0, 0, 0, 0), 1, false, false);
  }

  private int defaultAnchor = GridBagConstraints.WEST;

  /** The anchor (a GridBagConstraints anchor) of the components added from now on. */
  public void setDefaultAnchor(int anchor)
  {
    defaultAnchor = anchor;
  }

  /** A glue cell that takes the free width of the row. */
  public void addHFiller()
  {
    add(Box.createGlue(), new Insets(0, 0, 0, 0), 1, false, true);
  }

  /** A gap of a few pixels between rows. */
  public void addVGap()
  {
    add(Box.createVerticalStrut(5), new Insets(0, 0, 0, 0), 1, false, false);
  }

  /** A vertical gap of the given height. */
  public void addVGap(int height)
  {
    add(Box.createVerticalStrut(height), new Insets(0, 0, 0, 0), 1, false, false);
  }
}
