/*
 * Edits the Ant properties of a configuration: a table of name and value rows and a text area of
 * property files. loadFrom fills both from the configuration, and saveTo rebuilds the
 * configuration's lists from them, dropping unnamed rows and blank lines.
 */
package oracle.jdevimpl.ant.runner.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

import oracle.jdeveloper.ant.AntRunConfiguration;

/**
 * Page for the properties an Ant run sets: name and value pairs (rows without a name are dropped)
 * and property files, one a line.
 */
public class AntPropertiesPage extends AntRunConfigurationPage
{
  private final DefaultTableModel model = new DefaultTableModel(new Object[] { "Name", "Value" }, 0);
  private final JTable table = new JTable(model);
  private final JTextArea files = new JTextArea(4, 30);

  public AntPropertiesPage()
  {
    super();
    JButton add = new JButton("Add");
    add.addActionListener(e -> model.addRow(new Object[] { "", "" }));
    JButton remove = new JButton("Remove");
    remove.addActionListener(e -> {
      int[] rows = table.getSelectedRows();
      // Rows go from the highest index down so each removal leaves the lower selected indices in
      // place; removing rows 1 and 3 upward would delete the row that was 4.
      for (int i = rows.length - 1; i >= 0; i--)
        model.removeRow(rows[i]);
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
    buttons.add(add);
    buttons.add(remove);
    JPanel properties = new JPanel(new BorderLayout());
    properties.add(new JScrollPane(table), BorderLayout.CENTER);
    properties.add(buttons, BorderLayout.SOUTH);
    JPanel propertyFiles = new JPanel(new BorderLayout());
    propertyFiles.add(new JLabel("Property files:"), BorderLayout.NORTH);
    propertyFiles.add(new JScrollPane(files), BorderLayout.CENTER);
    setLayout(new BorderLayout(0, 10));
    add(properties, BorderLayout.CENTER);
    add(propertyFiles, BorderLayout.SOUTH);
  }

  public void loadFrom(AntRunConfiguration antConfiguration)
  {
    model.setRowCount(0);
    List names = antConfiguration.getPropertyNames();
    List values = antConfiguration.getPropertyValues();
    for (int i = 0; i < names.size(); i++)
      model.addRow(new Object[] { names.get(i), i < values.size() ? values.get(i) : "" });
    files.setText(String.join("\n", antConfiguration.getPropertyFiles()));
  }

  public void saveTo(AntRunConfiguration antConfiguration)
  {
    // Ends an edit in progress so the text still in the cell editor reaches the model before it is
    // read.
    if (table.isEditing())
      table.getCellEditor().stopCellEditing();
    List names = antConfiguration.getPropertyNames();
    List values = antConfiguration.getPropertyValues();
    // The lists the configuration returns are cleared and refilled in place rather than replaced.
    names.clear();
    values.clear();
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
    List propertyFiles = antConfiguration.getPropertyFiles();
    propertyFiles.clear();
    // Each line is trimmed and blank lines skipped: "a.properties\n\n  b.properties " gives
    // a.properties and b.properties.
    for (String line : files.getText().split("\n"))
      if (line.trim().length() > 0)
        propertyFiles.add(line.trim());
  }
}
