// Stand-in for the JSR-198 extension API's XML document implementation (javax.ide.model.spi.XMLDocumentImpl): the host's side of an XML document.
package javax.ide.model.spi;

import java.io.IOException;

import javax.ide.model.Project;
import javax.ide.model.xml.XMLModel;

public interface XMLDocumentImpl extends ElementImpl
{
  /** The document's XML model in project. */
  XMLModel getXMLModel(Project project) throws IOException;
}
