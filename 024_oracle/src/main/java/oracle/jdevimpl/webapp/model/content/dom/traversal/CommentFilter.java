/*
 * Accepts only nodes whose qualified name marks them as a markup comment or a JSP comment, and
 * rejects every other node.
 */
package oracle.jdevimpl.webapp.model.content.dom.traversal;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

public class CommentFilter implements NodeFilter {
    public CommentFilter() {
        super();
    }
    
    public short acceptNode(ONode node) {
        String name = node.getQualifiedName();
        // A null qualified name falls through to rejection, so unnamed nodes are never accepted.
        if ( name != null && 
            ( name.equals("#comment") ||                               
              name.equals("jsp:jspComment"))) {
            return FILTER_ACCEPT;
        }
        return FILTER_REJECT; 
    }
    
}
