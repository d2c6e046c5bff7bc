package oracle.jdevimpl.xml;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.xml.bind.ElementList;
import oracle.javatools.xml.bind.ElementListEvent;
import oracle.javatools.xml.bind.ElementListListener;

/**
 * The items of a list as the rows of a table whose cells are edited in place (the subclass says
 * what each column shows and how an edit goes into the item); New... asks for a new item in the
 * create page's dialog, Delete removes the selected rows.
 */
public abstract class TablePanel extends ElementListPanel
{
  private final RowsModel _model = new RowsModel();
  private final JTable _table = new JTable(_model);
  private final JButton _addButton = newButton(XmlArb.MODAL_EDITOR_NEW_BUTTON);
  private final JButton _removeButton = newButton(XmlArb.MODAL_EDITOR_DELETE_BUTTON);

  protected TablePanel(String label, String helpID, int topPadding)
  {
    super(topPadding);
    setHelpID(helpID);
    initTable(_table);
    _table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent e)
      {
        if (!e.getValueIsAdjusting())
          enableRemoveButton(_table.getSelectedRowCount() > 0);
      }
    });
    _addButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        create(getTraversableContext());
      }
    });
    _removeButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (_table.isEditing())
          _table.getCellEditor().cancelCellEditing();
        delete(getTraversableContext());
      }
    });
    if (label != null && label.length() > 0)
      addFullRow(label(label, _table), 0);
    JPanel buttons = new JPanel(new GridLayout(1, 2, 4, 4));
    buttons.add(_addButton);
    buttons.add(_removeButton);
    JPanel panel = new JPanel(new BorderLayout(2, 2));
    panel.add(new JScrollPane(_table), BorderLayout.CENTER);
    panel.add(buttons, BorderLayout.SOUTH);
    addFullRow(panel, 1);
    enableRemoveButton(false);
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    onEntryImpl(tc);
    _model.fireTableStructureChanged();
  }

  /** Finds the list the page edits (setElementList). */
  protected abstract void onEntryImpl(TraversableContext tc);

  protected abstract int getTableColumnCount();

  protected abstract String getTableColumnName(int column);

  /** What the cell of the item data (row row) shows in column. */
  protected abstract Object getTableValueAt(Object data, int row, int column);

  /** Puts the edited value of the cell into the item data. */
  protected abstract void setTableValueAt(Object data, Object value, int row, int column);

  /** Sets the table up (header, grid ...) before it is shown. */
  protected void initTable(JTable table)
  {
  }

  protected void enableRemoveButton(boolean enabled)
  {
    _removeButton.setEnabled(enabled);
  }

  protected void setElementList(ElementList elementList)
  {
    super.setElementList(elementList);
    _model.fireTableDataChanged();
  }

  protected ElementListListener newElementListListener()
  {
    return new ElementListListener()
    {
      public void elementsAdded(ElementListEvent e)
      {
        _model.fireTableDataChanged();
      }

      public void elementsRemoved(ElementListEvent e)
      {
        _model.fireTableDataChanged();
      }

      public void elementsChanged(ElementListEvent e)
      {
        _model.fireTableDataChanged();
      }
    };
  }

  protected int[] getSelectedIndexes()
  {
    return _table.getSelectedRows();
  }

  protected void setSelectedIndexes(int[] newSelection)
  {
    _model.fireTableDataChanged();
    _table.clearSelection();
    int rows = _model.getRowCount();
    for (int i = 0; newSelection != null && i < newSelection.length; i++)
    {
      int row = Math.min(newSelection[i], rows - 1);
      if (row >= 0)
        _table.addRowSelectionInterval(row, row);
    }
  }

  /** The rows of the table: the items of the element list. */
  private final class RowsModel extends AbstractTableModel
  {
    public int getRowCount()
    {
      return getElementList() == null ? 0 : getElementList().size();
    }

    public int getColumnCount()
    {
      return getTableColumnCount();
    }

    public String getColumnName(int column)
    {
      return getTableColumnName(column);
    }

    public Object getValueAt(int row, int column)
    {
      return getTableValueAt(getElementList().get(row), row, column);
    }

    public boolean isCellEditable(int row, int column)
    {
      return true;
    }

    public void setValueAt(Object value, int row, int column)
    {
      setTableValueAt(getElementList().get(row), value, row, column);
    }
  }

  private static JButton newButton(int key)
  {
    JButton button = new JButton();
    ResourceUtils.resButton(button, XmlArb.getString(key));
    return button;
  }
}
