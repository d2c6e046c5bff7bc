package oracle.jdevimpl.webapp.model.content.dom.traversal;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * Moves a current node over the ONode tree under a fixed root, consulting the filter at each step.
 * Every move returns null and leaves the current node unchanged when nothing qualifies.
 */
public class TreeWalker {
    
    /**
     * Most useful constructor
     * 
     * @param rootNode of the moving walker, cannot be moved over
     */
    public TreeWalker(ONode rootNode) {
        this(rootNode, null);
    }
    
    /**
     * @param rootNode of the moving walker, cannot be moved over
     * @param filter used to filter nodes, if null (omitted) a universal accept filter is created
     */    
    public TreeWalker (ONode rootNode, NodeFilter filter) {
        // A null filter becomes one that accepts every node; the walk starts at the root.
        if (filter == null) {
            filter = new UniversalFilter();
        }
        mFilter = filter;
        mRootNode = rootNode;
        setCurrentNode(rootNode);
    }
    
    public NodeFilter getFilter() {
        return mFilter;
    }

    public ONode getRoot() {
        return mRootNode;
    }
    
    public ONode getCurrentNode() {
        return mCurrentNode;
    }
    
    
    public void setCurrentNode(ONode currentNode) {
        mCurrentNode = currentNode;
    }
    
    
    public ONode parentNode() {
        // The root is never left upward, even if its parent would be accepted.
        if (mCurrentNode == mRootNode) {
            return null;
        }
        ONode n = mCurrentNode.getParent();
        while (n != null) {
            // An accepted parent ends the search. A rejected one ends it with no result, so
            // ancestors above it are never reached. A skipped one is climbed past unless it is the
            // root.
            switch (mFilter.acceptNode(n)) {
            case NodeFilter.FILTER_ACCEPT:
                break;
            case NodeFilter.FILTER_REJECT:
                n = null;
                break;
            case NodeFilter.FILTER_SKIP:
                if (n == mRootNode) {
                    n = null;
                    break;
                }
                else {
                    n = n.getParent();
                    continue;
                }
            default:
                n = null;
                break;
            }
            // only a skipped parent continues the search
            break;
        }
        if (n != null) {
            mCurrentNode = n;            
        }
        return n;
    }
    
    
    /**
     * Only direct children are examined; a skipped child is passed over without looking inside it.
     */
    public ONode firstChild() {
        ONode n = child(mCurrentNode, true);
        if (n != null) {
            mCurrentNode = n;            
        }
        return n;
    }
    
    
    public ONode lastChild() {
        ONode n = child(mCurrentNode, false);
        if (n != null) {
            mCurrentNode = n;            
        }
        return n;
    }
    
    
    /**
     * Moves to the deepest node along the first edge under the current node, descending through
     * accepted and skipped nodes.
     */
    public ONode firstLeaf()   {
        ONode n = leaf(mCurrentNode, true);
        if (n != null) {
            mCurrentNode = n;            
        }
        return n;
        
    }
    
    
    public ONode lastLeaf() {
        ONode n = leaf(mCurrentNode, false);
        if (n != null) {
            mCurrentNode = n;            
        }
        return n;        
    }

    /**
     * Get the next node - the first accepted descendant of the current node
     */
    public ONode nextNode() {
        // Never moves to a sibling or upward, so it returns null once the current node has no
        // accepted descendant.
        ONode n = descendant(mCurrentNode, true);
        if (n != null) {
            mCurrentNode = n;            
        }

        return n;                
    }
    
    /**
     * Get the previous node - the same as the node to the left
     */
    private ONode previousNode() {
        return leftNode();  
    }
    
    /**
     * Get the node to the right in the structure, i.e. check next sibling first and if
     * not present check parent.next sibling.*/
    public ONode rightNode() {
        ONode n = leftRight(mCurrentNode, true);        
        if (n != null) {
            mCurrentNode = n;
        }
        return n;
    }
    
    /**
     * Get the node to the left in the structure, i.e. check previous sibling first and if
     * not present check parent.previous sibling.*/
    public ONode leftNode() {
        ONode n = leftRight(mCurrentNode, false);        
        if (n != null) {
            mCurrentNode = n;
        }
        return n;        
    }

    /**
     * Get the next sibling of the current node in the document structure
     */
    public ONode nextSibling() {
        ONode n = sibling(mCurrentNode, true);
        if (n != null) {
            mCurrentNode = n;            
        }        
        return n;                
        
    }
    
    /**
     * Get the previous sibling
     */
    public ONode previousSibling() {
        ONode n = sibling(mCurrentNode, false);
        if (n != null) {
            mCurrentNode = n;            
        }        
        return n;        
    }

