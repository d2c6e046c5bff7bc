package oracle.jdevimpl.webapp.model.content.dom.xml;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * A web document shown through an XML DOM: the DOM document standing for it and the web node
 * each of its DOM nodes stands for.
 */
public interface XDocumentSupport
{
  public Document getDomDocument();

  /** The web node domNode stands for, or null. */
  public ONode getONodeForDomNode(Node domNode);
}
