/*
 * Binds a port-component XML element to typed getters and setters on top of the JAXB base node.
 * The name is kept as an attribute. endpoint-address-uri is a string child element. Deployment,
 * implementor, runtime and operations are child elements wrapped in their own Impl types. Each
 * child has a fixed slot index equal to its position in the schema array from getSchemaObject, and
 * the getters, setters and populateNodeArray must all use that same index for a given child name.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PortComponentImpl
  extends JaxbNode
  implements PortComponent
{
  public PortComponentImpl(XMLDocument ownerDoc)
  {
    super("port-component", "", ownerDoc);
  }
  
  public PortComponentImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }
  
  public PortComponentImpl(XMLElement node)
  {
    super(node);
  }
  
  public void setName(String name)
  {
    String lexval = JaxbDatatypeConverter.printString(name);
    // The name is stored as an unqualified attribute rather than a child element, so it has no
    // slot index in the schema array.
    super.setJaxbAttr("name", "", lexval);
  }
  
  public String getName()
  {
    String lexval = super.getJaxbAttr("name", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }
  
  public void setDeployment(Deployment deployment)
  {
    // The argument must be a JaxbNode such as DeploymentImpl, or the cast throws
    // ClassCastException. Slot 0 is the position of deployment in _PortComponent.
    super.setElement("deployment", "", (JaxbNode)deployment, 0);
  }
  
  public Deployment getDeployment()
  {
    // A fresh DeploymentImpl in the same owner document goes to the base lookup together with slot
    // 0, and the result is cast back to Deployment.
    DeploymentImpl obj = new DeploymentImpl(getOwnerDocument());
    return (Deployment)super.getElement("deployment", "", (JaxbNode)obj, 0);
  }
  
  public void setEndpointAddressUri(String endpointAddressUri)
  {
    String lexval = JaxbDatatypeConverter.printString(endpointAddressUri);
    super.setJaxbElement("endpoint-address-uri", "", lexval, 1);
  }
  
  public String getEndpointAddressUri()
  {
    String lexval = super.getJaxbElement("endpoint-address-uri", "", 1);
    return JaxbDatatypeConverter.parseString(lexval);
  }
  
  public void setImplementor(Implementor implementor)
  {
    super.setElement("implementor", "", (JaxbNode)implementor, 2);
  }
  
  public Implementor getImplementor()
  {
    ImplementorImpl obj = new ImplementorImpl(getOwnerDocument());
    return (Implementor)super.getElement("implementor", "", (JaxbNode)obj, 2);
  }
  
  public void setRuntime(ServerPortRuntimeType runtime)
  {
    super.setElement("runtime", "", (JaxbNode)runtime, 3);
  }
  
  public ServerPortRuntimeType getRuntime()
  {
    ServerPortRuntimeTypeImpl obj = new ServerPortRuntimeTypeImpl(getOwnerDocument());
    return (ServerPortRuntimeType)super.getElement("runtime", "", (JaxbNode)obj, 3);
  }
  
  public void setOperations(ServerOperationsType operations)
  {
    super.setElement("operations", "", (JaxbNode)operations, 4);
  }
  
  public ServerOperationsType getOperations()
  {
    ServerOperationsTypeImpl obj = new ServerOperationsTypeImpl(getOwnerDocument());
    return (ServerOperationsType)super.getElement("operations", "", (JaxbNode)obj, 4);
  }
  
  public void populateNodeArray(XMLNode node)
  {
    // Walks the direct children once, stepping over any child with no local name and treating a
    // null namespace as unqualified. Each of the five known unqualified names is recorded under
    // its slot; for example, a runtime child goes to slot 3. Any other name, or a namespaced
    // child, gets no slot. The base class then handles the whole node.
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
        if ((name != null) && (name.equals("deployment")) && (namespace.equals(""))) {
          super.setNodeArrayValue(0, n);
        }
        if ((name != null) && (name.equals("endpoint-address-uri")) && (namespace.equals(""))) {
          super.setNodeArrayValue(1, n);
        }
        if ((name != null) && (name.equals("implementor")) && (namespace.equals(""))) {
          super.setNodeArrayValue(2, n);
        }
        if ((name != null) && (name.equals("runtime")) && (namespace.equals(""))) {
          super.setNodeArrayValue(3, n);
        }
        if ((name != null) && (name.equals("operations")) && (namespace.equals(""))) {
          super.setNodeArrayValue(4, n);
        }
        n = (XMLNode)n.getNextSibling();
        ++i;
      }
    }
    super.populateNodeArray(node);
  }
  
  /**
   * Slot order runs from deployment at index 0 to operations at index 4, matching the integers
   * used by the accessors.
   */
  static final Object[] _PortComponent = { "deployment", "endpoint-address-uri", "implementor", "runtime", "operations" };
  
  protected Object[] getSchemaObject()
  {
    return _PortComponent;
  }
}
