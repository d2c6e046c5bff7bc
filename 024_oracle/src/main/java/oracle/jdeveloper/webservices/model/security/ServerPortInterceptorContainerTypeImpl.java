/*
 * Binds a per-port server interceptor container with three optional children: security at slot 0,
 * reliability at 1 and logging at 2. Setters write those slots, and getters pass getElement a
 * fresh, empty impl from the same owner document. populateNodeArray binds matching children of a
 * parsed element before deferring to the base class. Its security child is the full port security
 * configuration, the same type the global container uses, rather than the operation-level one.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ServerPortInterceptorContainerTypeImpl extends JaxbNode
                                                    implements ServerPortInterceptorContainerType {

    public ServerPortInterceptorContainerTypeImpl(XMLDocument ownerDoc) {
        super("serverPortInterceptorContainerType", "", ownerDoc);
    }

    public ServerPortInterceptorContainerTypeImpl(String name, String namespace,
                                                  XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public ServerPortInterceptorContainerTypeImpl(XMLElement node) {
        super(node);
    }

    public void setSecurity(SecurityConfigType s) {
        super.setElement("security", "", (JaxbNode)s, 0);
    }


    /**
     * A SecurityConfigTypeImpl serves as the template for the child at slot 0.
     */
    public SecurityConfigType getSecurity() {
        SecurityConfigTypeImpl obj = new SecurityConfigTypeImpl(getOwnerDocument());
        return (SecurityConfigType) super.getElement("security", "", (JaxbNode)obj, 0);
    }


    public void setReliability(ReliabilityServerType r) {
        super.setElement("reliability", "", (JaxbNode)r, 1);
    }


    public ReliabilityServerType getReliability() {
        ReliabilityServerTypeImpl obj = new ReliabilityServerTypeImpl(getOwnerDocument());
        return (ReliabilityServerType) super.getElement("reliability", "", (JaxbNode)obj, 1);
    }


    public void setLogging(LoggingPortType l) {
        super.setElement("logging", "", (JaxbNode)l, 2);
    }


    public LoggingPortType getLogging() {
        LoggingPortTypeImpl obj = new LoggingPortTypeImpl(getOwnerDocument());
        return (LoggingPortType) super.getElement("logging", "", (JaxbNode)obj, 2);
    }


    public void populateNodeArray(XMLNode node) {
        String name;
        String namespace;
        int i = 0;
        XMLNode n = (XMLNode)node.getFirstChild();
        while (n != null) {
            name = n.getLocalName();
            namespace = n.getNamespaceURI();
            // Unnamed nodes, such as text between elements, are skipped; for the rest, a missing
            // namespace is read as empty so unqualified children match.
            if (name == null) { n = (XMLNode)n.getNextSibling(); i++; continue; }
            if (namespace == null) { namespace = ""; }
            // Each matching name goes to its fixed slot, and elements with the same local name in
            // another namespace stay unbound.
            if (name != null && name.equals("security") && namespace.equals("")) { super.setNodeArrayValue(0, n); }
            if (name != null && name.equals("reliability") && namespace.equals("")) { super.setNodeArrayValue(1, n); }
            if (name != null && name.equals("logging") && namespace.equals("")) { super.setNodeArrayValue(2, n); }
            n = (XMLNode)n.getNextSibling();
            i++;
        }
        super.populateNodeArray(node);
    }


    /**
     * Child names in slot order 0 to 2, kept in step with the accessor indexes.
     */
    final static Object[] _ServerPortInterceptorContainerType =
        new Object[] { "security",
            "reliability",
            "logging"
        };


    protected Object[] getSchemaObject() {
        return _ServerPortInterceptorContainerType;
    }

}
