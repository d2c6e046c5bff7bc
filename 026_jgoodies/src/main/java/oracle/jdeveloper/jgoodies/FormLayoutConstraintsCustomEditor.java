/*
 * Edits a JGoodies CellConstraints in a two-column grid of labelled fields: four spinners for
 * column, row and their spans, and two combo boxes for the alignments. Every spinner or combo
 * change marks the editor dirty, except changes fired while update() loads a value. update() sets
 * an updating flag around its setters and clears dirty afterwards. getValue() builds a new
 * CellConstraints from the fields plus the insets kept from the last update.
 */
package oracle.jdeveloper.jgoodies;

import com.jgoodies.forms.layout.CellConstraints;

import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * The custom editor of FormLayoutConstraintEditor: the cell position, span and alignments of a
 * CellConstraints. It becomes dirty when the user changes a field, and update() makes it clean.
 */
public class FormLayoutConstraintsCustomEditor extends JPanel implements FormLayoutConstants
{
  /**
   * Ordered index for index with H_LABELS: getValue maps a combo index back to an alignment
   * through this array, and indexOf maps the other way.
   */
  private static final CellConstraints.Alignment[] H_ALIGNMENTS =
  {
    CellConstraints.DEFAULT, CellConstraints.FILL, CellConstraints.LEFT, CellConstraints.CENTER, CellConstraints.RIGHT
  };
  private static final String[] H_LABELS = { DEFAULT, FILL, LEFT, CENTER, RIGHT };

  /**
   * Same pairing with V_LABELS as the horizontal arrays.
   */
  private static final CellConstraints.Alignment[] V_ALIGNMENTS =
  {
    CellConstraints.DEFAULT, CellConstraints.FILL, CellConstraints.TOP, CellConstraints.CENTER, CellConstraints.BOTTOM
  };
  private static final String[] V_LABELS = { DEFAULT, FILL, TOP, CENTER, BOTTOM };

  private final JSpinner column = spinner();
  private final JSpinner row = spinner();
  private final JSpinner columnSpan = spinner();
  private final JSpinner rowSpan = spinner();
  private final JComboBox horizontal = new JComboBox(H_LABELS);
  private final JComboBox vertical = new JComboBox(V_LABELS);

  /** The insets are not edited here; they are kept from the last value given. */
  private Insets insets = FormLayoutConstraintEditor.EMPTY_INSETS;
  private boolean dirty;
  /**
   * True while update writes the fields, so the listeners those writes fire leave dirty alone.
   */
  private boolean updating;

  public FormLayoutConstraintsCustomEditor(CellConstraints value)
  {
    // Any number of rows and two columns: each row() call adds a label and then its field, filling
    // one grid row.
    super(new GridLayout(0, 2, 6, 4));
    row(COLUMN, COLUMN_MNEMONIC, column);
    row(ROW, ROW_MNEMONIC, row);
    row(FormLayoutConstants.WIDTH, WIDTH_MNEMONIC, columnSpan);
    row(FormLayoutConstants.HEIGHT, HEIGHT_MNEMONIC, rowSpan);
    row(HORIZONTAL_ALIGN, HORIZONTAL_ALIGN_MNEMONIC, horizontal);
    row(VERTICAL_ALIGN, VERTICAL_ALIGN_MNEMONIC, vertical);
    horizontal.addActionListener(e -> edited());
    vertical.addActionListener(e -> edited());
    // Runs after the listeners are attached; the updating flag keeps this first load from setting
    // dirty.
    update(value);
  }

  private JSpinner spinner()
  {
    // Starts at 1, with a range of 1 to 999 in steps of 1.
    JSpinner s = new JSpinner(new SpinnerNumberModel(1, 1, 999, 1));
    s.addChangeListener(e -> edited());
    return s;
  }

  private void row(String label, int mnemonic, JComponent field)
  {
    JLabel l = new JLabel(label);
    l.setDisplayedMnemonic(mnemonic);
    // Lets the label's mnemonic move focus to its field.
    l.setLabelFor(field);
    add(l);
    add(field);
  }

  private void edited()
  {
    if (!updating)
    {
      dirty = true;
    }
  }

  /** Shows value (a default CellConstraints when null) and clears the dirty flag. */
  public void update(CellConstraints value)
  {
    if (value == null)
    {
      value = new CellConstraints();
    }
    updating = true;
    try
    {
      column.setValue(value.gridX);
      row.setValue(value.gridY);
      columnSpan.setValue(value.gridWidth);
      rowSpan.setValue(value.gridHeight);
      horizontal.setSelectedIndex(indexOf(H_ALIGNMENTS, value.hAlign));
      vertical.setSelectedIndex(indexOf(V_ALIGNMENTS, value.vAlign));
      insets = value.insets;
    }
    finally
    {
      // Reset in finally so an exception from a setter does not leave later user edits ignored.
      updating = false;
    }
    dirty = false;
  }

  /**
   * Returns the alignment's position, or 0 (the DEFAULT entry) when it is not listed, so an
   * unknown alignment shows as the first label.
   */
  private static int indexOf(CellConstraints.Alignment[] alignments, CellConstraints.Alignment a)
  {
    for (int i = 0; i < alignments.length; i++)
    {
      if (alignments[i].equals(a))
      {
        return i;
      }
    }
    return 0;
  }

  public boolean isDirty()
  {
    return dirty;
  }

  /** The constraints the fields show. */
  public CellConstraints getValue()
  {
    // Spinner values are read as Integer, as the number models were built from int values. The
    // combo indices pick from the alignment arrays in label order.
    return new CellConstraints(((Integer) column.getValue()).intValue(),
                               ((Integer) row.getValue()).intValue(),
                               ((Integer) columnSpan.getValue()).intValue(),
                               ((Integer) rowSpan.getValue()).intValue(),
                               H_ALIGNMENTS[horizontal.getSelectedIndex()],
                               V_ALIGNMENTS[vertical.getSelectedIndex()],
                               insets);
  }
}
