// Stand-in for the property inspector widget: a table over a property model, with its tool bar of standard items.
package oracle.bali.inspector;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.table.DefaultTableModel;

public class PropertyInspector
  extends JPanel
{
  private final JTable _table = new JTable()
  {
    /** A property model's value cell is edited where the row's writable column says so. */
    public boolean isCellEditable(int row, int column)
    {
      if (getModel() instanceof PropertyModel)
      {
        PropertyModel model = (PropertyModel) getModel();
        int writable = model.getColumnIndex("writable");
        if (writable >= 0 && convertColumnIndexToModel(column) == model.getColumnIndex("value"))
          return Boolean.TRUE.equals(model.getValueAt(row, writable));
      }
      return super.isCellEditable(row, column);
    }

    /** A property model's value cell is edited by the in-place editor of the row's editor factory, where it has one. */
    public javax.swing.table.TableCellEditor getCellEditor(int row, int column)
    {
      if (getModel() instanceof PropertyModel)
      {
        PropertyModel model = (PropertyModel) getModel();
        int factory = model.getColumnIndex("editorFactory");
        Object adapter = factory < 0 || convertColumnIndexToModel(column) != model.getColumnIndex("value") ? null :
          model.getValueAt(convertRowIndexToModel(row), factory);
        if (adapter instanceof PropertyEditorAdapter)
          return ((PropertyEditorAdapter) adapter).getInPlaceEditor(getLocale());
      }
      return super.getCellEditor(row, column);
    }
  };
  private final JToolBar _toolBar = new JToolBar();
  private final Map<String, AbstractButton> _standardItems = new HashMap<String, AbstractButton>();

  public PropertyInspector()
  {
    super(new BorderLayout());
    _toolBar.setFloatable(false);
    _table.setTableHeader(null); // the rows name the properties: no column headers
    add(_toolBar, BorderLayout.NORTH);
    add(new JScrollPane(_table), BorderLayout.CENTER);
  }

  public JTable getPropertyTable()
  {
    return _table;
  }

  /** The model the table shows; null shows none. */
  public void setUnderlyingPropertyModel(PropertyModel model)
  {
    if (_table.isEditing())
      _table.getCellEditor().cancelCellEditing();
    _table.setModel(model != null ? model : new DefaultTableModel());
  }

  /** The tool bar's standard item of that name (made and put on the tool bar when first asked for). */
  public AbstractButton getStandardToolBarItem(String name)
  {
    AbstractButton item = _standardItems.get(name);
    if (item == null)
    {
      item = new JToggleButton(name);
      item.setName(name);
      _standardItems.put(name, item);
      _toolBar.add(item);
    }
    return item;
  }

  public JToolBar getActionToolBar()
  {
    return _toolBar;
  }
}
