/*
 * Comment node: a text node that names itself "#comment", reports content type 3 and hands itself
 * to visitors typed as a comment.
 */
package oracle.jdevimpl.webapp.model.content.dom;

public class CommentContent extends TextContent 
                            implements OCommentContent {

    //
    // Constructors
    //
    public CommentContent() {
        // The name matches the "#comment" key GenericContentFactory uses to create this class.
        _mName = "#comment"; //$NON-NLS-1$
    }

    //
    // OContent
    //
    public String getIconURI() {
        return "/oracle/jdevimpl/webapp/common/images/comment.gif"; //$NON-NLS-1$
    }

    public short getOContentType() {
        return 3;
    }
    
    //
    // Visitor
    //

    public void preAccept(ContentVisitor visitor) {
        visitor.preVisit(this);
    }

    public void postAccept(ContentVisitor visitor) {
        visitor.postVisit(this);
    }
}
