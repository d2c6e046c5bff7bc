/*
 * Supplies completions for an attribute that refers to a data source variable. It points the
 * inherited reference lookup at the var attribute of setDataSource elements in the JSTL sql
 * namespace, and turns each name found there into an item.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.DefaultAttributeValueItem;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;

/**
 * JSTL var attribute value property editor belonging to the sql:setDataSource
 * element
 */
public class JstlSqlDataSourceNamePropertyEditor
  extends DefinedAttributeReferencePropertyEditor
{
  private static Object[] m_DefinedNodeMetadataKeys;

  public JstlSqlDataSourceNamePropertyEditor()
  {
    super();
  }

  /**
   * @see DefinedAttributeReferencePropertyEditor#getDefinedNodeMetadataKeys()
   */
  protected Object[] getDefinedNodeMetadataKeys()
  {
    if (m_DefinedNodeMetadataKeys == null)
    {
      // The array is built on the first call and is then shared through the static field by every
      // instance of this editor.
      m_DefinedNodeMetadataKeys =
        new Object[] { MetadataUtils.getElementXmlKey("http://java.sun.com/jstl/sql",
                                                          "setDataSource") };
    }
    return m_DefinedNodeMetadataKeys;
  }

  /**
   * @see DefinedAttributeReferencePropertyEditor#getDefinedNodeAttributeName()
   */
  protected String getDefinedNodeAttributeName()
  {
    return "var";
  }

  /**
   * @see DefinedAttributeReferencePropertyEditor#getAttributeValueItem(java.lang.String)
   */
  protected AttributeValueItem getAttributeValueItem(String attributevalue)
  {
    // The item is built from the bare name together with its EL form; for example, ds pairs with
    // ${ds}.
    return new DefaultAttributeValueItem(attributevalue, null,
                                "${" + attributevalue + "}");
  }

}
