package oracle.jdevimpl.ant.runner.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.jdevimpl.ant.AntArb;

/**
 * Edits the environment of Ant run in a separate process: a table of variable names and values,
 * rows added and removed. The lists it is given are copied; OK in runDialog keeps the rows with a
 * name.
 */
class EnvironmentPanel extends JPanel
{
  private final DefaultTableModel model = new DefaultTableModel(new Object[] { "Name", "Value" }, 0);
  private final JTable table = new JTable(model);
  private List names;
  private List values;

  EnvironmentPanel()
  {
    super(new BorderLayout());
    JButton add = new JButton("Add");
    add.addActionListener(e -> model.addRow(new Object[] { "", "" }));
    JButton remove = new JButton("Remove");
    remove.addActionListener(e -> {
      int[] rows = table.getSelectedRows();
      for (int i = rows.length - 1; i >= 0; i--)
        model.removeRow(rows[i]);
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
    buttons.add(add);
    buttons.add(remove);
    add(new JScrollPane(table), BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
  }

  /** Fills the table with names[i] = values[i]; null lists are an empty environment. */
  void setEnvironment(List names, List values)
  {
    model.setRowCount(0);
    for (int i = 0; names != null && i < names.size(); i++)
      model.addRow(new Object[] { names.get(i), values != null && i < values.size() ? values.get(i) : "" });
    this.names = names;
    this.values = values;
  }

  /** Shows the table in a dialog; on OK the names and values become the table's rows with a name. */
  boolean runDialog()
  {
    if (!OnePageWizardDialogFactory.runDialog(this, table, AntArb.getString(114)))
      return false;
    if (table.isEditing())
      table.getCellEditor().stopCellEditing();
    names = new ArrayList();
    values = new ArrayList();
    for (int i = 0; i < model.getRowCount(); i++)
    {
      String name = String.valueOf(model.getValueAt(i, 0)).trim();
      if (name.length() > 0)
      {
        names.add(name);
        Object value = model.getValueAt(i, 1);
        values.add(value != null ? value.toString() : "");
      }
    }
    return true;
  }

  List getNames()
  {
    return names;
  }

  List getValues()
  {
    return values;
  }
}
