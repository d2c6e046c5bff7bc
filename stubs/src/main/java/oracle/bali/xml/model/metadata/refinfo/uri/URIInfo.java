// Stand-in for the IDE's XML reference information: a value that is a URI (an attribute's value, or an element's text), reported at an error level when it is wrong.
package oracle.bali.xml.model.metadata.refinfo.uri;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.refinfo.RefInfo;
import oracle.bali.xml.validator.ValidationException;

import org.w3c.dom.Node;

public class URIInfo extends RefInfo
{
  private final int _errorLevel;

  public URIInfo(int errorLevel)
  {
    _errorLevel = errorLevel;
  }

  /** The URI node holds: an attribute's value, or an element's text (trimmed); null for none. */
  public String getURI(Node node)
  {
    if (node == null)
      return null;
    String value = node.getNodeType() == Node.ATTRIBUTE_NODE ? node.getNodeValue() : node.getTextContent();
    return value == null ? null : value.trim();
  }

  public void validate(XmlContext context, Node node)
    throws ValidationException
  {
    check(context, node, getURI(node));
  }

  public void validate(XmlContext context, Node node, Object newValue)
    throws ValidationException
  {
    check(context, node, newValue == null ? null : newValue.toString().trim());
  }

  /** Checks uri, the value of node; any URI passes here. */
  protected void check(XmlContext context, Node node, String uri)
    throws ValidationException
  {
  }

  /** The error of node's value uri, at the info's error level. */
  protected ValidationException error(Node node, String message)
  {
    return new ValidationException(_errorLevel, message, node);
  }
}
