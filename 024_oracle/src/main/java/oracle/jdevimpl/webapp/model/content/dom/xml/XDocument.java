package oracle.jdevimpl.webapp.model.content.dom.xml;

import oracle.jdevimpl.webapp.model.content.dom.GenericDocument;

/**
 * The web document of an XML file that is no HTML or JSP page: XML content with no namespace of
 * its own.
 */
public class XDocument extends GenericDocument
{
  public XDocument()
  {
    super();
  }

  public String getContentType()
  {
    return "text/xml";
  }

  public String getContentNamespace()
  {
    return null;
  }
}
