package oracle.jdevimpl.webapp.model.events;

import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.OTextContent;

/**
 * A change of the text of a text node: text inserted (0), set (1) or deleted (2) at an offset. It
 * reaches a document's listeners as a content change of the node.
 */
public abstract class OTextEvent extends ONodeEvent
{
  public final static short INSERTED_TEXT = 0;
  public final static short SET_TEXT = 1;
  public final static short DELETED_TEXT = 2;

  protected OTextEvent(ODocument document)
  {
    super(document);
  }

  /** One of INSERTED_TEXT, SET_TEXT, DELETED_TEXT. */
  public abstract short getTextEventType();

  public abstract OTextContent getTextNode();

  public abstract int getOffset();

  /** The node's text before the change. */
  public abstract String getOldText();

  /** The text inserted or deleted (for a set, the new text). */
  public abstract String getChangedText();

  /** The node's text after the change. */
  public abstract String getNewText();

  public abstract boolean getOldPre();

  public abstract boolean getNewPre();
}
