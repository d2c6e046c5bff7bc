/*
 * Accepts nodes whose content namespace URI NamespaceManager treats as HTML for the stored grammar
 * provider, and rejects all others.
 */
package oracle.jdevimpl.webapp.model.content.dom.traversal;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

public class HtmlNamespaceFilter implements NodeFilter {

    public HtmlNamespaceFilter(GrammarProvider gp) {
        m_GrammarProvider = gp;
    }
    
    public short acceptNode(ONode node) {
        String namespace = node.getContentInfo().getNamespaceUri();
        if (NamespaceManager.getInstance().isHtmlNamespace(namespace, m_GrammarProvider)) {
            return FILTER_ACCEPT;
        }
        // Unlike skip, rejection makes TreeWalker's descendant and leaf searches pass over the
        // whole subtree.
        return FILTER_REJECT; 
    }
    
    private final GrammarProvider m_GrammarProvider;
}
