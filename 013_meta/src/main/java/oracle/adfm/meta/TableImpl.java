/*
 * Represents the table element in the uimodel namespace; all behaviour comes from TableTypeImpl,
 * and the constructors only supply the default element name.
 */
package oracle.adfm.meta;

/**
 * class definition for table
 */
public class TableImpl extends oracle.adfm.meta.TableTypeImpl implements oracle.adfm.meta.Table
{
  public TableImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super("table", "http://xmlns.oracle.com/adfm/uimodel", ownerDoc);
  }

  public TableImpl(String name, String namespace, oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public TableImpl(oracle.xml.parser.v2.XMLElement element)
  {
    super(element);
  }

}
