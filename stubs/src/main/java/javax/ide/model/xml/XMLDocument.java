// Stand-in for the JSR-198 extension API's XML document (javax.ide.model.xml.XMLDocument).
package javax.ide.model.xml;

import javax.ide.model.Document;

public class XMLDocument extends Document
{
  /** The document's XML model in project, from the host's implementation of the document. */
  public XMLModel getXMLModel(javax.ide.model.Project project) throws java.io.IOException
  {
    return ((javax.ide.model.spi.XMLDocumentImpl) getElementImpl()).getXMLModel(project);
  }
}
