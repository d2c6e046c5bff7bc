/*
 * Shows a data source's properties as an editable two-column name and value table and writes them
 * back. onEntry copies each property into _rows as a two-string array. The inner table model reads
 * and edits that list directly and always shows one extra blank row; setting a cell in that row
 * appends a new array. onExit stops any cell edit in progress, clears the data source's property
 * list and rebuilds it from the rows whose name is not blank.
 */
package oracle.jdevimpl.xml.oc4j.ds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import oracle.ide.panels.TraversableContext;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.oc4j.ds.DataSource;
import oracle.jdeveloper.xml.oc4j.ds.Property;
import oracle.jdevimpl.xml.TwoColumnPanel;

/**
 * The properties page of a data source: a table of its property names and values. A name typed
 * in the empty last row adds a property; clearing a name drops it.
 */
public class PropertiesPanel extends TwoColumnPanel
{
  /**
   * Each entry is a String[2] of name then value; either slot may be null for a row started from
   * the blank row.
   */
  private final List _rows = new ArrayList();
  private final PropertiesModel _model = new PropertiesModel();
  private final JTable _table = new JTable(_model);

  public PropertiesPanel()
  {
    JLabel label = new JLabel(DsArb.getString(DsArb.PROPERTIES_PANEL_TABLE_LABEL));
    label.setLabelFor(_table);
    addFullRow(label, 0);
    addFullRow(new JScrollPane(_table), 1);
    setHelpID("f1_eos_ds_props_html");
  }

  public void onEntry(TraversableContext tc)
  {
    // Cleared first so that entering the page again does not append the same properties a second
    // time.
    _rows.clear();
    DataSource source = (DataSource) DataSourcesEditor.getDataSource(tc);
    for (Iterator it = source.getProperties().iterator(); it.hasNext(); )
    {
      Property p = (Property) it.next();
      _rows.add(new String[] { p.getName(), p.getValue() });
    }
    _model.fireTableDataChanged();
  }

  public void onExit(TraversableContext tc)
  {
    // Without stopping the editor, text still being typed in a cell would not have reached _rows
    // and would be lost.
    if (_table.isEditing())
      _table.getCellEditor().stopCellEditing();
    DataSource source = (DataSource) DataSourcesEditor.getDataSource(tc);
    ElementList properties = source.getProperties();
    // The list is rebuilt from scratch: rows {"a","1"}, {"  ","2"}, {"b",null} give two
    // properties, a=1 and b with a null value, and the blank-named row is dropped.
    properties.clear();
    for (Iterator it = _rows.iterator(); it.hasNext(); )
    {
      String[] row = (String[]) it.next();
      if (row[0] != null && row[0].trim().length() > 0)
      {
        Property p = source.createProperty();
        p.setName(row[0].trim());
        p.setValue(row[1]);
        properties.add(p);
      }
    }
  }

  /** The rows of the table, and an empty row after them for a new property. */
  private final class PropertiesModel extends AbstractTableModel
  {
    public int getRowCount()
    {
      // One more than the stored rows: the last row is the blank one a user types into to add a
      // property.
      return _rows.size() + 1;
    }

    public int getColumnCount()
    {
      return 2;
    }

    public String getColumnName(int column)
    {
      return DsArb.getString(column == 0 ? DsArb.PROPERTIES_PANEL_NAME_COLUMN
                                         : DsArb.PROPERTIES_PANEL_VALUE_COLUMN);
    }

    public Object getValueAt(int row, int column)
    {
      return row < _rows.size() ? ((String[]) _rows.get(row))[column] : null;
    }

    public boolean isCellEditable(int row, int column)
    {
      return true;
    }

    public void setValueAt(Object value, int row, int column)
    {
      // Editing the blank last row first appends an empty pair, so that row becomes stored and the
      // refresh shows a new blank row after it.
      if (row == _rows.size())
        _rows.add(new String[2]);
      ((String[]) _rows.get(row))[column] = (String) value;
      fireTableDataChanged();
    }
  }
}
