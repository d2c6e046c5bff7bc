package oracle.jdevimpl.webapp.css.inspector;

import oracle.bali.inspector.PropertyModel;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleDeclaration;

/**
 * The properties of several rule sets selected together: a cell shows the value all of them
 * share (null where they differ), and a value set is set in each of them.
 */
public class CSSRuleSetMultiObjectModel
  extends PropertyModel
{
  private final StyleRulePropertyModel[] m_Models;

  public CSSRuleSetMultiObjectModel(Object[] ruleSets)
  {
    m_Models = new StyleRulePropertyModel[ruleSets.length];
    for (int i = 0; i < ruleSets.length; i++)
      m_Models[i] = new StyleRulePropertyModel((OCSSStyleDeclaration)ruleSets[i]);
  }

  public Object[] getColumnMapping()
  {
    return StyleRulePropertyModel._COLUMNS;
  }

  public int getColumnCount()
  {
    return getColumnMapping().length;
  }

  public int getRowCount()
  {
    return m_Models.length == 0 ? 0 : m_Models[0].getRowCount();
  }

  public Object getValueAt(int rowIndex, int columnIndex)
  {
    Object value = m_Models[0].getValueAt(rowIndex, columnIndex);
    for (int i = 1; i < m_Models.length; i++)
    {
      Object other = m_Models[i].getValueAt(rowIndex, columnIndex);
      if (value == null ? other != null : !value.equals(other))
        return null;
    }
    return value;
  }

  public void setValueAt(Object value, int rowIndex, int columnIndex)
  {
    for (int i = 0; i < m_Models.length; i++)
      m_Models[i].setValueAt(value, rowIndex, columnIndex);
    fireTableCellUpdated(rowIndex, columnIndex);
  }

  public void dispose()
  {
    for (int i = 0; i < m_Models.length; i++)
      m_Models[i].dispose();
  }
}
