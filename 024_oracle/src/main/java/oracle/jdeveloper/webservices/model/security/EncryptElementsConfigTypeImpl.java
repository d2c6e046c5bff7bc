/*
 * Maps an XML element whose children are repeated tbe-element entries onto objects through the
 * JaxbNode base class. On load, populateNodeArray records every unqualified tbe-element child in
 * list slot 0, and getTbeElement reads that same slot as a List. createJaxbNode turns such a child
 * into a nested TbeElementTypeImpl and fills it from the child's own nodes. Each tbe-element keeps
 * its data only in three unqualified attributes: name-space, local-part and mode, with mode read
 * as CONTENT when it is absent.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class EncryptElementsConfigTypeImpl extends JaxbNode implements EncryptElementsConfigType {

    public EncryptElementsConfigTypeImpl(XMLDocument doc) {
        // Used for a standalone node; the element is named encrypt-elements-config-type with an
        // empty namespace.
        super("encrypt-elements-config-type", "", doc);
    }

    public EncryptElementsConfigTypeImpl(String nestedName, String nestedNS, XMLDocument doc) {
        super(nestedName, nestedNS, doc);
    }

    public EncryptElementsConfigTypeImpl(XMLElement ele) {
        super(ele);
    }

    /**
     * Holds no entries; it is the single item of the schema array below, at the index 0 used for
     * the tbe-element list.
     */
    static final Object[] _TbeElement = new Object[] {
    };

    public static class TbeElementTypeImpl extends JaxbNode implements TbeElementType {

        public TbeElementTypeImpl(XMLDocument doc) {
            super("tbe-element", "", doc);
        }

        public TbeElementTypeImpl(String nestedName, String nestedNS, XMLDocument doc) {
            super(nestedName, nestedNS, doc);
        }

        public TbeElementTypeImpl(XMLElement ele) {
            super(ele);
        }

        public void setNameSpace(String x) {
            super.setJaxbAttrStringValue("name-space", "", x);
        }

        public String getNameSpace() {
            return super.getJaxbAttrStringValue("name-space", "");
        }

        public void setLocalPart(String x) {
            super.setJaxbAttrStringValue("local-part", "", x);
        }

        public String getLocalPart() {
            return super.getJaxbAttrStringValue("local-part", "");
        }

        public void setMode(String x) {
            super.setJaxbAttrStringValue("mode", "", x);
        }

        public String getMode() {
            String val = super.getJaxbAttrStringValue("mode", "");
            // A null lookup, as when no mode attribute is set, is reported as CONTENT, so this
            // getter never returns null.
            return (val == null)?"CONTENT":val;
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
            // A tbe-element keeps its values in attributes, so no child slots are recorded before
            // the base-class population.
            super.populateNodeArray(oNode);
        }


        static final Object[] _TbeElementType = new Object[] {
        };

        protected Object[] getSchemaObject() {
            return _TbeElementType;
        }
    }

    public List getTbeElement() {
        // Reads list slot 0, the slot that populateNodeArray fills with tbe-element children.
        return super.getList("tbe-element", "", this, 0);
    }
    
    public Object createJaxbNode(XMLNode n) {

        String name = n.getLocalName();
        String namespace = n.getNamespaceURI();
        namespace = namespace == null ? "" : namespace;


        // Only the exact, case-sensitive local name tbe-element with no namespace qualifies; any
        // other node yields null.
        if (name.equals("tbe-element") && namespace.equals("")) {
            // The new node belongs to this node's owner document and is filled from the matched
            // child before it is returned.
            TbeElementTypeImpl jaxbnode =
                new TbeElementTypeImpl(getOwnerDocument());
            jaxbnode.populateNodeArray(n);
            return jaxbnode;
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


            // Each matching child is recorded in slot 0, so three tbe-element children give a list
            // of three; children with a namespace are left out.
            if (name.equals("tbe-element") && namespace.equals("")) {

                super.setNodeVectorValue(0, n);
            }

        }
        super.populateNodeArray(oNode);
    }


    static final Object[] _EncryptElementsConfigType = new Object[] {
        _TbeElement
    };

    protected Object[] getSchemaObject() {
        return _EncryptElementsConfigType;
    }
}
