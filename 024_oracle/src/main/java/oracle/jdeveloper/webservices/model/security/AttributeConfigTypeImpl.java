/*
 * XML-backed implementation of AttributeConfigType built on JaxbNode. The path value is kept as a
 * no-namespace attribute of the wrapped element, and the type declares no child element slots, so
 * its schema array is empty.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class AttributeConfigTypeImpl extends JaxbNode implements  AttributeConfigType {
    /**
     * Creates a new element named attribute-config-type in the empty namespace inside the given
     * document.
     */
    public AttributeConfigTypeImpl(XMLDocument ownerDoc) {
        super("attribute-config-type", "", ownerDoc);
    }
    public AttributeConfigTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public AttributeConfigTypeImpl(XMLElement node) {
        super(node);
    }

    public void setPath(String p) {
      super.setJaxbAttrStringValue("path", "", p);
    }

    public String getPath() {
      return super.getJaxbAttrStringValue("path", "");
    }

    public void populateNodeArray(XMLNode node) {
        for (XMLNode n = (XMLNode)node.getFirstChild(); n != null;
            n = (XMLNode)n.getNextSibling()) {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();
            if (namespace == null)
                namespace = "";
        }
        super.populateNodeArray(node);
    }

    /**
     * Empty because this type maps no child elements to slots; getSchemaObject hands it to
     * JaxbNode.
     */
    final static Object [] _AttributeConfigType = 
        new Object [] { 
        };
    protected Object [] getSchemaObject() {
      return _AttributeConfigType;
    }

}
