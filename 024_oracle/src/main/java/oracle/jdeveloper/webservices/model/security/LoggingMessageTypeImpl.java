/*
 * Maps a logging message element with an enabled attribute and an optional attributes child
 * through the JaxbNode base class. The enabled value passes through JaxbDatatypeConverter as a
 * string on both write and read. The attributes child sits in slot 0: populateNodeArray fills it
 * when an element is loaded, and getAttributes reads it back.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class LoggingMessageTypeImpl extends JaxbNode implements LoggingMessageType {

    public LoggingMessageTypeImpl(XMLDocument doc) {
        super("loggingMessageType", "", doc);
    }

    public LoggingMessageTypeImpl(String nestedName, String nestedNS, XMLDocument doc) {
        super(nestedName, nestedNS, doc);
    }

    public LoggingMessageTypeImpl(XMLElement ele) {
        super(ele);
    }

    public void setEnabled(String e) {
        
        // Converts the value to its lexical string form before it is stored as the raw attribute.
        String lexval = JaxbDatatypeConverter.printString(e);
        super.setJaxbAttr("enabled", "", lexval);
    }

    public String getEnabled() {
        String lexval = super.getJaxbAttr("enabled", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

    public void setAttributes(LoggingAttributesType a) {
        super.setElement("attributes", "", (JaxbNode)a, 0);
    }

    public LoggingAttributesType getAttributes() {
        // A fresh node in the owner document is passed to getElement with slot 0, the index of
        // attributes in the schema array.
        LoggingAttributesTypeImpl obj = new LoggingAttributesTypeImpl(getOwnerDocument());
        return (LoggingAttributesType)super.getElement("attributes", "", (JaxbNode)obj, 0);
    }


    public void populateNodeArray(XMLNode oNode) {

        XMLNode n = (XMLNode)oNode.getFirstChild();
        int i = 0;
        while (n != null) {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();
            // Skip child nodes that have no local name.
            if (name == null) {
                n = (XMLNode)n.getNextSibling();
                i++;
                continue;
            }
            namespace = namespace == null ? "" : namespace;

            // Only an unqualified child named exactly attributes is recorded; other named children
            // are passed over.
            if (name != null && name.equals("attributes") &&
                namespace.equals("")) {

                super.setNodeArrayValue(0, n);
            }

            n = (XMLNode)n.getNextSibling();
            i++;
        }
        super.populateNodeArray(oNode);
    }

    static final Object[] _LoggingMessageType = new Object[] { "attributes" };

    protected Object[] getSchemaObject() {
        return _LoggingMessageType;
    }
}
