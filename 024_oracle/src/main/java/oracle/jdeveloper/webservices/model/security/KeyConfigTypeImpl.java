/*
 * Stores a key's alias and key password as the unqualified XML attributes alias and key-pass
 * through the JaxbNode base class. The element has no child slots: its schema array is empty and
 * population only passes the node to the base class.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class KeyConfigTypeImpl extends JaxbNode implements KeyConfigType {

    public KeyConfigTypeImpl(XMLDocument doc) {
        // A standalone node is the element key-config-type with an empty namespace.
        super("key-config-type", "", doc);
    }

    public KeyConfigTypeImpl(String nestedName, String nestedNS, XMLDocument doc) {
        super(nestedName, nestedNS, doc);
    }

    public KeyConfigTypeImpl(XMLElement ele) {
        super(ele);
    }


    public void setAlias(String a) {
        super.setJaxbAttrStringValue("alias", "", a);
    }
   
    public String getAlias() {
        return super.getJaxbAttrStringValue("alias", "");
    }

    public void setKeyPass(String k) {
        // The key password is kept as an attribute string in the XML, like the alias.
        super.setJaxbAttrStringValue("key-pass", "", k);
    }
   
    public String getKeyPass() {
        return super.getJaxbAttrStringValue("key-pass", "");
    }


     public void populateNodeArray(XMLNode oNode) {
        String name = null;
        String namespace = null;
        XMLNode n;

        for (n = (XMLNode)oNode.getFirstChild();
             n != null;
             n = (XMLNode)n.getNextSibling()) {
            name = n.getLocalName();
            namespace = n.getNamespaceURI();
            namespace = namespace == null ? "" : namespace;


        }
        super.populateNodeArray(oNode);
    }


    static final Object[] _KeyConfigType = new Object[] {
    };

    protected Object[] getSchemaObject() {
        return _KeyConfigType;
    }
}
