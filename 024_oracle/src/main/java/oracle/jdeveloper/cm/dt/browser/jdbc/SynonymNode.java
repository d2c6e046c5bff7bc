package oracle.jdeveloper.cm.dt.browser.jdbc;

import oracle.javatools.db.Synonym;

/**
 * A model and controller for a database synonym in the connection browser.
 */
public class SynonymNode extends OCBBaseNode implements oracle.jdeveloper.cm.dt.browser.SynonymNode
{
  public SynonymNode()
  {
    super();
  }

  /** The synonym; null until the node is listed or opened. */
  public Synonym getSynonym()
  {
    return (Synonym)getSchemaObject();
  }
}
