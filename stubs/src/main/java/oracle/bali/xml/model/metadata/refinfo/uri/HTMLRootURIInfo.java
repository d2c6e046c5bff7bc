// Stand-in for the IDE's XML reference information: a value that is a URI relative to the web application's HTML root (the value of an attribute, or an element's text).
package oracle.bali.xml.model.metadata.refinfo.uri;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.refinfo.RefInfo;
import oracle.bali.xml.validator.ValidationException;

import org.w3c.dom.Node;

public class HTMLRootURIInfo extends URIInfo // one of the URI kinds
{
  private final int _flags;

  public HTMLRootURIInfo(int flags)
  {
    super(flags);
    _flags = flags;
  }

  public int getFlags()
  {
    return _flags;
  }

  /** The URI node holds: an attribute's value, or an element's text (trimmed); null for none. */
  public String getURI(Node node)
  {
    if (node == null)
      return null;
    String value = node.getNodeType() == Node.ATTRIBUTE_NODE ? node.getNodeValue() : node.getTextContent();
    return value == null ? null : value.trim();
  }

  /** Checks the URI of node; the stand-in knows no HTML root, so any URI passes. */
  public void validate(XmlContext context, Node node)
    throws ValidationException
  {
  }
}
