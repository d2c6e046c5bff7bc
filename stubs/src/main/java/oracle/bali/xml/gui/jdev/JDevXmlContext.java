// Stand-in for the IDE's XML editing context: the document being edited and the IDE context it was opened in.
package oracle.bali.xml.gui.jdev;

import org.w3c.dom.Document;

public class JDevXmlContext
{
  private final Document document;

  public JDevXmlContext(Document document)
  {
    this.document = document;
  }

  public Document getDocument()
  {
    return document;
  }
}
