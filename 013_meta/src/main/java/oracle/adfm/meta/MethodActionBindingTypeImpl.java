/*
 * Wraps an action-binding element in the uimodel namespace, MethodActionBindingType by default,
 * and adds no accessors of its own; its schema array names NamedData.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MethodActionBindingTypeImpl
  extends ActionBindingTypeImpl
  implements MethodActionBindingType
{
  public MethodActionBindingTypeImpl(XMLDocument doc)
  {
    super("MethodActionBindingType", "http://xmlns.oracle.com/adfm/uimodel", doc);
  }
  
  public MethodActionBindingTypeImpl(String name, String ns, XMLDocument doc)
  {
    super(name, ns, doc);
  }
  
  public MethodActionBindingTypeImpl(XMLElement element)
  {
    super(element);
  }
  
  /**
   * The loop matches no child name. It only skips nodes without a local name and normalises
   * namespaces, so all child handling is left to ActionBindingTypeImpl.populateNodeArray.
   */
  public void populateNodeArray(XMLNode node)
  {
    XMLNode child = (XMLNode)node.getFirstChild();
    
    int cnt = 0;
    while (child != null)
    {
      String tagName = child.getLocalName();
      String namespace = child.getNamespaceURI();
      if (tagName == null)
      {
        child = (XMLNode)child.getNextSibling();
        cnt++;
      }
      else
      {
        if (namespace == null) {
          namespace = "";
        }
        child = (XMLNode)child.getNextSibling();
        cnt++;
      }
    }
    super.populateNodeArray(node);
  }
  
  /**
   * A one-entry schema array, shared by all instances.
   */
  static final Object[] _MethodActionBindingType = { "NamedData" };
  
  protected Object[] getSchemaObject()
  {
    return _MethodActionBindingType;
  }
}
