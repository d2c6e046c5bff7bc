/*
 * Binds an X509 token config element that carries a cbhandler-name attribute and a repeated list
 * of unqualified property children. getProperty asks JaxbNode for the list in slot 0 and passes
 * this node as the factory. createJaxbNode then builds a PropertyConfigTypeImpl for each property
 * node and fills that object's own slots. populateNodeArray feeds every matching property child
 * into vector slot 0.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class X509TokenConfigTypeImpl extends JaxbNode implements
                                                          X509TokenConfigType {
    public X509TokenConfigTypeImpl(XMLDocument ownerDoc) {
        super("x509-token-config-type", "", ownerDoc);
    }

    public X509TokenConfigTypeImpl(String name, String ns,
                                   XMLDocument ownerDoc) {
        super(name, ns, ownerDoc);
    }

    public X509TokenConfigTypeImpl(XMLElement node) {
        super(node);
    }

    public void setCbhandlerName(String cbhandlerName) {
        // Stored as an attribute with no namespace, not as a child element.
        super.setJaxbAttrStringValue("cbhandler-name", "", cbhandlerName);
    }

    public String getCbhandlerName() {
        return super.getJaxbAttrStringValue("cbhandler-name", "");
    }

    /**
     * Get the vector of property elements.
     * @return List
     */
    public List getProperty() {
        // Slot 0 must agree with the index used in populateNodeArray.
        return super.getList("property", "", this, 0);
    }

    /**
     * Create a new node with the specified name.
     * @param node XML node.
     * @return Object
     */
    public Object createJaxbNode(XMLNode node) {
        String name = node.getLocalName();
        String namespace = node.getNamespaceURI();
        if (namespace == null)
            namespace = "";
        // Any other child name, or a property in a namespace, yields null.
        if (name.equals("property") && namespace.equals("")) {
            PropertyConfigTypeImpl obj =
                new PropertyConfigTypeImpl(getOwnerDocument());
            obj.populateNodeArray(node);
            return obj;
        }
        return null;
    }

    /**
     * Populate the node array for faster element access.
     * @param node XML node.
     */
    public void populateNodeArray(XMLNode node) {
        XMLNode n = (XMLNode)node.getFirstChild();
        while (n != null) {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();
            if (namespace == null)
                namespace = "";
            // Comparing from the literal keeps a node with a null local name from throwing; every
            // unqualified property child is passed to vector slot 0.
            if ("property".equals(name) && namespace.equals("")) {
                super.setNodeVectorValue(0, n);
            }
            n = (XMLNode)n.getNextSibling();
        }
        super.populateNodeArray(node);
    }

    static final Object[] _Property = new Object[0];
    /**
     * The empty _Property array sits at position 0, the slot used for property.
     */
    static final Object[] _X509TokenConfigType = { _Property };

    protected Object[] getSchemaObject() {
        return _X509TokenConfigType;
    }
}
