package oracle.jdevimpl.webapp.model.content.dom.xml;

import oracle.jdevimpl.webapp.model.content.dom.GenericDocument;
import oracle.jdevimpl.webapp.model.events.OTextEvent;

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

  /** What fires the events of the document's X nodes: the document itself. */
  public XDocument getDocumentSupport()
  {
    return this;
  }

  /** A text change reaches the listeners as a content change of its node. */
  public void fireTextEvent(OTextEvent event)
  {
    fireNodeEvent(event);
  }
}
