package oracle.jdevimpl.webapp.model.content.dom.xml;

import oracle.jdevimpl.webapp.model.content.dom.ContentVisitor;
import oracle.jdevimpl.webapp.model.content.dom.OCommentContent;

import org.w3c.dom.Comment;

/**
 * A comment of an XML DOM as web DOM comment content.
 */
public class XComment
  extends XCharacterData
  implements OCommentContent
{
  public XComment(Comment comment)
  {
    super(comment);
  }

  public void preAccept(ContentVisitor visitor)
  {
    visitor.preVisit(this);
  }

  public void postAccept(ContentVisitor visitor)
  {
    visitor.postVisit(this);
  }
}
