/*
 * Wraps an XML element that holds up to three unqualified children, request, response and fault,
 * and reads and writes each one as a LoggingMessageType. Each child name is tied to a fixed slot
 * index: 0 for request, 1 for response and 2 for fault. These indexes match the positions in the
 * schema array that getSchemaObject returns. The setters and getters pass the index to JaxbNode.
 * For a parsed element, populateNodeArray fills the slots from its children before the superclass
 * does its own pass. Names, indexes and array order must change together.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class LoggingOperationTypeImpl extends JaxbNode implements LoggingOperationType {
public        LoggingOperationTypeImpl(XMLDocument ownerDoc) {
        super("loggingOperationType", "", ownerDoc);
}

public LoggingOperationTypeImpl(String localName, String uri, XMLDocument ownerDoc) {
        super(localName, uri, ownerDoc);
}

public LoggingOperationTypeImpl(XMLElement elem) {
        super(elem);
}

public void setRequest(LoggingMessageType r) {

    super.setElement("request", "", (JaxbNode) r, 0);
}

public LoggingMessageType getRequest() {
    // Each call builds a new LoggingMessageTypeImpl on the same owner document and passes it to
    // getElement with slot 0. The result is cast back to the interface.
    LoggingMessageTypeImpl obj = new LoggingMessageTypeImpl(getOwnerDocument());
    return (LoggingMessageType) super.getElement("request", "", (JaxbNode) obj, 0);
}

public void setResponse(LoggingMessageType r) {

    super.setElement("response", "", (JaxbNode) r, 1);
}

public LoggingMessageType getResponse() {
    LoggingMessageTypeImpl obj = new LoggingMessageTypeImpl(getOwnerDocument());
    return (LoggingMessageType) super.getElement("response", "", (JaxbNode) obj, 1);
}

public void setFault(LoggingMessageType f) {

    super.setElement("fault", "", (JaxbNode) f, 2);
}

public LoggingMessageType getFault() {
    LoggingMessageTypeImpl obj = new LoggingMessageTypeImpl(getOwnerDocument());
    return (LoggingMessageType) super.getElement("fault", "", (JaxbNode) obj, 2);
}


    /**
     * Walks the direct children in document order and binds each matching child to its slot. If a
     * name repeats, the later sibling is passed to the same slot after the earlier one.
     */
    public void populateNodeArray(XMLNode root) {
        XMLNode node = (XMLNode) root.getFirstChild();
        int index = 0;

        while (node != null) {
            String name = node.getLocalName();
            String ns = node.getNamespaceURI();

            // Children with no local name, such as text or comments, are skipped before any name
            // test.
            if (name == null) {
                node = (XMLNode) node.getNextSibling();
                index++;

                continue;
            }

            // A missing namespace counts as empty, so only unqualified children can match.
            if (ns == null) {
                ns = "";
            }

            if ((name != null) && name.equals("request") && ns.equals("")) {
                super.setNodeArrayValue(0, node);
            }

            if ((name != null) && name.equals("response") && ns.equals("")) {
                super.setNodeArrayValue(1, node);
            }

            if ((name != null) && name.equals("fault") && ns.equals("")) {
                super.setNodeArrayValue(2, node);
            }

            node = (XMLNode) node.getNextSibling();
            index++;
        }

        // Runs only after this class has set its slots.
        super.populateNodeArray(root);
    }

    /**
     * Position in this array is the slot index that the accessors use.
     */
    static final Object[] _LoggingOperationType = { "request", "response", "fault" };
protected Object[] getSchemaObject() {
        return _LoggingOperationType;
    }
}
