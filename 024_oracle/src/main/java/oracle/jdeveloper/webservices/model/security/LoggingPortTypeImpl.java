/*
 * Wraps an XML element whose only tracked child is an unqualified namespaces element, read and
 * written as a LoggingNamespacesType in slot 0. The getter creates a new LoggingNamespacesTypeImpl
 * on the owner document for each call. When the object is built from an existing element,
 * populateNodeArray binds the matching child first and then delegates to JaxbNode.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class LoggingPortTypeImpl extends JaxbNode implements LoggingPortType {
public        LoggingPortTypeImpl(XMLDocument ownerDoc) {
        super("loggingPortType", "", ownerDoc);
}

public LoggingPortTypeImpl(String localName, String uri, XMLDocument ownerDoc) {
        super(localName, uri, ownerDoc);
}

public LoggingPortTypeImpl(XMLElement elem) {
        super(elem);
}

public void setNamespaces(LoggingNamespacesType n) {

    super.setElement("namespaces", "", (JaxbNode) n, 0);
}

public LoggingNamespacesType getNamespaces() {
    LoggingNamespacesTypeImpl obj = new LoggingNamespacesTypeImpl(getOwnerDocument());
    return (LoggingNamespacesType) super.getElement("namespaces", "", (JaxbNode) obj, 0);
}


    /**
     * Children without a local name are skipped. A null namespace is treated as empty. A
     * namespaces child in any namespace other than the empty one is ignored.
     */
    public void populateNodeArray(XMLNode root) {
        XMLNode node = (XMLNode) root.getFirstChild();
        int index = 0;

        while (node != null) {
            String name = node.getLocalName();
            String ns = node.getNamespaceURI();

            if (name == null) {
                node = (XMLNode) node.getNextSibling();
                index++;

                continue;
            }

            if (ns == null) {
                ns = "";
            }

            if ((name != null) && name.equals("namespaces") && ns.equals("")) {
                super.setNodeArrayValue(0, node);
            }

            node = (XMLNode) node.getNextSibling();
            index++;
        }

        super.populateNodeArray(root);
    }

    /**
     * The single entry matches slot 0 used by the accessors.
     */
    static final Object[] _LoggingPortType = { "namespaces" };
protected Object[] getSchemaObject() {
        return _LoggingPortType;
    }
}
