/*
 * Lays out one labelled row for each pair of fields on a grid bag and connects every spinner and
 * combo box to a shared edited hook. update loads a constraints object into the fields while a
 * guard flag suppresses that hook, then clears dirty; after that, any user change sets dirty.
 * getValue builds a new GridBagConstraints from the current field values and maps the combo
 * indexes back to constants through parallel arrays.
 */
package oracle.jdevimpl.uieditor.assistant;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeListener;

/**
 * The custom editor of GridBagConstraintsEditor: a field for each member of the constraints
 * (cell, span, weights, anchor, fill, insets, padding). An edit makes it dirty until the editor
 * is handed a value again; getValue gives the constraints as edited.
 */
final class GridBagConstraintsCustomEditor extends JPanel
{
  private static final String[] ANCHORS =
    { "CENTER", "NORTH", "NORTHEAST", "EAST", "SOUTHEAST", "SOUTH", "SOUTHWEST", "WEST", "NORTHWEST" };
  /**
   * Parallel to ANCHORS: combo index i stands for ANCHOR_VALUES[i], so both arrays must keep the
   * same order and length.
   */
  private static final int[] ANCHOR_VALUES =
    { GridBagConstraints.CENTER, GridBagConstraints.NORTH, GridBagConstraints.NORTHEAST, GridBagConstraints.EAST,
      GridBagConstraints.SOUTHEAST, GridBagConstraints.SOUTH, GridBagConstraints.SOUTHWEST, GridBagConstraints.WEST,
      GridBagConstraints.NORTHWEST };
  private static final String[] FILLS = { "NONE", "BOTH", "HORIZONTAL", "VERTICAL" };
  /**
   * Parallel to FILLS in the same way as the anchor arrays.
   */
  private static final int[] FILL_VALUES =
    { GridBagConstraints.NONE, GridBagConstraints.BOTH, GridBagConstraints.HORIZONTAL, GridBagConstraints.VERTICAL };

  /**
   * The minimum of -1 lets position and span take RELATIVE; REMAINDER is 0 and is allowed too.
   */
  final JSpinner gridx = intField(-1);
  final JSpinner gridy = intField(-1);
  final JSpinner gridwidth = intField(-1);
  final JSpinner gridheight = intField(-1);
  /**
   * Weights accept any non-negative double, in steps of 0.1.
   */
  final JSpinner weightx = new JSpinner(new SpinnerNumberModel(0.0, 0.0, Double.MAX_VALUE, 0.1));
  final JSpinner weighty = new JSpinner(new SpinnerNumberModel(0.0, 0.0, Double.MAX_VALUE, 0.1));
  final JComboBox anchor = new JComboBox(ANCHORS);
  final JComboBox fill = new JComboBox(FILLS);
  /**
   * Insets and padding start at 0 and cannot be set negative through these fields.
   */
  final JSpinner top = intField(0);
  final JSpinner left = intField(0);
  final JSpinner bottom = intField(0);
  final JSpinner right = intField(0);
  final JSpinner ipadx = intField(0);
  final JSpinner ipady = intField(0);

  private boolean dirty;
  /**
   * True only while update writes the fields, so the change events those writes fire do not mark
   * the editor dirty.
   */
  private boolean updating;

  GridBagConstraintsCustomEditor(GridBagConstraints value)
  {
    super(new GridBagLayout());
    row(0, "Grid Position (X, Y):", gridx, gridy);
    row(1, "Size (Width, Height):", gridwidth, gridheight);
    row(2, "Weight (X, Y):", weightx, weighty);
    row(3, "Anchor, Fill:", anchor, fill);
    row(4, "Insets (Top, Left):", top, left);
    row(5, "Insets (Bottom, Right):", bottom, right);
    row(6, "Padding (X, Y):", ipadx, ipady);
    // One listener is shared by all spinners; the combo boxes report through action events
    // instead.
    ChangeListener edited = e -> edited();
    for (JSpinner s : new JSpinner[] { gridx, gridy, gridwidth, gridheight, weightx, weighty, top, left, bottom,
                                       right, ipadx, ipady })
      s.addChangeListener(edited);
    anchor.addActionListener(e -> edited());
    fill.addActionListener(e -> edited());
    // Loading the first value through update leaves a new editor clean.
    update(value);
  }

