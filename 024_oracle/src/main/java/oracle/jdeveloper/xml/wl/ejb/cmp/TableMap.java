package oracle.jdeveloper.xml.wl.ejb.cmp;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface TableMap
{
  public String getTableName();
  public void setTableName(String value);
  public ElementList getFieldMaps();
  public FieldMap createFieldMap();
}
