/*
 * Wraps an outbound-config-type element with five optional unqualified children, each bound to a
 * fixed slot. The slots are username-token 0, x509-token 1, saml-token 2, signature 3 and encrypt
 * 4. Each getter creates a new implementation object for its child type on the owner document and
 * passes it to getElement with its index. populateNodeArray binds a parsed element's children to
 * these slots and then calls the superclass. Indexes must match the positions in the schema array.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class OutboundConfigTypeImpl extends JaxbNode implements OutboundConfigType {
public        OutboundConfigTypeImpl(XMLDocument ownerDoc) {
        super("outbound-config-type", "", ownerDoc);
}

public OutboundConfigTypeImpl(String localName, String uri, XMLDocument ownerDoc) {
        super(localName, uri, ownerDoc);
}

public OutboundConfigTypeImpl(XMLElement elem) {
        super(elem);
}

public void setUsernameToken(UsernameTokenConfigType u) {

    // The argument is cast to JaxbNode, so it must be a JaxbNode-based implementation or the cast
    // throws ClassCastException.
    super.setElement("username-token", "", (JaxbNode) u, 0);
}

public UsernameTokenConfigType getUsernameToken() {
    // A new UsernameTokenConfigTypeImpl is built on every call. The other four getters follow the
    // same pattern with their own slot.
    UsernameTokenConfigTypeImpl obj = new UsernameTokenConfigTypeImpl(getOwnerDocument());
    return (UsernameTokenConfigType) super.getElement("username-token", "", (JaxbNode) obj, 0);
}

public void setX509Token(X509TokenConfigType x) {

    super.setElement("x509-token", "", (JaxbNode) x, 1);
}

public X509TokenConfigType getX509Token() {
    X509TokenConfigTypeImpl obj = new X509TokenConfigTypeImpl(getOwnerDocument());
    return (X509TokenConfigType) super.getElement("x509-token", "", (JaxbNode) obj, 1);
}

public void setSamlToken(SamlTokenConfigType s) {

    super.setElement("saml-token", "", (JaxbNode) s, 2);
}

public SamlTokenConfigType getSamlToken() {
    SamlTokenConfigTypeImpl obj = new SamlTokenConfigTypeImpl(getOwnerDocument());
    return (SamlTokenConfigType) super.getElement("saml-token", "", (JaxbNode) obj, 2);
}

public void setSignature(SignatureConfigType s) {

    super.setElement("signature", "", (JaxbNode) s, 3);
}

public SignatureConfigType getSignature() {
    SignatureConfigTypeImpl obj = new SignatureConfigTypeImpl(getOwnerDocument());
    return (SignatureConfigType) super.getElement("signature", "", (JaxbNode) obj, 3);
}

public void setEncrypt(EncryptConfigType e) {

    super.setElement("encrypt", "", (JaxbNode) e, 4);
}

public EncryptConfigType getEncrypt() {
    EncryptConfigTypeImpl obj = new EncryptConfigTypeImpl(getOwnerDocument());
    return (EncryptConfigType) super.getElement("encrypt", "", (JaxbNode) obj, 4);
}

    /**
     * A child node without a local name, such as text or a comment, fills no slot.
     */
    public void populateNodeArray(XMLNode root) {
        // Unlike the logging types, this loop keeps no position counter and skips no nodes early.
        XMLNode node = (XMLNode) root.getFirstChild();

        while (node != null) {
            String name = node.getLocalName();
            String ns = node.getNamespaceURI();

            if (ns == null) {
                ns = "";
            }

            // Mapping a null name to an empty string lets the equals calls below run without a
            // null check.
            if (name == null) {
                name = "";
            }

            // Each test is independent. A name that appears twice hands its later node to the same
            // slot after the earlier one.
            if (name.equals("username-token") && ns.equals("")) {
                super.setNodeArrayValue(0, node);
            }

            if (name.equals("x509-token") && ns.equals("")) {
                super.setNodeArrayValue(1, node);
            }

            if (name.equals("saml-token") && ns.equals("")) {
                super.setNodeArrayValue(2, node);
            }

            if (name.equals("signature") && ns.equals("")) {
                super.setNodeArrayValue(3, node);
            }

            if (name.equals("encrypt") && ns.equals("")) {
                super.setNodeArrayValue(4, node);
            }

            node = (XMLNode) node.getNextSibling();
        }

        // The superclass pass comes after all five slots are set.
        super.populateNodeArray(root);
    }

    /**
     * Positions 0 to 4 are the slot indexes used by the accessors above.
     */
    static final Object[] _OutboundConfigType = { "username-token", "x509-token", "saml-token", "signature", "encrypt" };
protected Object[] getSchemaObject() {
        return _OutboundConfigType;
    }
}