  private static JSpinner intField(int min)
  {
    // Every integer field starts at 0, steps by 1 and has Integer.MAX_VALUE as its upper limit.
    return new JSpinner(new SpinnerNumberModel(0, min, Integer.MAX_VALUE, 1));
  }

  private void row(int y, String label, java.awt.Component a, java.awt.Component b)
  {
    add(new JLabel(label), new GridBagConstraints(0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                  GridBagConstraints.NONE, new Insets(0, 0, 5, 8), 0, 0));
    // The two fields share the second column equally with a 5-pixel gap; only this column takes
    // horizontal weight, so the labels keep their natural width.
    JPanel pair = new JPanel(new GridLayout(1, 2, 5, 0));
    pair.add(a);
    pair.add(b);
    add(pair, new GridBagConstraints(1, y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                     GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
  }

  private void edited()
  {
    if (!updating)
      dirty = true;
  }

  /** Whether the fields were edited since the last update. */
  boolean isDirty()
  {
    return dirty;
  }

  /** Shows value (a null value shows the defaults); the editor is no longer dirty. */
  void update(GridBagConstraints value)
  {
    // A null value uses a new GridBagConstraints, whose defaults are RELATIVE position, span 1,
    // zero weights, CENTER, NONE, and zero insets and padding.
    GridBagConstraints c = value != null ? value : new GridBagConstraints();
    updating = true;
    try
    {
      gridx.setValue(c.gridx);
      gridy.setValue(c.gridy);
      gridwidth.setValue(c.gridwidth);
      gridheight.setValue(c.gridheight);
      weightx.setValue(c.weightx);
      weighty.setValue(c.weighty);
      // An anchor that is not in the list, such as PAGE_START, maps to index 0 and so reads back
      // as CENTER from getValue.
      anchor.setSelectedIndex(indexOf(ANCHOR_VALUES, c.anchor));
      fill.setSelectedIndex(indexOf(FILL_VALUES, c.fill));
      top.setValue(c.insets.top);
      left.setValue(c.insets.left);
      bottom.setValue(c.insets.bottom);
      right.setValue(c.insets.right);
      ipadx.setValue(c.ipadx);
      ipady.setValue(c.ipady);
    }
    finally
    {
      // Reset in a finally block so that an exception while loading does not leave later user
      // edits ignored.
      updating = false;
    }
    // Cleared after the guard is lifted, so the editor reports clean right after loading.
    dirty = false;
  }

  private static int indexOf(int[] values, int value)
  {
    for (int i = 0; i < values.length; i++)
      if (values[i] == value)
        return i;
    // Returns the first entry when the value is not found: CENTER for anchors and NONE for fills.
    return 0;
  }

  private static int intOf(JSpinner s)
  {
    // Spinner values arrive as Numbers; these models hold only integers, so intValue loses
    // nothing.
    return ((Number) s.getValue()).intValue();
  }

  /** New constraints holding the fields' values. */
  GridBagConstraints getValue()
  {
    // Each call builds new constraints and a new Insets, so the result shares no objects with the
    // value passed to update.
    return new GridBagConstraints(intOf(gridx), intOf(gridy), intOf(gridwidth), intOf(gridheight),
                                  ((Number) weightx.getValue()).doubleValue(),
                                  ((Number) weighty.getValue()).doubleValue(),
                                  ANCHOR_VALUES[anchor.getSelectedIndex()], FILL_VALUES[fill.getSelectedIndex()],
                                  new Insets(intOf(top), intOf(left), intOf(bottom), intOf(right)), intOf(ipadx),
                                  intOf(ipady));
  }
}
