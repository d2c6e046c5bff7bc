package oracle.jdeveloper.cm.dt.browser.jdbc;

import java.net.URL;

import oracle.javatools.db.Index;
import oracle.javatools.db.Table;

/**
 * A model and controller for a database table in the connection browser.
 */
public class TableNode extends RelationNode
{
  /**
   * Creates an empty table node.
   * 
   * @see CBBaseNode#setURL(URL)
   */
  public TableNode()
  {
    super();
  }

  /**
   * Creates a new table node with the given URL.
   * The URL is used by the content manager to identify,
   * configure and locate resources.
   * 
   * @param url The URL of the table
   * @see CBBaseNode#setURL(URL) getURL
   */
  public TableNode(URL url)
  {
    super(url);
  }

  /**
   *  Returns the table relation. 
   */
  public Table getTable()
  {
    // The relation must be a Table, or this cast throws.
    return (Table)getRelation();
  }

  /**
   *  Returns the table name. 
   */
  public String getTableName()
  {
    return getRelationName();
  }

  /**
   * Returns the indexes contained in the table.
   * 
   * @see #getTable
   * @see Relation#getIndexes
   */
  public Index[] getIndicies()
  {
    // The node must be open before its relation is read.
    ensureOpen();
    Table table = getTable();
    // Returns the empty list instead of null, so callers can iterate without a check.
    return (table != null) ? table.getIndexes() : EMPTY_INDEX_LIST;
  }
}
