/*
 * Binds a security operation configuration XML element to typed accessors for its inbound and
 * outbound children. Each child lives in a fixed slot of the node array, inbound at 0 and outbound
 * at 1. The setters, getters, populateNodeArray and the schema list must all agree on those
 * indexes. Each getter hands getElement a fresh, empty impl created in the same owner document as
 * the template for reading that child.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class SecurityOperationConfigTypeImpl extends JaxbNode
                                             implements SecurityOperationConfigType {

    public SecurityOperationConfigTypeImpl(XMLDocument ownerDoc) {
        super("security-operation-config-type", "", ownerDoc);
    }

    public SecurityOperationConfigTypeImpl(String name, String namespace,
                                           XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public SecurityOperationConfigTypeImpl(XMLElement node) {
        super(node);
    }

    public void setInbound(InboundConfigType i) {
        super.setElement("inbound", "", (JaxbNode)i, 0);
    }


    public InboundConfigType getInbound() {
        InboundConfigTypeImpl obj = new InboundConfigTypeImpl(getOwnerDocument());
        return (InboundConfigType) super.getElement("inbound", "", (JaxbNode)obj, 0);
    }


    public void setOutbound(OutboundConfigType o) {
        super.setElement("outbound", "", (JaxbNode)o, 1);
    }


    public OutboundConfigType getOutbound() {
        OutboundConfigTypeImpl obj = new OutboundConfigTypeImpl(getOwnerDocument());
        return (OutboundConfigType) super.getElement("outbound", "", (JaxbNode)obj, 1);
    }


    public void populateNodeArray(XMLNode node) {
        String name;
        String namespace;
        XMLNode n = (XMLNode)node.getFirstChild();
        while (n != null) {
            name = n.getLocalName();
            namespace = n.getNamespaceURI();
            // A child without a namespace is treated as being in the empty namespace, so
            // unqualified inbound and outbound elements match while qualified ones stay unbound.
            if (namespace == null) { namespace = ""; }
            if (name != null && name.equals("inbound") && namespace.equals("")) { super.setNodeArrayValue(0, n); }
            if (name != null && name.equals("outbound") && namespace.equals("")) { super.setNodeArrayValue(1, n); }
            n = (XMLNode)n.getNextSibling();
        }
        super.populateNodeArray(node);
    }


    /**
     * Child names in slot order; reordering them would misalign them with the indexes used by the
     * accessors.
     */
    final static Object[] _SecurityOperationConfigType =
        new Object[] { "inbound",
            "outbound"
        };


    protected Object[] getSchemaObject() {
        return _SecurityOperationConfigType;
    }

}
