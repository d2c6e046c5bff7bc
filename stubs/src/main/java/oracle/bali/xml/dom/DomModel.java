// Stand-in for the IDE's XML document model: the DOM side of an XML model (declaration, attribute setting).
package oracle.bali.xml.dom;

import org.w3c.dom.Element;

public class DomModel
{
  private XmlDeclarationInfo declarationInfo;

  public void setXmlDeclarationInfo(XmlDeclarationInfo info)
  {
    declarationInfo = info;
  }

  public XmlDeclarationInfo getXmlDeclarationInfo()
  {
    return declarationInfo;
  }

  /** Sets an attribute that the grammar does not declare. */
  public void setUnspecifiedAttribute(Element element, String namespace, String name, String value)
  {
    element.setAttributeNS(namespace, name, value);
  }
}
