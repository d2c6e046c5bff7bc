// Stand-in for the JSR-198 extension API's document hook (javax.ide.model.spi.DocumentHook): the document recognizers the extensions declare.
package javax.ide.model.spi;

import java.util.ArrayList;
import java.util.Collection;

public class DocumentHook
{
  private final Collection xmlRecognizers = new ArrayList();

  /** The XML recognizers (SuffixRecognizer, XMLRootElementRecognizer) declared; live. */
  public Collection getXMLRecognizers()
  {
    return xmlRecognizers;
  }
}
