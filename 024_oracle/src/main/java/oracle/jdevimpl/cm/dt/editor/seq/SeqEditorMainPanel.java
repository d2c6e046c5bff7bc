/*
 * Shows the sequence that a browser node holds as two-column property and value rows in a table no
 * one can edit. updateData rebuilds all the rows from the node's current sequence, and the
 * constructor calls it once.
 */
package oracle.jdevimpl.cm.dt.editor.seq;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.javatools.db.Sequence;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.browser.jdbc.SequenceNode;

/**
 * The sequence viewer's panel: a read-only table of the sequence's properties (minimum and
 * maximum value, increment, cycle, cache size, last value) and their values.
 */
final class SeqEditorMainPanel extends JPanel
{
  /**
   * Resource keys passed to ConnectionArb.getString; each is paired by index with the value at the
   * same place in updateData, so both orders must stay in step.
   */
  private static final int[] LABELS = { 257, 258, 259, 260, 262, 263 };

  private final SequenceNode _node;
  private final DefaultTableModel _model;
  private final JTable _table;

  SeqEditorMainPanel(SequenceNode node)
  {
    super(new BorderLayout());
    _node = node;
    _model = new DefaultTableModel(new Object[] { ConnectionArb.getString(ConnectionArb.COLUMN_PROPERTY), ConnectionArb.getString(ConnectionArb.COLUMN_VALUE) }, 0)
    {
      // Returning false for every cell makes the table read-only.
      public boolean isCellEditable(int row, int column)
      {
        return false;
      }
    };
    _table = new JTable(_model);
    add(new JScrollPane(_table), BorderLayout.CENTER);
    updateData();
  }

  JTable getTable()
  {
    return _table;
  }

  Component[] getFocusableComponents()
  {
    return new Component[] { _table };
  }

  /** Shows the node's sequence as it is now. */
  void updateData()
  {
    // Clears the rows first so repeated calls replace the old rows instead of adding to them.
    _model.setRowCount(0);
    Sequence seq = _node.getSequence();
    // Without a sequence the table is left empty.
    if (seq == null)
      return;
    // The primitive cycle flag is boxed so it can sit in the table.
    Object[] values = { seq.getMinValue(), seq.getMaxValue(), seq.getIncrementBy(),
                        Boolean.valueOf(seq.getCycleFlag()), seq.getCacheSize(), seq.getLastValue() };
    // A null value is shown as an empty cell.
    for (int i = 0; i < LABELS.length; i++)
      _model.addRow(new Object[] { ConnectionArb.getString(LABELS[i]), values[i] == null ? "" : values[i] });
  }
}
