// Stand-in for the vendor WSDL parser's documentation element: its text as a fragment of the vendor DOM.
package oracle.wsdl.internal;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLDocumentFragment;

public class Documentation
{
  private final String text;

  Documentation(String text)
  {
    this.text = text;
  }

  static Documentation of(org.w3c.dom.Element element)
  {
    return element == null ? null : new Documentation(element.getTextContent());
  }

  public org.w3c.dom.DocumentFragment getContent()
  {
    XMLDocument doc = new XMLDocument();
    XMLDocumentFragment fragment = new XMLDocumentFragment(doc);
    fragment.appendChild(doc.createTextNode(text));
    return fragment;
  }
}
