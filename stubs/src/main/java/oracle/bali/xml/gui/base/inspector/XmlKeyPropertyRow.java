// Stand-in for the XML inspector framework's property row: the ids of the columns an XML property row answers, in column order.
package oracle.bali.xml.gui.base.inspector;

public class XmlKeyPropertyRow
{
  private static final Object[] COLUMNS = {
    "id", "displayName", "value", "editorFactory", "displayValue", "isSet", "group", "expert",
    "hidden", "readable", "writable", "description", "drillable", "model", "name",
    "supportsDatabinding", "isDatabound", "node", "helpTopic", "required", "valueClass", "common",
    "displayOrder", "preferred", "favorite", "xmlKey", "isDeprecated", "messages", "toolTip"
  };

  /** A copy of the column ids; the XML inspector's models index their columns by this order. */
  public static Object[] getColumnMapping()
  {
    return COLUMNS.clone();
  }
}
