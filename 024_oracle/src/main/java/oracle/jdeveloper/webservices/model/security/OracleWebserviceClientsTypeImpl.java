/*
 * Represents an element that has two version attributes and a repeating unqualified
 * webservice-client child. Children are gathered in slot 0 as a vector rather than a single node.
 * getWebserviceClient exposes them as a List through JaxbNode.getList. createJaxbNode builds a
 * WebserviceClientImpl for each matching child node and fills it from that node.
 */
package oracle.jdeveloper.webservices.model.security;

import java.math.BigInteger;
import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class OracleWebserviceClientsTypeImpl extends JaxbNode implements OracleWebserviceClientsType {
public        OracleWebserviceClientsTypeImpl(XMLDocument ownerDoc) {
        super("oracle-webservice-clientsType", "", ownerDoc);
}

public OracleWebserviceClientsTypeImpl(String localName, String uri, XMLDocument ownerDoc) {
        super(localName, uri, ownerDoc);
}

public OracleWebserviceClientsTypeImpl(XMLElement elem) {
        super(elem);
}

public void setSchemaMajorVersion(BigInteger s) {

    super.setJaxbAttrBigIntegerValue("schema-major-version", "", s);
}
public BigInteger getSchemaMajorVersion() {
    // Unlike the minor version, this has no default and returns null when the attribute is absent.
    return super.getJaxbAttrBigIntegerValue("schema-major-version", "");
}

public void setSchemaMinorVersion(BigInteger s) {

    super.setJaxbAttrBigIntegerValue("schema-minor-version", "", s);
}
public BigInteger getSchemaMinorVersion() {
    BigInteger value = super.getJaxbAttrBigIntegerValue("schema-minor-version", "");
    // When the attribute is absent the result is 0.
    return value == null? new BigInteger("0") : value;
}

public List getWebserviceClient() {
    // Passes this object and slot 0 to getList.
    return (List) super.getList("webservice-client", "", this, 0);
}

    /**
     * Returns a populated WebserviceClientImpl for an unqualified webservice-client node, and null
     * for any other name or namespace.
     */
    public Object createJaxbNode(XMLNode node) {
        String name = node.getLocalName();
        String ns = node.getNamespaceURI();

        if (ns == null) {
            ns = "";
        }

        if (name.equals("webservice-client") && ns.equals("")) {
            WebserviceClientImpl obj = new WebserviceClientImpl(getOwnerDocument());
            // Fills the new wrapper's own slots from the node's children before returning it.
            obj.populateNodeArray(node);
            return obj;
        }

        return null;
    }

    /**
     * Each matching child is added through setNodeVectorValue, so every webservice-client sibling
     * is kept, not only the last one.
     */
    public void populateNodeArray(XMLNode root) {
        XMLNode node = (XMLNode) root.getFirstChild();

        while (node != null) {
            String name = node.getLocalName();
            String ns = node.getNamespaceURI();

            if (ns == null) {
                ns = "";
            }

            // The constant is the receiver of equals, so a null local name simply fails to match.
            if ("webservice-client".equals(name) && ns.equals("")) {
                super.setNodeVectorValue(0, node);
            }

            node = (XMLNode) node.getNextSibling();
        }

        super.populateNodeArray(root);
    }

    static final Object[] _WebserviceClient = {
};
    /**
     * Slot 0 is a nested array, not a name string, which sets this repeating slot apart from the
     * single-child types.
     */
    static final Object[] _OracleWebserviceClientsType = { _WebserviceClient };
protected Object[] getSchemaObject() {
        return _OracleWebserviceClientsType;
    }
}
