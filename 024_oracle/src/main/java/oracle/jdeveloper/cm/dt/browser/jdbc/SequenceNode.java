package oracle.jdeveloper.cm.dt.browser.jdbc;

import oracle.ide.model.UpdateMessage;
import oracle.javatools.db.Sequence;

/**
 * A model and controller for a database sequence in the connection browser.
 */
public class SequenceNode extends OCBBaseNode implements oracle.jdeveloper.cm.dt.browser.SequenceNode
{
  public SequenceNode()
  {
    super();
  }

  /** The sequence; null until the node is listed or opened. */
  public Sequence getSequence()
  {
    return (Sequence)getSchemaObject();
  }

  /**
   * Reads the sequence again from the database (its last value changes as it is used) and tells
   * the node's observers it was reloaded.
   */
  public void refresh()
  {
    close();
    ensureOpen();
    notifyObservers(this, new UpdateMessage(UpdateMessage.OBJECT_RELOADED, this, null));
  }
}
