package oracle.jdevimpl.webapp.model.content.dom.traversal;

import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * Accepts the nodes of a foreign namespace: one that is neither HTML nor the JSP core syntax (a
 * tag library's), or, when namespaces are given, one of those. Every other node is skipped, so a
 * traversal still visits its children.
 */
public class ForeignNamespaceFilter implements NodeFilter {

    public ForeignNamespaceFilter() {
        this(null);
    }

    public ForeignNamespaceFilter(String[] namespaces) {
        _mNamespaces = namespaces;
    }

    public short acceptNode(ONode node) {
        String namespace = node.getContentInfo().getNamespaceUri();
        if (namespace == null) {
            return FILTER_SKIP;
        }
        if (_mNamespaces == null) {
            NamespaceManager manager = NamespaceManager.getInstance();
            if (!manager.isHtmlNamespace(namespace) && !manager.isJspCoreSyntax(namespace)) {
                return FILTER_ACCEPT;
            }
            return FILTER_SKIP;
        }
        for (int i = 0; i < _mNamespaces.length; i++) {
            if (namespace.equals(_mNamespaces[i])) {
                return FILTER_ACCEPT;
            }
        }
        return FILTER_SKIP;
    }

    private final String[] _mNamespaces;
}
