// Stand-in for the vendor XML parser's DOM document fragment (oracle.xml.parser.v2.XMLDocumentFragment), over the Xerces DOM.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.DocumentFragmentImpl;

public class XMLDocumentFragment extends DocumentFragmentImpl implements XMLNode
{
  public XMLDocumentFragment(CoreDocumentImpl owner)
  {
    super(owner);
  }

  public String getText()
  {
    return getTextContent();
  }
}
