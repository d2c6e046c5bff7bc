package oracle.jdevimpl.webapp.model.content.dom.traversal;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * Accepts the nodes the given filter does not accept, and rejects those it accepts.
 */
public class NotNodeFilter implements NodeFilter {

    public NotNodeFilter(NodeFilter filter) {
        _mFilter = filter;
    }

    public short acceptNode(ONode node) {
        if (_mFilter.acceptNode(node) == FILTER_ACCEPT) {
            return FILTER_REJECT;
        }
        return FILTER_ACCEPT;
    }

    private final NodeFilter _mFilter;
}
