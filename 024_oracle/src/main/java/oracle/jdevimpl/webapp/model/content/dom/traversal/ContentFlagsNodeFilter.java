/*
 * Decides whether a node is accepted from the node's own flags, read through getFlag, against a
 * required set and an optional forbidden set. Each constructor copies the caller's array, so later
 * changes to that array don't change the filter.
 */
package oracle.jdevimpl.webapp.model.content.dom.traversal;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * This filter accepts the node if it has all of the must have flags and
 * none of the must not have flags.
 */
public class ContentFlagsNodeFilter implements NodeFilter {
    public ContentFlagsNodeFilter(short mustHaveFlag) {
        _mMustHaveFlags = new short[1];
        _mMustHaveFlags[0] = mustHaveFlag;
    }

    /**
     * The one-argument constructors leave _mMustNotHaveFlags null, which acceptNode treats as
     * having no forbidden flags.
     */
    public ContentFlagsNodeFilter(short [] mustHaveFlags) {
        _mMustHaveFlags = new short[mustHaveFlags.length];
        for (int i = 0; i < mustHaveFlags.length; i++) {
            _mMustHaveFlags[i] = mustHaveFlags[i];
        }
    }

    /**
     * Both arrays must be non-null because their lengths are read; an empty must-have array lets
     * only the forbidden flags decide.
     */
    public ContentFlagsNodeFilter(short [] mustHaveFlags, short [] mustNotHaveFlags) {
        _mMustHaveFlags = new short[mustHaveFlags.length];
        for (int i = 0; i < mustHaveFlags.length; i++) {
            _mMustHaveFlags[i] = mustHaveFlags[i];
        }
        _mMustNotHaveFlags = new short[mustNotHaveFlags.length];
        for (int i = 0; i < mustNotHaveFlags.length; i++) {
            _mMustNotHaveFlags[i] = mustNotHaveFlags[i];
        }
    }

    /**
     * Returns reject, never skip, at the first failing check: with must-have {A, B} and a node
     * carrying only A, it rejects at B and never reads the forbidden flags.
     */
    public short acceptNode(ONode node) {
        // check if node has the must have flags
        for (int i = 0; i < _mMustHaveFlags.length; i++) {
            if (!node.getFlag(_mMustHaveFlags[i])) {
                return NodeFilter.FILTER_REJECT;
            }
        }
        if (_mMustNotHaveFlags != null) {
            for (int i = 0; i < _mMustNotHaveFlags.length; i++) {
                if (node.getFlag(_mMustNotHaveFlags[i])) {
                    return NodeFilter.FILTER_REJECT;
                }
            }
            return NodeFilter.FILTER_ACCEPT;
        }
        return NodeFilter.FILTER_ACCEPT;
    }

    short[] _mMustHaveFlags;
    short[] _mMustNotHaveFlags;
}
