/*
 * Backs the inbound security configuration with an XML element through the JaxbNode base class,
 * giving each of its five child elements a fixed slot. The slot numbers 0 to 4 used by every
 * setter, getter and populateNodeArray match the positions of the element names in
 * _InboundConfigType, so the three must change together. populateNodeArray files the unqualified
 * children of a loaded element into those slots, and the getters read them back as typed objects.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class InboundConfigTypeImpl extends JaxbNode implements InboundConfigType {

    public InboundConfigTypeImpl(XMLDocument doc) {
        super("inbound-config-type", "", doc);
    }

    public InboundConfigTypeImpl(String nestedName, String nestedNS, XMLDocument doc) {
        super(nestedName, nestedNS, doc);
    }

    public InboundConfigTypeImpl(XMLElement ele) {
        super(ele);
    }


    public void setVerifyUsernameToken(VerifyUsernameTokenConfigType v) {
        // The cast requires a JaxbNode implementation such as VerifyUsernameTokenConfigTypeImpl;
        // any other implementation of the interface throws ClassCastException, while null passes
        // the cast.
        super.setElement("verify-username-token", "", (JaxbNode)v, 0);
    }

    public VerifyUsernameTokenConfigType getVerifyUsernameToken() {
        // A fresh node in the owner document is handed to getElement together with slot 0; the
        // same pattern, with the matching implementation class and slot, repeats in the four
        // getters below.
        VerifyUsernameTokenConfigTypeImpl obj =
            new VerifyUsernameTokenConfigTypeImpl(getOwnerDocument());
        return (VerifyUsernameTokenConfigType)super.getElement("verify-username-token",
                                                               "", (JaxbNode)obj,
                                                               0);
    }

    public void setVerifyX509Token(VerifyX509TokenConfigType v) {
        // Slot 1, the position of verify-x509-token in the schema array.
        super.setElement("verify-x509-token", "", (JaxbNode)v, 1);
    }

    public VerifyX509TokenConfigType getVerifyX509Token() {
        VerifyX509TokenConfigTypeImpl obj =
            new VerifyX509TokenConfigTypeImpl(getOwnerDocument());
        return (VerifyX509TokenConfigType)super.getElement("verify-x509-token",
                                                           "", (JaxbNode)obj,
                                                           1);
    }

    public void setVerifySamlToken(VerifySamlTokenConfigType v) {
        // Slot 2 for verify-saml-token; signature and decrypt follow in slots 3 and 4.
        super.setElement("verify-saml-token", "", (JaxbNode)v, 2);
    }

    public VerifySamlTokenConfigType getVerifySamlToken() {
        VerifySamlTokenConfigTypeImpl obj =
            new VerifySamlTokenConfigTypeImpl(getOwnerDocument());
        return (VerifySamlTokenConfigType)super.getElement("verify-saml-token",
                                                           "", (JaxbNode)obj,
                                                           2);
    }

    public void setVerifySignature(VerifySignatureConfigType v) {
        super.setElement("verify-signature", "", (JaxbNode)v, 3);
    }

    public VerifySignatureConfigType getVerifySignature() {
        VerifySignatureConfigTypeImpl obj =
            new VerifySignatureConfigTypeImpl(getOwnerDocument());
        return (VerifySignatureConfigType)super.getElement("verify-signature",
                                                           "", (JaxbNode)obj,
                                                           3);
    }

    public void setDecrypt(DecryptConfigType d) {
        super.setElement("decrypt", "", (JaxbNode)d, 4);
    }

    public DecryptConfigType getDecrypt() {
        DecryptConfigTypeImpl obj = new DecryptConfigTypeImpl(getOwnerDocument());
        return (DecryptConfigType)super.getElement("decrypt", "", (JaxbNode)obj,
                                                   4);
    }



        /**
         * Each child is tested against all five names, compared exactly and case-sensitively with
         * an empty namespace. For example, a verify-x509-token child with no namespace goes to
         * slot 1, while the same name in any namespace matches none and is not recorded.
         */
        public void populateNodeArray(XMLNode oNode) {
            String name = null;
            String namespace = null;
            XMLNode n;

            for (n = (XMLNode)oNode.getFirstChild(); n != null;
                  n = (XMLNode)n.getNextSibling()) {
                name = n.getLocalName();
                namespace = n.getNamespaceURI();
                namespace = namespace == null ? "" : namespace;

                // Literal-first equals keeps children with a null local name, such as text nodes,
                // from matching.
                if ("verify-username-token".equals(name) &&
                    namespace.equals("")) {

                    super.setNodeArrayValue(0, n);
                }

                if ("verify-x509-token".equals(name) && namespace.equals("")) {

                    super.setNodeArrayValue(1, n);
                }

                if ("verify-saml-token".equals(name) && namespace.equals("")) {

                    super.setNodeArrayValue(2, n);
                }

                if ("verify-signature".equals(name) && namespace.equals("")) {

                    super.setNodeArrayValue(3, n);
                }

                if ("decrypt".equals(name) && namespace.equals("")) {

                    super.setNodeArrayValue(4, n);
                }

            }
            // The base class runs after the slots are filled.
            super.populateNodeArray(oNode);
        }


    /**
     * Order sets the slots: index 0 is verify-username-token, through index 4 for decrypt.
     */
    static final Object[] _InboundConfigType = new Object[] {
        "verify-username-token", "verify-x509-token", "verify-saml-token",
        "verify-signature", "decrypt"
    };

    protected Object[] getSchemaObject() {
        return _InboundConfigType;
    }
}
