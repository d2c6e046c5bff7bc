/*
 * Maps an element holding repeated encryption-method children to a list of plain strings through
 * the JaxbNode base class. populateNodeArray records each unqualified encryption-method child in
 * list slot 0, and getEncryptionMethod reads that slot. createJaxbNode turns a matched child into
 * a String built from its text.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class EncryptionMethodsConfigTypeImpl extends JaxbNode implements EncryptionMethodsConfigType {

    public EncryptionMethodsConfigTypeImpl(XMLDocument doc) {
        super("encryption-methods-config-type", "", doc);
    }

    public EncryptionMethodsConfigTypeImpl(String nestedName, String nestedNS, XMLDocument doc) {
        super(nestedName, nestedNS, doc);
    }

    public EncryptionMethodsConfigTypeImpl(XMLElement ele) {
        super(ele);
    }

    static final Object[] _EncryptionMethod = new Object[] {
    };

    public List getEncryptionMethod() {
        return super.getList("encryption-method", "", this, 0);
    }

    public Object createJaxbNode(XMLNode n) {

        String name = n.getLocalName();
        String namespace = n.getNamespaceURI();
        namespace = namespace == null ? "" : namespace;

            if (name.equals("encryption-method") && namespace.equals("") )
            {

             // The item is the element's text, so a child whose text is X yields the String X.
             return super.createSimpleType("java.lang.String", n.getText());
            }
        return null;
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

            // The literal-first comparison also copes with children whose local name is null, such
            // as text between elements.
            if ("encryption-method".equals(name) && namespace.equals("") )
            {

                super.setNodeVectorValue(0,n);
            }           
        }
        super.populateNodeArray(oNode);
    }


    /**
     * One entry at index 0, the slot that the list accessor and populateNodeArray use.
     */
    static final Object[] _EncryptionMethodsConfigType = new Object[] { _EncryptionMethod };

    protected Object[] getSchemaObject() {
        return _EncryptionMethodsConfigType;
    }
}
