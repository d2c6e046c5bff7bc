// Stand-in for the JSR-198 extension API's recognizer of XML documents by root element (javax.ide.model.spi.XMLRootElementRecognizer).
package javax.ide.model.spi;

import java.util.ArrayList;
import java.util.Collection;

public class XMLRootElementRecognizer extends SuffixRecognizer
{
  private final Collection rootElements = new ArrayList();

  /** The root elements (javax.ide.extension.ElementName) of the documents it recognizes; live. */
  public Collection getRootElements()
  {
    return rootElements;
  }
}
