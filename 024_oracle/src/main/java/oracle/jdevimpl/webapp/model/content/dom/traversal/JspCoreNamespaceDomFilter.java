package oracle.jdevimpl.webapp.model.content.dom.traversal;

import oracle.jdevimpl.webapp.model.content.NamespaceManager;

import org.w3c.dom.Node;

/**
 * Accepts the elements and attributes of the JSP core syntax namespaces; every other node is
 * skipped, so a traversal still visits its children.
 */
public class JspCoreNamespaceDomFilter implements org.w3c.dom.traversal.NodeFilter {
    public short acceptNode(Node n) {
        switch (n.getNodeType()) {
        case Node.ELEMENT_NODE:
        case Node.ATTRIBUTE_NODE:
            if (NamespaceManager.getInstance().isJspCoreSyntax(n.getNamespaceURI())) {
                return FILTER_ACCEPT;
            }
            return FILTER_SKIP;
        default:
            break;
        }
        return FILTER_SKIP;
    }
}
