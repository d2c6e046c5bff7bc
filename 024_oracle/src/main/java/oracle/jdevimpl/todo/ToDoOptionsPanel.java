package oracle.jdevimpl.todo;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.resource.ToDoArb;

/**
 * The Tasks page of the preferences: the source tags with the priority each gives its tasks, the
 * priorities, and the date format of due dates. Changes go into the ToDoOptions of the dialog.
 */
final class ToDoOptionsPanel extends DefaultTraversablePanel
{
  ToDoOptionsPanel()
  {
    setLayout(new BorderLayout());
    JPanel tables = new JPanel(new GridLayout(0, 1));

    JPanel tagPanel = new JPanel(new BorderLayout());
    JLabel tagLabel = new JLabel();
    ResourceUtils.resLabel(tagLabel, _tagTable, ToDoArb.getString(ToDoArb.OPTIONS_PANEL_TAG_TABLE_LABEL));
    tagPanel.add(tagLabel, BorderLayout.NORTH);
    tagPanel.add(new JScrollPane(_tagTable), BorderLayout.CENTER);
    _tagTable.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(new JComboBox(ToDoAddin.getPriorities())));
    JPanel tagButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton addTag = new JButton();
    ResourceUtils.resButton(addTag, ToDoArb.getString(ToDoArb.ADD_TAG_BUTTON));
    addTag.addActionListener(e -> {
      ToDoPriority[] priorities = ToDoAddin.getPriorities();
      // A new row starts with an empty tag and the first priority's id, or 0 when no priorities
      // exist. onExit rejects the page until that tag is filled in.
      _tags.add(new ToDoTag("", priorities.length > 0 ? priorities[0].getId() : 0));
      _tagModel.fireTableDataChanged();
    });
    JButton removeTag = new JButton();
    ResourceUtils.resButton(removeTag, ToDoArb.getString(ToDoArb.REMOVE_TAG_BUTTON));
    removeTag.addActionListener(e -> {
      // The table has no sorter set, so the selected view row is also the index in _tags.
      int row = _tagTable.getSelectedRow();
      if (row >= 0)
      {
        _tags.remove(row);
        _tagModel.fireTableDataChanged();
      }
    });
    tagButtons.add(addTag);
    tagButtons.add(removeTag);
    tagPanel.add(tagButtons, BorderLayout.SOUTH);
    tables.add(tagPanel);

    JPanel priorityPanel = new JPanel(new BorderLayout());
    JLabel priorityLabel = new JLabel();
    ResourceUtils.resLabel(priorityLabel, _priorityTable, ToDoArb.getString(ToDoArb.PRIORITIES_TABLE_LABEL));
    priorityPanel.add(priorityLabel, BorderLayout.NORTH);
    priorityPanel.add(new JScrollPane(_priorityTable), BorderLayout.CENTER);
    tables.add(priorityPanel);
    add(tables, BorderLayout.CENTER);

