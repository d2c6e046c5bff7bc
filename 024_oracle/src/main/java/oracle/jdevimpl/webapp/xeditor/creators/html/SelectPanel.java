/*
 * Edits a list box's name, size and multiple-selection setting, and its options, which are kept as
 * rows of a two-column table model. The Add and Remove buttons change the model directly. Getters
 * read the model's cells, so callers should call finishEditing first.
 */
package oracle.jdevimpl.webapp.xeditor.creators.html;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import oracle.jdeveloper.palette.wizard.FieldsPanel;

/** A list box's attributes (name, size, multiple selection) and its options, each a value and a caption. */
final class SelectPanel extends FieldsPanel
{
  private final JTextField _name;
  private final JTextField _size;
  private final JCheckBox _multiple;
  private final DefaultTableModel _options = new DefaultTableModel(new Object[] { "Value", "Caption" }, 0);
  private final JTable _table = new JTable(_options);

  SelectPanel()
  {
    _name = addField("Name:");
    _size = addField("Size:");
    _multiple = addCheckBox("Allow Multiple Selections");
    JButton add = new JButton("Add");
    JButton remove = new JButton("Remove");
    // Each new option starts as an empty value with an empty caption.
    add.addActionListener(e -> _options.addRow(new Object[] { "", "" }));
    remove.addActionListener(e -> {
      // Stops any open cell edit first, so the editor is not left writing into a row that is about
      // to go. With no row selected, the row index is -1 and nothing is removed.
      finishEditing();
      int row = _table.getSelectedRow();
      if (row >= 0)
        _options.removeRow(row);
    });
    JPanel buttons = new JPanel();
    buttons.add(add);
    buttons.add(remove);
    JPanel options = new JPanel(new BorderLayout());
    options.add(new JScrollPane(_table), BorderLayout.CENTER);
    options.add(buttons, BorderLayout.SOUTH);
    addRow("Options:", options);
  }

  public String getName()
  {
    // Overrides Component.getName, so anything that asks this component for its name gets the
    // field's text. Until the constructor assigns the field, it is null, and the component's own
    // name is used.
    return _name == null ? super.getName() : _name.getText();
  }

  public void setName(String name)
  {
    if (_name == null)
      super.setName(name); // while the fields are built
    else
      _name.setText(name);
  }

  public String getSizeNo()
  {
    return _size.getText();
  }

  public void setSizeNo(String size)
  {
    _size.setText(size);
  }

  public boolean allowMultipleSelections()
  {
    return _multiple.isSelected();
  }

  public void setAllowMultipleSelection(boolean multiple)
  {
    _multiple.setSelected(multiple);
  }

  /** Lists the options: values[i] with captions[i]. */
  public void setOptionList(Object[] values, Object[] captions)
  {
    // Clears the old rows first, so each call replaces the list. For example, values {a,b,c} with
    // captions {x} give the rows (a,x), (b,"") and (c,""); captions beyond the last value are
    // ignored.
    _options.setRowCount(0);
    for (int i = 0; i < values.length; i++)
      _options.addRow(new Object[] { values[i], i < captions.length ? captions[i] : "" });
  }

  /** Ends an edit in progress, so that its text counts. */
  public void finishEditing()
  {
    // Text in an open cell editor does not reach the model until the edit is stopped.
    if (_table.isEditing())
      _table.getCellEditor().stopCellEditing();
  }

  public String[] getOptionValues()
  {
    return column(0);
  }

  public String[] getOptionCaptions()
  {
    return column(1);
  }

  private String[] column(int column)
  {
    String[] texts = new String[_options.getRowCount()];
    for (int row = 0; row < texts.length; row++)
    {
      Object value = _options.getValueAt(row, column);
      // A null cell is read as "", so the returned arrays never hold null and are as long as the
      // number of rows.
      texts[row] = value == null ? "" : value.toString();
    }
    return texts;
  }
}
