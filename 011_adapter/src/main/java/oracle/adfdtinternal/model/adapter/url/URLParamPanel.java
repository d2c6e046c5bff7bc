package oracle.adfdtinternal.model.adapter.url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The wizard's parameter page: a table with a row per parameter of the query, where the user
 * gives each a value.
 */
class URLParamPanel extends JPanel
{
  final DefaultTableModel table = new DefaultTableModel(new Object[] { "Parameter", "Value" }, 0);
  private List _paramList = new ArrayList();
  private Map _paramsMap = new HashMap();

  URLParamPanel()
  {
    add(new JTable(table));
  }

  void setParamList(List paramList)
  {
    _paramList = paramList;
  }

  /**
   * Fills the table with a row per parameter, keeping the values of parameters already there.
   */
  void addTableRows()
  {
    Map old = new HashMap();
    for (int i = 0; i < table.getRowCount(); i++)
      old.put(table.getValueAt(i, 0), table.getValueAt(i, 1));
    table.setRowCount(0);
    for (int i = 0; i < _paramList.size(); i++)
      table.addRow(new Object[] { _paramList.get(i), old.get(_paramList.get(i)) });
  }

  ArrayList getParameters()
  {
    ArrayList names = new ArrayList();
    for (int i = 0; i < table.getRowCount(); i++)
      names.add(table.getValueAt(i, 0));
    return names;
  }

  ArrayList getParamsValues()
  {
    ArrayList values = new ArrayList();
    for (int i = 0; i < table.getRowCount(); i++)
      values.add(table.getValueAt(i, 1));
    return values;
  }

  Map getParamsMap()
  {
    return _paramsMap;
  }

  void setParamsMap(Map paramsMap)
  {
    _paramsMap = paramsMap;
  }
}
