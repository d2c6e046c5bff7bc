/*
 * Binds a global server interceptor container XML element whose single child slot, index 0, holds
 * the port-style security configuration. getSecurity and setSecurity read and write that slot.
 * populateNodeArray fills the slot from a parsed element before the base class finishes its own
 * population.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ServerGlobalInterceptorContainerTypeImpl extends JaxbNode
                                                      implements ServerGlobalInterceptorContainerType {

    public ServerGlobalInterceptorContainerTypeImpl(XMLDocument ownerDoc) {
        super("serverGlobalInterceptorContainerType", "", ownerDoc);
    }

    public ServerGlobalInterceptorContainerTypeImpl(String name, String namespace,
                                                    XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public ServerGlobalInterceptorContainerTypeImpl(XMLElement node) {
        super(node);
    }

    public void setSecurity(SecurityConfigType s) {
        super.setElement("security", "", (JaxbNode)s, 0);
    }


    public SecurityConfigType getSecurity() {
        SecurityConfigTypeImpl obj = new SecurityConfigTypeImpl(getOwnerDocument());
        return (SecurityConfigType) super.getElement("security", "", (JaxbNode)obj, 0);
    }


    public void populateNodeArray(XMLNode node) {
        String name;
        String namespace;
        int i = 0;
        XMLNode n = (XMLNode)node.getFirstChild();
        while (n != null) {
            name = n.getLocalName();
            namespace = n.getNamespaceURI();
            // Nodes without a local name, such as text and comment nodes, are passed over before
            // the namespace is examined.
            if (name == null) { n = (XMLNode)n.getNextSibling(); i++; continue; }
            if (namespace == null) { namespace = ""; }
            // Only an unqualified security element fills slot 0; a security element in any
            // namespace is ignored.
            if (name != null && name.equals("security") && namespace.equals("")) { super.setNodeArrayValue(0, n); }
            n = (XMLNode)n.getNextSibling();
            i++;
        }
        super.populateNodeArray(node);
    }


    /**
     * Slot-order list whose single entry matches index 0.
     */
    final static Object[] _ServerGlobalInterceptorContainerType =
        new Object[] { "security"
        };


    protected Object[] getSchemaObject() {
        return _ServerGlobalInterceptorContainerType;
    }

}
