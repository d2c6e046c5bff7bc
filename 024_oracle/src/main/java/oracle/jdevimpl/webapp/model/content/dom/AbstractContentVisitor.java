package oracle.jdevimpl.webapp.model.content.dom;

/**
 * A content visitor that does nothing on each visit: subclasses override the visits they need.
 */
public abstract class AbstractContentVisitor implements ContentVisitor
{
  public void preVisit(OElement element)
  {
  }

  public void postVisit(OElement element)
  {
  }

  public void preVisit(OTextContent text)
  {
  }

  public void postVisit(OTextContent text)
  {
  }

  public void preVisit(OCommentContent comment)
  {
  }

  public void postVisit(OCommentContent comment)
  {
  }

  public void preVisit(OAttribute attribute)
  {
  }

  public void postVisit(OAttribute attribute)
  {
  }
}
