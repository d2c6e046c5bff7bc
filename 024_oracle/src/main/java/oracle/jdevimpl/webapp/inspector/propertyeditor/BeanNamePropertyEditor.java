package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.util.Collection;
import java.util.Iterator;

import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.DefaultAttributeValueItem;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;

/**
 * Property Editor for ONode (value) selection based on a reference and attribute
 *
 */
public class BeanNamePropertyEditor
       extends DefinedAttributeReferencePropertyEditor
{
  /**
   * Static and built once, on first use. Namespaces reported after that are not reflected.
   */
  private static Object[] m_DefinedNodeMetadataKeys = null;

  /**
   * Return the defined node metadata keys to use when looking for
   * defined nodes.  JSP Syntax one per namespace found.
   * @return the keys associated with the nodes to use when selecting
   *  defined nodes
   */
  protected Object[] getDefinedNodeMetadataKeys() {
    // One useBean element key per JSP core namespace; two namespaces give a two-element array. An
    // empty collection gives an empty array.
    if (m_DefinedNodeMetadataKeys == null) {
      Collection jspCoreNamespaces = NamespaceManager.getInstance().getJspCoreSyntax();
      m_DefinedNodeMetadataKeys = new Object[jspCoreNamespaces.size()];
      int i = 0;
      Iterator iterator = jspCoreNamespaces.iterator();
      while (iterator.hasNext()) {
        m_DefinedNodeMetadataKeys[i++] = MetadataUtils.getElementXmlKey(iterator.next().toString(), "useBean");
      }
    }
    return m_DefinedNodeMetadataKeys;
  }

  /**
   * Return the name of the attribute to use when looking for the defined nodes.
   * @return the attribute that contains the unique value that is referenced.
   */
  protected String getDefinedNodeAttributeName() {
    // useBean elements are matched against the value by their id attribute.
    return "id";
  }

  /**
   * Return the attribute value item that should be used.  This
   * can be overriden to indicate a type.
   * @param attributeValue
   * @return a DefaultAttributeValueItem with the passed in value
   */
  protected AttributeValueItem getAttributeValueItem(String attributeValue) {
    // No type is attached to the item.
    return new DefaultAttributeValueItem(attributeValue, null);
  }
}
