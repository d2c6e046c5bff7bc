package oracle.jdevimpl.webapp.model.content.dom.traversal;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

public class NodeFilterUtils {
    
    
    /**
     * @param parent node with the children, must be an ONode to allow filtering using 
     * the ONodes content type and attributes
     * @param child to locate in the parent nodes children
     * @param nodeFilter used to filter nodes out
     * @return the index of the child node in the parent node filtering out
     * the nodes using the supplied filter, -1 if the child is not found
     */
    public static int indexOf(ONode parent, ONode child, NodeFilter nodeFilter) {
        // The index counts every node the iterator returns before child, so it is a position in
        // the filtered traversal, not in the child list.
        int result = 0;

        ONode node;
        NodeIterator nodeIterator = parent.getDocument().createNodeIterator(parent, nodeFilter);
        // Detach runs on every exit, including the early return when child is found.
        try {
            // Every node the iterator returns must be an ONode, or the cast throws.
            while ( ( node = (ONode)nodeIterator.nextNode()) != null) {
                if (node == child)
                    return result;
                result++;
            }
        } finally {
            nodeIterator.detach();
        }
        return -1;
    }

    private NodeFilterUtils() {
    }
}
