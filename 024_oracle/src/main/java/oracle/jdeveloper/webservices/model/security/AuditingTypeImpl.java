/*
 * Binds the auditing element through JaxbNode. Its three settings, request, response and fault,
 * are separate unqualified string attributes, each with its own setter and getter.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds auditing.
 */
public class AuditingTypeImpl extends JaxbNode implements AuditingType
{
  public AuditingTypeImpl(XMLDocument ownerDoc)
  {
    // A new element is named auditing with no namespace and belongs to the given document.
    super("auditing", "", ownerDoc);
  }

  public AuditingTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    // Lets the binding sit on an element with another name or namespace.
    super(name, namespace, ownerDoc);
  }

  public AuditingTypeImpl(XMLElement node)
  {
    // Wraps an element that already exists.
    super(node);
  }

  public void setRequest(String request)
  {
    // Each attribute name appears twice, in the setter and in the getter, and both copies must
    // match for values to read back.
    super.setJaxbAttrStringValue("request", "", request);
  }

  public String getRequest()
  {
    return super.getJaxbAttrStringValue("request", "");
  }

  public void setResponse(String response)
  {
    super.setJaxbAttrStringValue("response", "", response);
  }

  public String getResponse()
  {
    return super.getJaxbAttrStringValue("response", "");
  }

  public void setFault(String fault)
  {
    super.setJaxbAttrStringValue("fault", "", fault);
  }

  public String getFault()
  {
    return super.getJaxbAttrStringValue("fault", "");
  }
}
