/*
 * Builds and runs the Add Task / Edit Task dialog as a grid of fields: text, priority, due date
 * with a clear button, and a done check box. runDialog fills the priority combo and loads the
 * fields from the given item. It then shows a one-page dialog whose veto listener refuses to close
 * while the text is blank, except when several tasks are being edited. After the user confirms,
 * the field values go into the item itself or into a new JDevToDoItem, which is returned.
 */
package oracle.jdevimpl.todo;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.dateEditor.DateEditor;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.todo.ToDoItem;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.resource.ToDoArb;

/**
 * The Add Task / Edit Task dialog: the task's text, whether it is done, its priority and its due
 * date. Editing several tasks at once leaves the text alone.
 */
final class ToDoPanel extends JPanel
{
  ToDoPanel()
  {
    super(new GridBagLayout());
    JLabel textLabel = new JLabel();
    ResourceUtils.resLabel(textLabel, _text, ToDoArb.getString(ToDoArb.TODO_PANEL_TODO_FLD_LABEL));
    JLabel priorityLabel = new JLabel();
    ResourceUtils.resLabel(priorityLabel, _priority, ToDoArb.getString(ToDoArb.TAG_PANEL_PRIORITY_FLD_LABEL));
    JLabel dateLabel = new JLabel();
    ResourceUtils.resLabel(dateLabel, _date, ToDoArb.getString(ToDoArb.TODO_PANEL_DUE_DATE_LABEL));
    ResourceUtils.resButton(_done, ToDoArb.getString(ToDoArb.TODO_PANEL_DONE_FLD_LABEL));
    JButton clearDate = new JButton();
    ResourceUtils.resButton(clearDate, ToDoArb.getString(ToDoArb.TODO_PANEL_CLEAR_DATE_BUTTON));
    // Clearing leaves the editor with a null date, and runDialog then stores that null on the
    // task.
    clearDate.addActionListener(e -> _date.setDate(null));
    _date.setDateFormat(ToDoAddin.getSimpleDateFormat());

    // Row 0 holds the text across columns 1 and 2, row 1 the priority, row 2 the date editor with
    // its clear button in column 2, and row 3 the check box. weightx 1 lets the text field and the
    // date editor stretch.
    GridBagConstraints c = new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                                                  GridBagConstraints.HORIZONTAL,
                                                  new Insets(2, 2, 2, 2), 0, 0);
    add(textLabel, c);
    c.gridx = 1; c.gridwidth = 2; c.weightx = 1;
    add(_text, c);
    c.gridx = 0; c.gridy = 1; c.gridwidth = 1; c.weightx = 0;
    add(priorityLabel, c);
    c.gridx = 1; c.gridwidth = 2;
    add(_priority, c);
    c.gridx = 0; c.gridy = 2; c.gridwidth = 1;
    add(dateLabel, c);
    c.gridx = 1; c.weightx = 1;
    add(_date, c);
    c.gridx = 2; c.weightx = 0;
    add(clearDate, c);
    c.gridx = 1; c.gridy = 3; c.gridwidth = 2;
    add(_done, c);
  }

  /**
   * Shows the dialog for item (null: a new task when add, or several tasks when editing) and
   * returns the task as the user left it: a new task, item itself changed, or (for several) a
   * task holding the shared values; null when the user cancelled.
   */
  ToDoItem runDialog(ToDoItem item, boolean add)
  {
    ToDoPriority[] priorities = ToDoAddin.getPriorities();
    for (int i = 0; i < priorities.length; i++)
    {
      _priority.addItem(priorities[i]);
    }
    // add with null creates one new task; edit with an item changes that one item; edit with null
    // stands for several tasks.
    boolean several = !add && item == null;
    if (item != null)
    {
      _text.setText(item.getText());
      _done.setSelected(item.isDone());
      _date.setDate(item.getDate());
      _priority.setSelectedItem(ToDoAddin.getPriorityObjForId(item.getPriorityId()));
    }
    // For several tasks the text cannot be edited, and the caller copies only done, priority and
    // date onto each task.
    _text.setEnabled(!several);
    String title = ToDoArb.getString(add ? 41 : several ? 43 : 42);
    JEWTDialog dlg = OnePageWizardDialogFactory.createJEWTDialog(this, null, title);
    dlg.setDefaultButton(1);
    dlg.addVetoableChangeListener(evt -> vetoEmptyText(evt, several));
    if (!WizardLauncher.runDialog(dlg))
    {
      return null;
    }
    ToDoPriority priority = (ToDoPriority) _priority.getSelectedItem();
    // With no priority selected, the id falls back to 0.
    int priorityId = priority == null ? 0 : priority.getId();
    JDevToDoItem result;
    // A JDevToDoItem is changed in place, including its text. Anything else gets a new task, whose
    // text is null when several tasks are edited.
    if (item instanceof JDevToDoItem)
    {
      result = (JDevToDoItem) item;
      result.setText(_text.getText());
    }
    else
    {
      result = new JDevToDoItem(several ? null : _text.getText(), priorityId);
    }
    result.setPriorityId(priorityId);
    result.setDone(_done.isSelected());
    result.setDate(_date.getDate());
    return result;
  }

  private void vetoEmptyText(PropertyChangeEvent evt, boolean several) throws PropertyVetoException
  {
    // Only the closing event is checked. If the trimmed text is empty, the message is shown and
    // the veto keeps the dialog open.
    if (JEWTDialog.isDialogClosingEvent(evt) && !several && !ModelUtil.hasLength(_text.getText().trim()))
    {
      JOptionPane.showMessageDialog(this, ToDoArb.getString(ToDoArb.DESCRIPTION_NULL_ERROR), ToDoArb.getString(ToDoArb.ERROR_TITLE),
                                    JOptionPane.ERROR_MESSAGE);
      throw new PropertyVetoException(ToDoArb.getString(ToDoArb.DESCRIPTION_NULL_ERROR), evt);
    }
  }

  private final JTextField _text = new JTextField(30);
  private final JCheckBox _done = new JCheckBox();
  private final JComboBox _priority = new JComboBox();
  private final DateEditor _date = new DateEditor();
}