    JPanel datePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JLabel dateLabel = new JLabel();
    ResourceUtils.resLabel(dateLabel, _dateFormat, ToDoArb.getString(ToDoArb.DATE_FORMAT_LABEL));
    // The resource strings with ids 64 through 71 become the ready choices. Because the combo is
    // editable, any typed pattern is also accepted, and onExit checks it.
    for (int i = 64; i <= 71; i++)
    {
      _dateFormat.addItem(ToDoArb.getString(i));
    }
    _dateFormat.setEditable(true);
    datePanel.add(dateLabel);
    datePanel.add(_dateFormat);
    add(datePanel, BorderLayout.SOUTH);
  }

  public void onEntry(TraversableContext tc)
  {
    _options = (ToDoOptions) tc.find(ToDoOptions.KEY_SETTINGS);
    // The tables read these lists from their models. Until this runs they are null and both models
    // report zero rows.
    _tags = _options.getTagList();
    _priorities = _options.getPriorityList();
    _dateFormat.setSelectedItem(_options.getDateFormatString());
    _tagModel.fireTableDataChanged();
    _priorityModel.fireTableDataChanged();
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    // Commits a tag still being typed, so it is validated and kept rather than lost.
    if (_tagTable.isEditing())
    {
      _tagTable.getCellEditor().stopCellEditing();
    }
    for (int i = 0; i < _tags.size(); i++)
    {
      String tag = ((ToDoTag) _tags.get(i)).getTag();
      if (tag == null || tag.trim().length() == 0)
      {
        throw new TraversalException(ToDoArb.getString(ToDoArb.TAG_PANEL_TODO_TAG_NULL));
      }
      for (int j = 0; j < i; j++)
      {
        if (tag.equals(((ToDoTag) _tags.get(j)).getTag()))
        {
          throw new TraversalException(ToDoArb.getString(ToDoArb.TAG_PANEL_TODO_TAG_NOT_UNIQUE));
        }
      }
    }
    String format = (String) _dateFormat.getSelectedItem();
    try
    {
      // The pattern is checked by building a SimpleDateFormat. An illegal pattern letter makes it
      // throw IllegalArgumentException, which becomes a TraversalException that keeps the user on
      // the page; "dd/MM/yyyy" passes.
      new java.text.SimpleDateFormat(format);
    }
    catch (IllegalArgumentException e)
    {
      throw new TraversalException(ToDoArb.getString(ToDoArb.INVALID_DATE_FORMAT));
    }
    _options.setDateFormatString(format);
    // Puts the options back under the same key, where the dialog looks for them.
    tc.put(ToDoOptions.KEY_SETTINGS, _options);
  }

  /** Source tag and priority of each tag. */
  private final class TagTableModel extends AbstractTableModel
  {
    public int getRowCount()
    {
      return _tags == null ? 0 : _tags.size();
    }

    public int getColumnCount()
    {
      return 2;
    }

    public String getColumnName(int column)
    {
      return ToDoArb.getString(column == 0 ? 3 : 4);
    }

    public boolean isCellEditable(int row, int column)
    {
      return true;
    }

    public Object getValueAt(int row, int column)
    {
      ToDoTag tag = (ToDoTag) _tags.get(row);
      // Column 1 holds the priority object for the tag's id, so the combo editor can show it as
      // selected.
      return column == 0 ? (Object) tag.getTag() : ToDoAddin.getPriorityObjForId(tag.getPriorityId());
    }

    public void setValueAt(Object value, int row, int column)
    {
      ToDoTag tag = (ToDoTag) _tags.get(row);
      if (column == 0)
      {
        // The default editor of column 0 delivers a String, and it is trimmed before being stored.
        tag.setTag(((String) value).trim());
      }
      else if (value instanceof ToDoPriority)
      {
        tag.setPriorityId(((ToDoPriority) value).getId());
      }
      fireTableRowsUpdated(row, row);
    }
  }

  /** Description and ranking of each priority. */
  private final class PriorityTableModel extends AbstractTableModel
  {
    public int getRowCount()
    {
      return _priorities == null ? 0 : _priorities.size();
    }

    public int getColumnCount()
    {
      return 2;
    }

    public String getColumnName(int column)
    {
      return ToDoArb.getString(column == 0 ? 6 : 7);
    }

    public Object getValueAt(int row, int column)
    {
      ToDoPriority priority = (ToDoPriority) _priorities.get(row);
      // No isCellEditable override is given here, so the priority table stays read-only.
      return column == 0 ? (Object) priority.getDescription() : Integer.valueOf(priority.getRanking());
    }
  }

  private ToDoOptions _options;
  private List _tags;
  private List _priorities;
  private final TagTableModel _tagModel = new TagTableModel();
  private final PriorityTableModel _priorityModel = new PriorityTableModel();
  private final JTable _tagTable = new JTable(_tagModel);
  private final JTable _priorityTable = new JTable(_priorityModel);
  private final JComboBox _dateFormat = new JComboBox();
}
