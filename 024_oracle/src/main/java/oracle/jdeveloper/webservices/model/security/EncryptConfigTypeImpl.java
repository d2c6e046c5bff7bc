/*
 * Wraps an XML element with five optional single children at JaxbNode slots 0 to 4 (recipient-key,
 * use-request-cert, encryption-method, keytransport-method and tbe-elements), followed by
 * repeating property children in list slot 5. Nested nodes go through setElement and getElement,
 * the flag through boolean helpers, and the two method names through string helpers with fallback
 * defaults. populateNodeArray binds parsed children to the slots, and createJaxbNode builds
 * PropertyConfigTypeImpl objects for property elements.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class EncryptConfigTypeImpl extends JaxbNode implements  EncryptConfigType {
    public EncryptConfigTypeImpl(XMLDocument ownerDoc) {
        super("encrypt-config-type", "", ownerDoc);
    }
    public EncryptConfigTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public EncryptConfigTypeImpl(XMLElement node) {
        super(node);
    }

    public void setRecipientKey(KeyConfigType r) {
      super.setElement("recipient-key", "", (JaxbNode)r, 0);
    }

    public KeyConfigType getRecipientKey() {
      KeyConfigTypeImpl obj = new KeyConfigTypeImpl(getOwnerDocument());
      return (KeyConfigType)super.getElement("recipient-key", "", (JaxbNode)obj, 0);
    }

    public void setUseRequestCert(boolean u) {
      // The flag is kept as the text of a child element at slot 1, not as an attribute.
      super.setJaxbElementBooleanValue("use-request-cert", "", u, 1);
    }

    public boolean isUseRequestCert() {
      return super.getJaxbElementBooleanValue("use-request-cert", "", 1);
    }

    public void setEncryptionMethod(String e) {
      super.setJaxbElementStringValue("encryption-method", "", e, 2);
    }

    public String getEncryptionMethod() {
      String value = super.getJaxbElementStringValue("encryption-method", "", 2);
      // When no encryption-method value comes back, the getter reports AES-128, so callers see
      // that default without it being written into the XML.
      return value == null ?"AES-128":value;
    }

    public void setKeytransportMethod(String k) {
      super.setJaxbElementStringValue("keytransport-method", "", k, 3);
    }

    public String getKeytransportMethod() {
      String value = super.getJaxbElementStringValue("keytransport-method", "", 3);
      // Same fallback pattern: a null value becomes RSA-1_5, and the stored element is left as it
      // was.
      return value == null ?"RSA-1_5":value;
    }

    public void setTbeElements(EncryptElementsConfigType t) {
      super.setElement("tbe-elements", "", (JaxbNode)t, 4);
    }

    public EncryptElementsConfigType getTbeElements() {
      EncryptElementsConfigTypeImpl obj = new EncryptElementsConfigTypeImpl(getOwnerDocument());
      return (EncryptElementsConfigType)super.getElement("tbe-elements", "", (JaxbNode)obj, 4);
    }

    public List getProperty() {
      // Slot 5 is the repeating property list, and this node is passed along to getList.
      return super.getList("property", "", this, 5);
    }

    public Object createJaxbNode(XMLNode node) {
        String name = node.getLocalName();
        String namespace = node.getNamespaceURI();
        if (namespace == null)
            namespace = "";
        
        // A property element in the empty namespace becomes a populated PropertyConfigTypeImpl;
        // any other name returns null.
        if (name.equals("property") && namespace.equals("")) {
          PropertyConfigTypeImpl obj = new PropertyConfigTypeImpl(getOwnerDocument());
          obj.populateNodeArray(node);
          return obj;
        }
        return null;
    }

    public void populateNodeArray(XMLNode node) {
        for (XMLNode n = (XMLNode)node.getFirstChild(); n != null;
            n = (XMLNode)n.getNextSibling()) {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();
            if (namespace == null)
                namespace = "";
            if("recipient-key".equals(name) && namespace.equals(""))
              super.setNodeArrayValue(0,n);
            if("use-request-cert".equals(name) && namespace.equals(""))
              super.setNodeArrayValue(1,n);
            if("encryption-method".equals(name) && namespace.equals(""))
              super.setNodeArrayValue(2,n);
            if("keytransport-method".equals(name) && namespace.equals(""))
              super.setNodeArrayValue(3,n);
            if("tbe-elements".equals(name) && namespace.equals(""))
              super.setNodeArrayValue(4,n);
            if ("property".equals(name) && namespace.equals("")) {
              // Repeating property siblings use setNodeVectorValue on slot 5 instead of a
              // single-node slot.
              super.setNodeVectorValue(5, n);
            }
        }
        super.populateNodeArray(node);
    }

    final static Object [] _Property = 
        new Object [] { 
        };
    /**
     * Order mirrors slots 0 to 5, with the empty _Property array marking the list entry in last
     * place.
     */
    final static Object [] _EncryptConfigType = 
        new Object [] { 
            "recipient-key", 
            "use-request-cert", 
            "encryption-method", 
            "keytransport-method", 
            "tbe-elements", 
            _Property, 
        };
    protected Object [] getSchemaObject() {
      return _EncryptConfigType;
    }

}
