/*
 * Stores two nonce settings, clock-skew and cache-ttl, as BigInteger attributes on its element.
 * The getters supply defaults when an attribute is absent. The type declares no child elements, so
 * its schema array is empty and no slots are filled.
 */
package oracle.jdeveloper.webservices.model.security;

import java.math.BigInteger;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class NonceConfigTypeImpl extends JaxbNode implements NonceConfigType {
public        NonceConfigTypeImpl(XMLDocument ownerDoc) {
        super("nonce-config-type", "", ownerDoc);
}

public NonceConfigTypeImpl(String localName, String uri, XMLDocument ownerDoc) {
        super(localName, uri, ownerDoc);
}

public NonceConfigTypeImpl(XMLElement elem) {
        super(elem);
}

public void setClockSkew(BigInteger c) {

    super.setJaxbAttrBigIntegerValue("clock-skew", "", c);
}
public BigInteger getClockSkew() {
    BigInteger value = super.getJaxbAttrBigIntegerValue("clock-skew", "");
    // When the attribute is absent the result is 0, so callers never receive null.
    return value == null? new BigInteger("0") : value;
}

public void setCacheTtl(BigInteger c) {

    super.setJaxbAttrBigIntegerValue("cache-ttl", "", c);
}
public BigInteger getCacheTtl() {
    BigInteger value = super.getJaxbAttrBigIntegerValue("cache-ttl", "");
    // When the attribute is absent the result is 300. An explicitly set value, such as 60, is
    // returned as stored.
    return value == null? new BigInteger("300") : value;
}



    /**
     * Visits each child without binding any of them, because this type has no child slots. All
     * real work is left to the superclass.
     */
    public void populateNodeArray(XMLNode root) {
        XMLNode node = (XMLNode) root.getFirstChild();

        while (node != null) {
            String name = node.getLocalName();
            String ns = node.getNamespaceURI();

            if (ns == null) {
                ns = "";
            }
            node = (XMLNode) node.getNextSibling();
        }

        super.populateNodeArray(root);
    }

    /**
     * Empty because this type is made only of attributes.
     */
    static final Object[] _NonceConfigType = { };
protected Object[] getSchemaObject() {
        return _NonceConfigType;
    }
}
