/*
 * Wraps an XML element with up to three optional no-namespace children, security, auditing and
 * reliability, held in JaxbNode slots 0, 1 and 2. Each getter builds a new implementation object
 * tied to the owner document and passes it with its slot to getElement, and each setter stores the
 * given node at the same slot. populateNodeArray binds parsed children to those slots by local
 * name, and the schema array lists the names in slot order. Adding a child therefore means
 * updating the accessors, the loop and the array together.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ClientOperationInterceptorContainerTypeImpl extends JaxbNode implements  ClientOperationInterceptorContainerType {
    public ClientOperationInterceptorContainerTypeImpl(XMLDocument ownerDoc) {
        super("clientOperationInterceptorContainerType", "", ownerDoc);
    }
    public ClientOperationInterceptorContainerTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public ClientOperationInterceptorContainerTypeImpl(XMLElement node) {
        super(node);
    }

    public void setSecurity(SecurityOperationConfigType s) {
      super.setElement("security", "", (JaxbNode)s, 0);
    }

    public SecurityOperationConfigType getSecurity() {
      // Security here uses the operation-level config type, while the port and global containers
      // use SecurityConfigType.
      SecurityOperationConfigTypeImpl obj = new SecurityOperationConfigTypeImpl(getOwnerDocument());
      return (SecurityOperationConfigType)super.getElement("security", "", (JaxbNode)obj, 0);
    }

    public void setAuditing(AuditingType a) {
      super.setElement("auditing", "", (JaxbNode)a, 1);
    }

    public AuditingType getAuditing() {
      AuditingTypeImpl obj = new AuditingTypeImpl(getOwnerDocument());
      return (AuditingType)super.getElement("auditing", "", (JaxbNode)obj, 1);
    }

    public void setReliability(ReliabilityClientOperationType r) {
      super.setElement("reliability", "", (JaxbNode)r, 2);
    }

    public ReliabilityClientOperationType getReliability() {
      ReliabilityClientOperationTypeImpl obj = new ReliabilityClientOperationTypeImpl(getOwnerDocument());
      return (ReliabilityClientOperationType)super.getElement("reliability", "", (JaxbNode)obj, 2);
    }

    public void populateNodeArray(XMLNode node) {
        XMLNode n = (XMLNode)node.getFirstChild();
        int i =0;
        while (n != null) {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();
            // Nodes with no local name, such as text between elements, are skipped before any name
            // test.
            if (name == null)
            {n = (XMLNode)n.getNextSibling();++i;continue;}
            if (namespace == null)
                namespace = "";
            
            // The three tests are independent, so a child matches at most one of them; other names
            // set no slot in this loop.
            if(name != null && name.equals("security") && namespace.equals(""))
              super.setNodeArrayValue(0,n);
            if(name != null && name.equals("auditing") && namespace.equals(""))
              super.setNodeArrayValue(1,n);
            if(name != null && name.equals("reliability") && namespace.equals(""))
              super.setNodeArrayValue(2,n);
            n = (XMLNode)n.getNextSibling();
            ++i;
        }
        super.populateNodeArray(node);
    }

    /**
     * Order must match the slot indexes used above: security 0, auditing 1, reliability 2.
     */
    final static Object [] _ClientOperationInterceptorContainerType = 
        new Object [] { 
            "security", 
            "auditing", 
            "reliability", 
        };
    protected Object [] getSchemaObject() {
      return _ClientOperationInterceptorContainerType;
    }

}
