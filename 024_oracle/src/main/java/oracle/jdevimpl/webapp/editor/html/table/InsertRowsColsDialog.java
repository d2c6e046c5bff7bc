/*
 * Asks in a modal OK/Cancel dialog whether to insert rows or columns, how many, and whether before
 * or after, then applies the choice through TableEditor in a single view transaction titled like
 * the dialog. Rows are inserted relative to row via insertRow, columns relative to cell via
 * insertColumn.
 */
package oracle.jdevimpl.webapp.editor.html.table;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Ide;
import oracle.jdevimpl.webapp.html.HtmlArb;

import org.w3c.dom.Node;

/**
 * The Insert Rows or Columns dialog of the table menu: how many rows or columns, before or after
 * the selected row (cell). Opened by its constructor; OK makes the insertion in one transaction.
 */
public class InsertRowsColsDialog
{
  public InsertRowsColsDialog(TableEditor tableEditor, JDevXmlContext xmlContext, Node row, Node cell)
  {
    JRadioButton rows = new JRadioButton("Rows", true);
    JRadioButton cols = new JRadioButton("Columns");
    group(rows, cols);
    // Starts at 1 and is bounded 1 to 100, so n below is always at least one.
    JSpinner count = new JSpinner(new SpinnerNumberModel(1, 1, 100, 1));
    JRadioButton before = new JRadioButton("Before");
    JRadioButton after = new JRadioButton("After", true);
    group(before, after);
    JPanel panel = new JPanel(new GridLayout(0, 2, 5, 5));
    panel.add(rows);
    panel.add(cols);
    panel.add(new JLabel("Number:"));
    panel.add(count);
    panel.add(before);
    panel.add(after);
    String title = HtmlArb.getString(HtmlArb.TABLE_INSERT_ROWS_COLUMNS);
    // Cancel or closing the dialog returns before any transaction is started.
    if (JOptionPane.showConfirmDialog(Ide.getMainWindow(), panel, title, JOptionPane.OK_CANCEL_OPTION,
                                      JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
      return;
    int n = ((Integer) count.getValue()).intValue();
    XmlView view = xmlContext.getActiveView();
    view.startTransaction(title);
    try
    {
      // The radio pairs are exclusive, so an unselected after means before.
      if (rows.isSelected())
        tableEditor.insertRow(row.getOwnerDocument(), row, n, after.isSelected());
      else
        tableEditor.insertColumn(cell.getOwnerDocument(), cell, n, after.isSelected());
      view.commitTransaction();
    }
    catch (XmlCommitException e)
    {
      // Rolling back before reporting leaves no half-applied insertion and no open transaction in
      // the view.
      view.rollbackTransaction();
      JOptionPane.showMessageDialog(Ide.getMainWindow(), e.getLocalizedMessage(), title, JOptionPane.ERROR_MESSAGE);
    }
    catch (RuntimeException e)
    {
      view.rollbackTransaction();
      throw e;
    }
  }

  /**
   * ButtonGroup.add links each button's model to the group, so the two buttons stay exclusive
   * without the group being kept here; the split dialog reuses this.
   */
  static void group(JRadioButton first, JRadioButton second)
  {
    ButtonGroup group = new ButtonGroup();
    group.add(first);
    group.add(second);
  }
}
