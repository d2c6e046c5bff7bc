package oracle.jdevimpl.webapp.parser;

import org.xml.sax.InputSource;
import org.xml.sax.ext.DeclHandler;
import org.xml.sax.ext.DefaultHandler2;

/**
 * The handlers a DTD parser starts with: declarations, comments and node places are taken and
 * dropped, and an external entity is read from its system id.
 */
public class MarkupDefaultHandler
  extends DefaultHandler2
  implements ExtraInfoHandler, DeclHandler
{
  public InputSource resolveEntity(String publicId, String systemId)
  {
    return systemId == null ? null : new InputSource(systemId);
  }

  public void setElementStartLocationInfo(int start, int end)
  {
  }
}
