package oracle.jdevimpl.webapp.model.content.dom;

/**
 * A comment of a page; its text is the comment's body.
 */
public interface OCommentContent extends OTextContent
{
}
