/*
 * Wraps an XML element that carries a name attribute and an optional runtime child. The name
 * passes through JaxbDatatypeConverter in both directions. The runtime child occupies JaxbNode
 * slot 0, which populateNodeArray fills from a parsed child named runtime in the empty namespace.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ClientOperationTypeImpl extends JaxbNode implements  ClientOperationType {
    public ClientOperationTypeImpl(XMLDocument ownerDoc) {
        super("clientOperationType", "", ownerDoc);
    }
    public ClientOperationTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public ClientOperationTypeImpl(XMLElement node) {
        super(node);
    }

    public void setName(String n) {
      // The value is converted to its lexical form before being stored as the no-namespace name
      // attribute; getName reverses this with parseString.
      String lexval = JaxbDatatypeConverter.printString(n);
      super.setJaxbAttr("name", "", lexval);
    }

    public String getName() {
      String lexval = super.getJaxbAttr("name", "");
      return JaxbDatatypeConverter.parseString(lexval);
    }

    public void setRuntime(ClientOperationRuntimeType r) {
      super.setElement("runtime", "", (JaxbNode)r, 0);
    }

    public ClientOperationRuntimeType getRuntime() {
      // Each call creates a new ClientOperationRuntimeTypeImpl in the owner document as the object
      // handed to getElement for slot 0.
      ClientOperationRuntimeTypeImpl obj = new ClientOperationRuntimeTypeImpl(getOwnerDocument());
      return (ClientOperationRuntimeType)super.getElement("runtime", "", (JaxbNode)obj, 0);
    }

    public void populateNodeArray(XMLNode node) {
        XMLNode n = (XMLNode)node.getFirstChild();
        int i =0;
        while (n != null) {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();
            if (name == null)
            {n = (XMLNode)n.getNextSibling();++i;continue;}
            if (namespace == null)
                namespace = "";
            
            if(name != null && name.equals("runtime") && namespace.equals(""))
              super.setNodeArrayValue(0,n);
            n = (XMLNode)n.getNextSibling();
            ++i;
        }
        super.populateNodeArray(node);
    }

    /**
     * Holds only runtime, because name is an attribute and takes no element slot.
     */
    final static Object [] _ClientOperationType = 
        new Object [] { 
            "runtime", 
        };
    protected Object [] getSchemaObject() {
      return _ClientOperationType;
    }

}
