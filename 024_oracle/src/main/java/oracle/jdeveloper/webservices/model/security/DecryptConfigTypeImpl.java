/*
 * Wraps an XML element with three optional single children, encryption-methods,
 * keytransport-methods and tbe-elements, at JaxbNode slots 0 to 2, plus any number of property
 * children collected in list slot 3. populateNodeArray binds parsed children to those slots.
 * getProperty passes this node to getList for slot 3, and createJaxbNode is the factory on this
 * class that builds PropertyConfigTypeImpl objects for property elements. The schema array follows
 * the same slot order.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class DecryptConfigTypeImpl extends JaxbNode implements  DecryptConfigType {
    public DecryptConfigTypeImpl(XMLDocument ownerDoc) {
        super("decrypt-config-type", "", ownerDoc);
    }
    public DecryptConfigTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public DecryptConfigTypeImpl(XMLElement node) {
        super(node);
    }

    public void setEncryptionMethods(EncryptionMethodsConfigType e) {
      super.setElement("encryption-methods", "", (JaxbNode)e, 0);
    }

    public EncryptionMethodsConfigType getEncryptionMethods() {
      EncryptionMethodsConfigTypeImpl obj = new EncryptionMethodsConfigTypeImpl(getOwnerDocument());
      return (EncryptionMethodsConfigType)super.getElement("encryption-methods", "", (JaxbNode)obj, 0);
    }

    public void setKeytransportMethods(KeytransportMethodsConfigType k) {
      super.setElement("keytransport-methods", "", (JaxbNode)k, 1);
    }

    public KeytransportMethodsConfigType getKeytransportMethods() {
      KeytransportMethodsConfigTypeImpl obj = new KeytransportMethodsConfigTypeImpl(getOwnerDocument());
      return (KeytransportMethodsConfigType)super.getElement("keytransport-methods", "", (JaxbNode)obj, 1);
    }

    public void setTbeElements(EncryptElementsConfigType t) {
      super.setElement("tbe-elements", "", (JaxbNode)t, 2);
    }

    public EncryptElementsConfigType getTbeElements() {
      EncryptElementsConfigTypeImpl obj = new EncryptElementsConfigTypeImpl(getOwnerDocument());
      return (EncryptElementsConfigType)super.getElement("tbe-elements", "", (JaxbNode)obj, 2);
    }

    public List getProperty() {
      // Unlike the single-child getters, this returns a List for slot 3 rather than one wrapped
      // node.
      return super.getList("property", "", this, 3);
    }

    public Object createJaxbNode(XMLNode node) {
        String name = node.getLocalName();
        String namespace = node.getNamespaceURI();
        if (namespace == null)
            namespace = "";
        
        // Only no-namespace property elements are wrapped, and the new object is populated from
        // the given node before it is returned; every other element yields null.
        if (name.equals("property") && namespace.equals("")) {
          PropertyConfigTypeImpl obj = new PropertyConfigTypeImpl(getOwnerDocument());
          obj.populateNodeArray(node);
          return obj;
        }
        return null;
    }

    public void populateNodeArray(XMLNode node) {
        // The name tests call equals on the literal, so a null local name fails every test without
        // a separate skip step.
        for (XMLNode n = (XMLNode)node.getFirstChild(); n != null;
            n = (XMLNode)n.getNextSibling()) {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();
            if (namespace == null)
                namespace = "";
            if("encryption-methods".equals(name) && namespace.equals(""))
              super.setNodeArrayValue(0,n);
            if("keytransport-methods".equals(name) && namespace.equals(""))
              super.setNodeArrayValue(1,n);
            if("tbe-elements".equals(name) && namespace.equals(""))
              super.setNodeArrayValue(2,n);
            if ("property".equals(name) && namespace.equals("")) {
              // Property children go to setNodeVectorValue rather than setNodeArrayValue, because
              // slot 3 holds a repeating list.
              super.setNodeVectorValue(3, n);
            }
        }
        super.populateNodeArray(node);
    }

    /**
     * Empty nested array that stands for the repeating property entry at index 3 of the schema
     * array.
     */
    final static Object [] _Property = 
        new Object [] { 
        };
    final static Object [] _DecryptConfigType = 
        new Object [] { 
            "encryption-methods", 
            "keytransport-methods", 
            "tbe-elements", 
            _Property, 
        };
    protected Object [] getSchemaObject() {
      return _DecryptConfigType;
    }

}
