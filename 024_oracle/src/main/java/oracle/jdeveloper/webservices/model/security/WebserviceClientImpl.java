/*
 * Backs WebserviceClient with a JaxbNode element named webservice-client by default. It holds one
 * service-qname child in slot 0 and repeated port-info children in slot 1. populateNodeArray maps
 * unqualified children into those slots, and the accessors use the same indexes. createJaxbNode
 * builds each port-info element as a populated PortInfoTypeImpl.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class WebserviceClientImpl
  extends JaxbNode
  implements WebserviceClient
{
  public WebserviceClientImpl(XMLDocument XMLDocument)
  {
    super("webservice-client","",XMLDocument);
  }

  public WebserviceClientImpl(String localname,String namespace,XMLDocument XMLDocument)
  {
    super(localname,namespace,XMLDocument);
  }

  public WebserviceClientImpl(XMLElement xmlelement)
  {
    super(xmlelement);
  }

  public void setServiceQname(FullyQualifiedNameType serviceQname)
  {
    super.setElement("service-qname","",(JaxbNode)serviceQname,0);
  }

  public FullyQualifiedNameType getServiceQname()
  {
    // A new FullyQualifiedNameTypeImpl on the owner document is built on every call and given to
    // getElement with slot 0.
    FullyQualifiedNameTypeImpl fullyqualifiednametypeimpl =
      new FullyQualifiedNameTypeImpl(getOwnerDocument());
    return (FullyQualifiedNameType)super.getElement("service-qname","",
                                                    (JaxbNode)fullyqualifiednametypeimpl,
                                                    0);
  }

  public List getPortInfo()
  {
    return super.getList("port-info","",this,1);
  }

  public Object createJaxbNode(XMLNode xmlnode)
  {
    String localname = xmlnode.getLocalName();
    String namespace = xmlnode.getNamespaceURI();
    namespace = (namespace == null ? "" : namespace);
    // Only unqualified port-info elements are turned into objects; the service-qname child and
    // anything else give null here.
    if ((localname.equals("port-info")) && (namespace.equals("")))
    {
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
      if (("service-qname".equals(localname)) && (namespace.equals("")))
        super.setNodeArrayValue(0,xmlnode1);
      // A service-qname child goes to the single slot, and port-info children go to the vector
      // slot.
      if (("port-info".equals(localname)) && (namespace.equals("")))
        super.setNodeVectorValue(1,xmlnode1);
    }

    super.populateNodeArray(xmlnode);
  }
  static final Object[] _PortInfo = new Object[0];
  /**
   * Position 0 names the single service-qname slot and position 1 is the nested array for
   * port-info.
   */
  static final Object[] _WebserviceClient = {"service-qname",_PortInfo};

  protected Object[] getSchemaObject()
  {
    return _WebserviceClient;
  }
}
