/*
 * Binds a per-operation server interceptor container with four optional children: security at slot
 * 0, auditing at 1, reliability at 2 and logging at 3. Each getter passes a fresh, empty impl from
 * the same owner document to getElement, and each setter writes its slot. The slot numbers in the
 * accessors, populateNodeArray and the schema array must therefore stay in step. Unlike the port
 * and global containers, its security child is the operation-level type holding only inbound and
 * outbound settings.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ServerOperationInterceptorContainerTypeImpl extends JaxbNode
                                                         implements ServerOperationInterceptorContainerType {

    public ServerOperationInterceptorContainerTypeImpl(XMLDocument ownerDoc) {
        super("serverOperationInterceptorContainerType", "", ownerDoc);
    }

    public ServerOperationInterceptorContainerTypeImpl(String name, String namespace,
                                                       XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public ServerOperationInterceptorContainerTypeImpl(XMLElement node) {
        super(node);
    }

    public void setSecurity(SecurityOperationConfigType s) {
        super.setElement("security", "", (JaxbNode)s, 0);
    }


    /**
     * Builds a SecurityOperationConfigTypeImpl as the template, so the returned object exposes
     * getInbound and getOutbound.
     */
    public SecurityOperationConfigType getSecurity() {
        SecurityOperationConfigTypeImpl obj = new SecurityOperationConfigTypeImpl(getOwnerDocument());
        return (SecurityOperationConfigType) super.getElement("security", "", (JaxbNode)obj, 0);
    }


    public void setAuditing(AuditingType a) {
        super.setElement("auditing", "", (JaxbNode)a, 1);
    }


    public AuditingType getAuditing() {
        AuditingTypeImpl obj = new AuditingTypeImpl(getOwnerDocument());
        return (AuditingType) super.getElement("auditing", "", (JaxbNode)obj, 1);
    }


    public void setReliability(ReliabilityServerOperationType r) {
        super.setElement("reliability", "", (JaxbNode)r, 2);
    }


    public ReliabilityServerOperationType getReliability() {
        ReliabilityServerOperationTypeImpl obj = new ReliabilityServerOperationTypeImpl(getOwnerDocument());
        return (ReliabilityServerOperationType) super.getElement("reliability", "", (JaxbNode)obj, 2);
    }


    public void setLogging(LoggingOperationType l) {
        super.setElement("logging", "", (JaxbNode)l, 3);
    }


    public LoggingOperationType getLogging() {
        LoggingOperationTypeImpl obj = new LoggingOperationTypeImpl(getOwnerDocument());
        return (LoggingOperationType) super.getElement("logging", "", (JaxbNode)obj, 3);
    }


    /**
     * Maps each unqualified child element to its slot by local name, ignoring nodes without a name
     * and elements in any other namespace, then lets the base class complete population.
     */
    public void populateNodeArray(XMLNode node) {
        String name;
        String namespace;
        int i = 0;
        XMLNode n = (XMLNode)node.getFirstChild();
        while (n != null) {
            name = n.getLocalName();
            namespace = n.getNamespaceURI();
            if (name == null) { n = (XMLNode)n.getNextSibling(); i++; continue; }
            // An absent namespace becomes the empty string so the equals tests below can match
            // unqualified elements.
            if (namespace == null) { namespace = ""; }
            if (name != null && name.equals("security") && namespace.equals("")) { super.setNodeArrayValue(0, n); }
            if (name != null && name.equals("auditing") && namespace.equals("")) { super.setNodeArrayValue(1, n); }
            if (name != null && name.equals("reliability") && namespace.equals("")) { super.setNodeArrayValue(2, n); }
            if (name != null && name.equals("logging") && namespace.equals("")) { super.setNodeArrayValue(3, n); }
            n = (XMLNode)n.getNextSibling();
            i++;
        }
        super.populateNodeArray(node);
    }


    /**
     * Child names in the same order as slot indexes 0 to 3.
     */
    final static Object[] _ServerOperationInterceptorContainerType =
        new Object[] { "security",
            "auditing",
            "reliability",
            "logging"
        };


    protected Object[] getSchemaObject() {
        return _ServerOperationInterceptorContainerType;
    }

}