    /**
     * Skipped siblings are passed over like rejected ones, and their children are not searched.
     */
    private ONode sibling(ONode current, boolean next) {
        ONode n;
        
        if (current == mRootNode) {
            return null;
        }
        // pass over all siblings that are not accepted
        n = next ? current.next() : current.previous();
        while (n != null && mFilter.acceptNode(n) != NodeFilter.FILTER_ACCEPT) {
            n = next ? n.next() : n.previous();
        }
        return n;
    }
    
    
    /**
     * An accepted sibling yields its deepest edge leaf, or itself when it has none. A skipped
     * sibling yields a leaf only if it contains one, and a rejected sibling's subtree is ignored.
     * Failing that, the search repeats from the parent, whose own acceptance is never tested.
     */
    private ONode leftRight(ONode current, boolean right) {
        ONode n;
        
        if (current == mRootNode) {
            return null;
        }
        // 1. try sibling
        n = right ? current.next() : current.previous();
        while (n != null) {
            switch (mFilter.acceptNode(n)) {
                case NodeFilter.FILTER_ACCEPT:
                    // return the current leaf
                    ONode l = leaf(n, right);
                    if (l != null) {
                        return l;
                    }
                    return n;
                case NodeFilter.FILTER_SKIP:
                    // search inside this node
                    l = leaf(n, right);    
                    if (l != null) {
                        return l;
                    }                    
                    break;
                default:
                    // rejected: try the next sibling
                    break;
            }
            n = right ? n.next() : n.previous();
        }
        
        // 2. try parent
        n = current.getParent(); 
        // Stopping below the root keeps the walk inside the root's subtree, so siblings of the
        // root are never visited.
        if (n != null && n != mRootNode) {            
            return leftRight(n, right);
        }        
        
        // 3. nothing found 
        return null;
    }
    
    
    /**
     * Find allowed child in forward direction or in the backward direction.
     * Accepted child found first is returned. Rejected and skipped children
     * are passed over and the walker continues with other nodes on the same level. 
     */
    private ONode child(ONode current, boolean forward) {
        if (!current.mayHaveChildren()) {
            return null;
        }
        // Backward starts at the last child: getLastOffset 3 gives offset 2. With no children the
        // check below fails either way (0 < 0, or -1 >= 0) and null is returned.
        int offset = (forward) ? 0 : current.getLastOffset() - 1;
        if (offset < current.getLastOffset() && offset >= 0)  {
            ONode n = current.getChildAt(offset);        
            while (n != null) {
                switch (mFilter.acceptNode(n)) {
                    case NodeFilter.FILTER_ACCEPT:
                        return n;
                    default:
                        // continue
                        break;
                }
                n = forward ? n.next() : n.previous();
            }
            // Reached only after the siblings ran out, so this is null.
            return n;
        }
        return null;
    }
    
    /**
     * @param forward boolean flag
     */
    private ONode prevNext(ONode current, boolean forward) {
        return null;           
    }
    
    /**
     * Find allowed descendant, i.e. the left most leaf is returned
     */
    private ONode leaf(ONode current, boolean forward) {
        if (!current.mayHaveChildren()) {
            return null;
        }
        int offset = (forward) ? 0 : current.getLastOffset() - 1;
        if (offset < current.getLastOffset() && offset >= 0)  {
            ONode n = current.getChildAt(offset);        
            while (n != null) {
                // An accepted node is returned only after trying to go deeper. A skipped node
                // counts only if something below it is found, and a rejected node's subtree is
                // passed over. Any other filter value moves on as a reject does.
                switch (mFilter.acceptNode(n)) {
                    case NodeFilter.FILTER_ACCEPT:
                        ONode nn = leaf(n, forward);
                        if (nn != null) {
                            n = nn;
                        }
                        return n;
                    
                    case NodeFilter.FILTER_REJECT:
                        // continue
                        break;
                    case NodeFilter.FILTER_SKIP:
                        nn = leaf(n, forward);
                        if (nn != null) {
                            n = nn;
                            return n;
                        }
                        break;
                }
                n = forward ? n.next() : n.previous();
            }
            return n;
        }
        return null;    
    }
    
    
    /**
     * Find allowed descendant, i.e. the first accepted node is returned
     */
    private ONode descendant(ONode current, boolean forward) {
        if (!current.mayHaveChildren()) {
            return null;
        }
        int offset = forward ? 0 : current.getLastOffset() - 1;
        if ( (offset < current.getLastOffset()) && (offset >= 0)) {
            ONode desc = current.getChildAt(offset);        
            while (desc != null) {
                // Unlike leaf, an accepted node is returned at once without descending; only
                // skipped nodes are searched inside.
                switch (mFilter.acceptNode(desc)) {
                    case NodeFilter.FILTER_ACCEPT:
                        return desc;
                    case NodeFilter.FILTER_REJECT:
                        // continue
                        break;
                    case NodeFilter.FILTER_SKIP:
                        ONode rtn = descendant(desc, forward);
                        if (rtn != null) {
                            return rtn;
                        }
                        break;
                }
                desc = forward ? desc.next() : desc.previous();
            }
            return desc;
        }
        return null;    
    }
    
    
    private final ONode mRootNode;    
    private ONode mCurrentNode;    
    private final NodeFilter mFilter;

    
    /**
     * Universal acceptor               
     */
    private static class UniversalFilter implements NodeFilter {
        public short acceptNode(ONode node) {
            return FILTER_ACCEPT;
        }        
    }    
}
