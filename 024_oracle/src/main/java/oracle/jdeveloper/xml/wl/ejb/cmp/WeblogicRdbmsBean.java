package oracle.jdeveloper.xml.wl.ejb.cmp;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface WeblogicRdbmsBean
{
  public String getEjbName();
  public void setEjbName(String value);
  public String getDataSourceName();
  public void setDataSourceName(String value);
  public ElementList getTableMaps();
  public TableMap createTableMap();
}
