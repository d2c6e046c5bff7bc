/*
 * Binds a server operation XML element with two string attributes, input and name, and one child
 * slot, runtime at index 0. The attribute accessors pass values through JaxbDatatypeConverter's
 * string printing and parsing and store them with an empty namespace. The runtime accessors use
 * the node array that populateNodeArray fills.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ServerOperationTypeImpl extends JaxbNode
                                     implements ServerOperationType {

    public ServerOperationTypeImpl(XMLDocument ownerDoc) {
        super("serverOperationType", "", ownerDoc);
    }

    public ServerOperationTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public ServerOperationTypeImpl(XMLElement node) {
        super(node);
    }


    /**
     * Stores the printed lexical form as an unqualified input attribute; getInput reverses it with
     * parseString.
     */
    public void setInput(String i) {
        String lexval = JaxbDatatypeConverter.printString(i);
        super.setJaxbAttr("input", "", lexval);
    }


    public String getInput() {
        String lexval = super.getJaxbAttr("input", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }


    public void setName(String n) {
        String lexval = JaxbDatatypeConverter.printString(n);
        super.setJaxbAttr("name", "", lexval);
    }


    public String getName() {
        String lexval = super.getJaxbAttr("name", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }


    public void setRuntime(ServerOperationRuntimeType r) {
        super.setElement("runtime", "", (JaxbNode)r, 0);
    }


    /**
     * A fresh runtime impl in the same owner document is the template getElement uses for the
     * child at slot 0.
     */
    public ServerOperationRuntimeType getRuntime() {
        ServerOperationRuntimeTypeImpl obj = new ServerOperationRuntimeTypeImpl(getOwnerDocument());
        return (ServerOperationRuntimeType) super.getElement("runtime", "", (JaxbNode)obj, 0);
    }


    public void populateNodeArray(XMLNode node) {
        String name;
        String namespace;
        int i = 0;
        XMLNode n = (XMLNode)node.getFirstChild();
        while (n != null) {
            name = n.getLocalName();
            namespace = n.getNamespaceURI();
            if (name == null) { n = (XMLNode)n.getNextSibling(); i++; continue; }
            if (namespace == null) { namespace = ""; }
            // Only an unqualified runtime child is bound; attributes are not child nodes, so input
            // and name never reach this loop.
            if (name != null && name.equals("runtime") && namespace.equals("")) { super.setNodeArrayValue(0, n); }
            n = (XMLNode)n.getNextSibling();
            i++;
        }
        super.populateNodeArray(node);
    }


    /**
     * Lists only the child element, not the attributes, which live outside the node array.
     */
    final static Object[] _ServerOperationType =
        new Object[] { "runtime"
        };


    protected Object[] getSchemaObject() {
        return _ServerOperationType;
    }

}
