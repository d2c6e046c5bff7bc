package oracle.jdevimpl.todo;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

/** Edits the priority of a task in the task table with a choice of the defined priorities. */
final class PriorityCellEditor extends DefaultCellEditor
{
  PriorityCellEditor()
  {
    super(new JComboBox());
    ((JComboBox) getComponent()).setEditable(false);
  }

  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
                                               int row, int column)
  {
    JComboBox box = (JComboBox) super.getTableCellEditorComponent(table, value, isSelected, row, column);
    box.removeAllItems();
    ToDoPriority[] priorities = ToDoAddin.getPriorities();
    for (int i = 0; i < priorities.length; i++)
    {
      box.addItem(priorities[i]);
    }
    box.setSelectedItem(value);
    return box;
  }
}
