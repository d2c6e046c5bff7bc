/*
 * Stores key store settings as four unqualified XML attributes, store-pass, path, type and name,
 * through the JaxbNode base class. Each getter reads back the attribute its setter writes under
 * the same name. There are no child slots: the schema array is empty and populateNodeArray only
 * hands the node to the base class.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class KeyStoreConfigTypeImpl extends JaxbNode implements KeyStoreConfigType {

    public KeyStoreConfigTypeImpl(XMLDocument doc) {
        // A standalone node is the element key-store-config-type with an empty namespace.
        super("key-store-config-type", "", doc);
    }

    public KeyStoreConfigTypeImpl(String nestedName, String nestedNS, XMLDocument doc) {
        super(nestedName, nestedNS, doc);
    }

    public KeyStoreConfigTypeImpl(XMLElement ele) {
        super(ele);
    }


    public void setStorePass(String s) {
        super.setJaxbAttrStringValue("store-pass", "", s);
    }
   
    public String getStorePass() {
        return super.getJaxbAttrStringValue("store-pass", "");
    }

    
    
    public void setPath(String p) {
        super.setJaxbAttrStringValue("path", "", p);
    }
   
    public String getPath() {
        return super.getJaxbAttrStringValue("path", "");
    }
    
    
    
    public void setType(String t) {
        // The attribute is named type, the same word as the getter's suffix; it is a plain string,
        // and no fixed set of values is checked here.
        super.setJaxbAttrStringValue("type", "", t);
    }
   
    public String getType() {
        return super.getJaxbAttrStringValue("type", "");
    }
    
    
    public void setName(String n) {
        super.setJaxbAttrStringValue("name", "", n);
    }
   
    public String getName() {
        return super.getJaxbAttrStringValue("name", "");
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


    static final Object[] _KeyStoreConfigType = new Object[] {
    };

    protected Object[] getSchemaObject() {
        return _KeyStoreConfigType;
    }
}
