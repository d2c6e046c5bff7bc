/*
 * Wraps a container element with optional security and reliability children in the empty
 * namespace, stored in JaxbNode slots 0 and 1. Getters build a new implementation object in the
 * owner document and pass it with the slot to getElement, and setters place the given node at that
 * slot. populateNodeArray binds parsed children to the same slots, and the schema array names them
 * in slot order.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ClientPortInterceptorContainerTypeImpl extends JaxbNode implements  ClientPortInterceptorContainerType {
    public ClientPortInterceptorContainerTypeImpl(XMLDocument ownerDoc) {
        super("clientPortInterceptorContainerType", "", ownerDoc);
    }
    public ClientPortInterceptorContainerTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public ClientPortInterceptorContainerTypeImpl(XMLElement node) {
        super(node);
    }

    public void setSecurity(SecurityConfigType s) {
      super.setElement("security", "", (JaxbNode)s, 0);
    }

    public SecurityConfigType getSecurity() {
      SecurityConfigTypeImpl obj = new SecurityConfigTypeImpl(getOwnerDocument());
      return (SecurityConfigType)super.getElement("security", "", (JaxbNode)obj, 0);
    }

    /**
     * The client-level reliability type is used here, unlike the operation container's
     * ReliabilityClientOperationType.
     */
    public void setReliability(ReliabilityClientType r) {
      super.setElement("reliability", "", (JaxbNode)r, 1);
    }

    public ReliabilityClientType getReliability() {
      ReliabilityClientTypeImpl obj = new ReliabilityClientTypeImpl(getOwnerDocument());
      return (ReliabilityClientType)super.getElement("reliability", "", (JaxbNode)obj, 1);
    }

    public void populateNodeArray(XMLNode node) {
        XMLNode n = (XMLNode)node.getFirstChild();
        int i =0;
        while (n != null) {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();
            // Unnamed nodes are passed over without touching any slot.
            if (name == null)
            {n = (XMLNode)n.getNextSibling();++i;continue;}
            if (namespace == null)
                namespace = "";
            
            // A child named security maps to slot 0 and reliability to slot 1. If an element
            // repeats, each match calls setNodeArrayValue again for the same slot.
            if(name != null && name.equals("security") && namespace.equals(""))
              super.setNodeArrayValue(0,n);
            if(name != null && name.equals("reliability") && namespace.equals(""))
              super.setNodeArrayValue(1,n);
            n = (XMLNode)n.getNextSibling();
            ++i;
        }
        super.populateNodeArray(node);
    }

    final static Object [] _ClientPortInterceptorContainerType = 
        new Object [] { 
            "security", 
            "reliability", 
        };
    protected Object [] getSchemaObject() {
      return _ClientPortInterceptorContainerType;
    }

}
