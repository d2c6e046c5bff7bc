package oracle.jdevimpl.webapp.model.content.dom;

/**
 * Visitor over the web-page content tree: each node calls preVisit before its children are walked
 * and postVisit after.
 */
public interface ContentVisitor
{
  public void preVisit(OElement element);

  public void postVisit(OElement element);

  public void preVisit(OTextContent text);

  public void postVisit(OTextContent text);

  public void preVisit(OCommentContent comment);

  public void postVisit(OCommentContent comment);

  public void preVisit(OAttribute attribute);

  public void postVisit(OAttribute attribute);

  /** A processing instruction; visitors that don't look at them pass it by. */
  public default void preVisit(OProcessingInstruction instruction)
  {
  }

  public default void postVisit(OProcessingInstruction instruction)
  {
  }
}
