/*
 * Binds the async-poll-reply-to-url element through JaxbNode, keeping its value attribute as a
 * plain string.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds async-poll-reply-to-url. Holds its setting in the value attribute.
 */
public class AsyncPollReplyToUrlTypeImpl extends JaxbNode implements AsyncPollReplyToUrlType
{
  public AsyncPollReplyToUrlTypeImpl(XMLDocument ownerDoc)
  {
    // A new element is named async-poll-reply-to-url with no namespace and belongs to the given
    // document.
    super("async-poll-reply-to-url", "", ownerDoc);
  }

  public AsyncPollReplyToUrlTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    // Lets the binding sit on an element with another name or namespace.
    super(name, namespace, ownerDoc);
  }

  public AsyncPollReplyToUrlTypeImpl(XMLElement node)
  {
    // Wraps an element that already exists.
    super(node);
  }

  public void setValue(String value)
  {
    // The string is stored as it is; nothing here checks that it is a well-formed URL.
    super.setJaxbAttrStringValue("value", "", value);
  }

  public String getValue()
  {
    return super.getJaxbAttrStringValue("value", "");
  }
}
