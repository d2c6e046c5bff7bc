/*
 * A standard DOM traversal filter that accepts element and attribute nodes whose namespace URI
 * NamespaceManager treats as HTML for the stored grammar provider, and skips every other node.
 */
package oracle.jdevimpl.webapp.model.content.dom.traversal;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;

import org.w3c.dom.Node;

public class HtmlNamespaceDomFilter implements org.w3c.dom.traversal.NodeFilter {
    public HtmlNamespaceDomFilter(GrammarProvider gp) {
        m_GrammarProvider = gp;
    }
    public short acceptNode(Node n) {
        // Skip rather than reject lets a DOM tree walker still descend into the children of
        // non-HTML nodes.
        switch (n.getNodeType()) {
        case  Node.ELEMENT_NODE :
        case  Node.ATTRIBUTE_NODE :
            if (NamespaceManager.getInstance().isHtmlNamespace(n.getNamespaceURI(), m_GrammarProvider)) {
                return FILTER_ACCEPT;
            }            
            return FILTER_SKIP;               
        default:
            break;
        }
        return FILTER_SKIP;
    }

    private final GrammarProvider m_GrammarProvider;
}
