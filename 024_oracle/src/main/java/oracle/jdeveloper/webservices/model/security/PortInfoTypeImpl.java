/*
 * Binds a port-infoType XML element to typed getters and setters over the JAXB base node, with six
 * child slots in schema order. wsdl-port, runtime and operations are single child elements wrapped
 * in their Impl types. service-endpoint-interface is a string child, and stub-property and
 * call-property are exposed as lists. populateNodeArray fills the slots from an existing element,
 * and createJaxbNode maps the two list child names to PropertyTypeImpl wrappers.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PortInfoTypeImpl
  extends JaxbNode
  implements PortInfoType
{
  public PortInfoTypeImpl(XMLDocument ownerDoc)
  {
    super("port-infoType", "", ownerDoc);
  }
  
  public PortInfoTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }
  
  public PortInfoTypeImpl(XMLElement node)
  {
    super(node);
  }
  
  public void setWsdlPort(FullyQualifiedNameType wsdlPort)
  {
    super.setElement("wsdl-port", "", (JaxbNode)wsdlPort, 0);
  }
  
  public FullyQualifiedNameType getWsdlPort()
  {
    FullyQualifiedNameTypeImpl obj = new FullyQualifiedNameTypeImpl(getOwnerDocument());
    return (FullyQualifiedNameType)super.getElement("wsdl-port", "", (JaxbNode)obj, 0);
  }
  
  public void setServiceEndpointInterface(String serviceEndpointInterface)
  {
    String lexval = JaxbDatatypeConverter.printString(serviceEndpointInterface);
    // The value is kept as child element text in slot 1, in printString lexical form;
    // getServiceEndpointInterface reads it back through parseString.
    super.setJaxbElement("service-endpoint-interface", "", lexval, 1);
  }
  
  public String getServiceEndpointInterface()
  {
    String lexval = super.getJaxbElement("service-endpoint-interface", "", 1);
    return JaxbDatatypeConverter.parseString(lexval);
  }
  
  public List getStubProperty()
  {
    // Slot 2 is a list slot, marked in the schema array by an empty array instead of a name. This
    // instance is passed along, and createJaxbNode below is what wraps stub-property elements as
    // PropertyTypeImpl.
    return super.getList("stub-property", "", this, 2);
  }
  
  public List getCallProperty()
  {
    return super.getList("call-property", "", this, 3);
  }
  
  public void setRuntime(ClientPortRuntimeType runtime)
  {
    super.setElement("runtime", "", (JaxbNode)runtime, 4);
  }
  
  public ClientPortRuntimeType getRuntime()
  {
    ClientPortRuntimeTypeImpl obj = new ClientPortRuntimeTypeImpl(getOwnerDocument());
    return (ClientPortRuntimeType)super.getElement("runtime", "", (JaxbNode)obj, 4);
  }
  
  public void setOperations(ClientOperationsType operations)
  {
    super.setElement("operations", "", (JaxbNode)operations, 5);
  }
  
  public ClientOperationsType getOperations()
  {
    ClientOperationsTypeImpl obj = new ClientOperationsTypeImpl(getOwnerDocument());
    return (ClientOperationsType)super.getElement("operations", "", (JaxbNode)obj, 5);
  }
  
  public Object createJaxbNode(XMLNode node)
  {
    // Only stub-property and call-property in no namespace get a wrapper, both as
    // PropertyTypeImpl; any other name returns null. The node must be an XMLElement for the cast
    // to succeed.
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();
    if (namespace == null) {
      namespace = "";
    }
    if ((name.equals("stub-property")) && (namespace.equals("")))
    {
      PropertyTypeImpl obj = new PropertyTypeImpl((XMLElement)node);
      return (Object)obj;
    }
    if ((name.equals("call-property")) && (namespace.equals("")))
    {
      PropertyTypeImpl obj = new PropertyTypeImpl((XMLElement)node);
      return (Object)obj;
    }
    
    return null;
  }
  
  public void populateNodeArray(XMLNode node)
  {
    XMLNode n = (XMLNode)node.getFirstChild();
    for (int i = 0; n != null;)
    {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      if (name == null)
      {
        n = (XMLNode)n.getNextSibling();
        ++i;
      }
      else
      {
        if (namespace == null) {
          namespace = "";
        }
        if ((name != null) && (name.equals("wsdl-port")) && (namespace.equals(""))) {
          super.setNodeArrayValue(0, n);
        }
        if ((name != null) && (name.equals("service-endpoint-interface")) && (namespace.equals(""))) {
          super.setNodeArrayValue(1, n);
        }
        // The two property names use setNodeVectorValue rather than setNodeArrayValue, matching
        // the list markers at slots 2 and 3 of the schema array. The other four names each take a
        // single slot.
        if ((name != null) && (name.equals("stub-property")) && (namespace.equals(""))) {
          super.setNodeVectorValue(2, n);
        }
        if ((name != null) && (name.equals("call-property")) && (namespace.equals(""))) {
          super.setNodeVectorValue(3, n);
        }
        if ((name != null) && (name.equals("runtime")) && (namespace.equals(""))) {
          super.setNodeArrayValue(4, n);
        }
        if ((name != null) && (name.equals("operations")) && (namespace.equals(""))) {
          super.setNodeArrayValue(5, n);
        }
        n = (XMLNode)n.getNextSibling();
        ++i;
      }
    }
    super.populateNodeArray(node);
  }
  
  /**
   * In _PortInfoType, empty arrays mark list slots and the other entries are plain element names,
   * giving indices 0 through 5.
   */
  static final Object[] _StubProperty = new Object[0];
  static final Object[] _CallProperty = new Object[0];
  static final Object[] _PortInfoType = { "wsdl-port", "service-endpoint-interface", _StubProperty, _CallProperty, "runtime", "operations" };
  
  protected Object[] getSchemaObject()
  {
    return _PortInfoType;
  }
}
