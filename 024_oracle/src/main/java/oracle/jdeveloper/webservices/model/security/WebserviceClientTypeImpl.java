/*
 * Backs WebserviceClientType with the same layout as WebserviceClientImpl: service-qname in slot 0
 * and repeated port-info elements in slot 1. populateNodeArray fills these slots from unqualified
 * children, and setElement, getElement and getList read them back using those indexes. The default
 * element name is webservice-clientType rather than webservice-client, so instances built from a
 * document alone are named differently from WebserviceClientImpl ones.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class WebserviceClientTypeImpl
  extends JaxbNode
  implements WebserviceClientType
{
  public WebserviceClientTypeImpl(XMLDocument XMLDocument)
  {
    super("webservice-clientType","",XMLDocument);
  }

  public WebserviceClientTypeImpl(String localname,String namespace,
                                  XMLDocument XMLDocument)
  {
    super(localname,namespace,XMLDocument);
  }

  public WebserviceClientTypeImpl(XMLElement xmlelement)
  {
    super(xmlelement);
  }

  public void setServiceQname(FullyQualifiedNameType serviceQname)
  {
    super.setElement("service-qname","",(JaxbNode)serviceQname,0);
  }

  public FullyQualifiedNameType getServiceQname()
  {
    // The FullyQualifiedNameTypeImpl passed to getElement is created fresh on the owner document
    // on each call.
    FullyQualifiedNameTypeImpl fullyqualifiednametypeimpl =
      new FullyQualifiedNameTypeImpl(getOwnerDocument());
    return (FullyQualifiedNameType)super.getElement("service-qname","",
                                                    (JaxbNode)fullyqualifiednametypeimpl,
                                                    0);
  }

  public List getPortInfo()
  {
    // Index 1 agrees with setNodeVectorValue in populateNodeArray and with the nested array in the
    // schema.
    return super.getList("port-info","",this,1);
  }

  public Object createJaxbNode(XMLNode xmlnode)
  {
    String localname = xmlnode.getLocalName();
    String namespace = xmlnode.getNamespaceURI();
    namespace = (namespace == null ? "" : namespace);
    if ((localname.equals("port-info")) && (namespace.equals("")))
    {
      // The new PortInfoTypeImpl is filled from the port-info element's own children before being
      // returned.
      PortInfoTypeImpl portinfotypeimpl = new PortInfoTypeImpl(getOwnerDocument());
      portinfotypeimpl.populateNodeArray(xmlnode);
      return portinfotypeimpl;
    }
    return null;
  }

  public void populateNodeArray(XMLNode xmlnode)
  {
    for (XMLNode xmlnode1 = (XMLNode)xmlnode.getFirstChild(); xmlnode1 != null;
         xmlnode1 = (XMLNode)xmlnode1.getNextSibling())
    {
      String localname = xmlnode1.getLocalName();
      String namespace = xmlnode1.getNamespaceURI();
      namespace = (namespace == null ? "" : namespace);
      // Null namespaces were mapped to empty strings above, so only unqualified children match
      // either check.
      if (("service-qname".equals(localname)) && (namespace.equals("")))
        super.setNodeArrayValue(0,xmlnode1);
      if (("port-info".equals(localname)) && (namespace.equals("")))
        super.setNodeVectorValue(1,xmlnode1);
    }

    super.populateNodeArray(xmlnode);
  }
  static final Object[] _PortInfo = new Object[0];
  static final Object[] _WebserviceClientType = {"service-qname",_PortInfo};

  protected Object[] getSchemaObject()
  {
    return _WebserviceClientType;
  }
}
