/*
 * Maps an element of repeated keytransport-method children to a list of strings through the
 * JaxbNode base class. populateNodeArray records each unqualified keytransport-method child in
 * list slot 0, and getKeytransportMethod reads that slot. createJaxbNode builds a String from a
 * matched child's text.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class KeytransportMethodsConfigTypeImpl extends JaxbNode implements KeytransportMethodsConfigType {

    public KeytransportMethodsConfigTypeImpl(XMLDocument doc) {
        super("keytransport-methods-config-type", "", doc);
    }

    public KeytransportMethodsConfigTypeImpl(String nestedName, String nestedNS, XMLDocument doc) {
        super(nestedName, nestedNS, doc);
    }

    public KeytransportMethodsConfigTypeImpl(XMLElement ele) {
        super(ele);
    }

    static final Object[] _KeytransportMethod = new Object[] {
    };
    
    public List getKeytransportMethod() {
        return super.getList("keytransport-method", "", this, 0);
    }
    
    public Object createJaxbNode(XMLNode n) {

        String name = n.getLocalName();
        String namespace = n.getNamespaceURI();
        namespace = namespace == null ? "" : namespace;

            // Only the exact local name keytransport-method without a namespace yields a value;
            // other nodes give null.
            if (name.equals("keytransport-method") && namespace.equals("") )
            {

             // The text content becomes the list item, so a child whose text is ABC gives the
             // String ABC.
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

            if ("keytransport-method".equals(name) && namespace.equals("") )
            {

                super.setNodeVectorValue(0,n);
            }          

        }
        super.populateNodeArray(oNode);
    }


    /**
     * One entry at index 0, the slot used by the list accessor and by population.
     */
    static final Object[] _KeytransportMethodsConfigType = new Object[] { _KeytransportMethod };

    protected Object[] getSchemaObject() {
        return _KeytransportMethodsConfigType;
    }
}
