// Stand-in for the vendor WSDL parser's types section: the wsdl:types element of the document (vendor DOM).
package oracle.wsdl.internal;

import org.w3c.dom.Element;

public class Types
{
  private final Element element;

  Types(Element element)
  {
    this.element = element;
  }

  public Element getTypesElement()
  {
    return element;
  }
}
