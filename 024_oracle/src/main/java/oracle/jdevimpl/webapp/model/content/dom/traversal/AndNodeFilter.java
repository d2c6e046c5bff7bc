package oracle.jdevimpl.webapp.model.content.dom.traversal;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * Accepts the nodes both filters accept; otherwise gives the answer of the first filter that does
 * not accept (the second is not asked when the first refuses).
 */
public class AndNodeFilter implements NodeFilter {

    public AndNodeFilter(NodeFilter first, NodeFilter second) {
        _mFirst = first;
        _mSecond = second;
    }

    public short acceptNode(ONode node) {
        short result = _mFirst.acceptNode(node);
        if (result != FILTER_ACCEPT) {
            return result;
        }
        return _mSecond.acceptNode(node);
    }

    private final NodeFilter _mFirst;
    private final NodeFilter _mSecond;
}
