/*
 * Asks in a modal OK/Cancel dialog into how many rows or columns cell should be split, columns by
 * default, and runs TableEditor.splitCell in one view transaction titled like the dialog; a commit
 * failure is rolled back and shown, and any other runtime exception is rolled back and rethrown.
 */
package oracle.jdevimpl.webapp.editor.html.table;

import java.awt.GridLayout;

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
 * The Split Cell dialog of the table menu: into how many rows or columns the cell is split.
 * Opened by its constructor; OK splits the cell in one transaction.
 */
public class SplitCellDialog
{
  public SplitCellDialog(TableEditor tableEditor, JDevXmlContext xmlContext, Node cell)
  {
    JRadioButton rows = new JRadioButton("Rows");
    JRadioButton cols = new JRadioButton("Columns", true);
    InsertRowsColsDialog.group(rows, cols);
    // Minimum two, since splitCell returns without change for a count of one or less.
    JSpinner count = new JSpinner(new SpinnerNumberModel(2, 2, 100, 1));
    JPanel panel = new JPanel(new GridLayout(0, 2, 5, 5));
    panel.add(rows);
    panel.add(cols);
    panel.add(new JLabel("Number:"));
    panel.add(count);
    String title = HtmlArb.getString(HtmlArb.TABLE_SPLIT_CELLS);
    if (JOptionPane.showConfirmDialog(Ide.getMainWindow(), panel, title, JOptionPane.OK_CANCEL_OPTION,
                                      JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
      return;
    XmlView view = xmlContext.getActiveView();
    // Started only after OK, so a cancelled dialog leaves the view untouched.
    view.startTransaction(title);
    try
    {
      // rows.isSelected() is passed as byRows; the pair is exclusive, so false splits into
      // columns.
      tableEditor.splitCell(cell, rows.isSelected(), ((Integer) count.getValue()).intValue());
      view.commitTransaction();
    }
    catch (XmlCommitException e)
    {
      view.rollbackTransaction();
      JOptionPane.showMessageDialog(Ide.getMainWindow(), e.getMessage(), title, JOptionPane.ERROR_MESSAGE);
    }
    catch (RuntimeException e)
    {
      view.rollbackTransaction();
      throw e;
    }
  }
}
