package oracle.jdeveloper.cm.dt.browser.jdbc;

import java.io.IOException;
import java.net.URL;

import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Synonym;
import oracle.jdeveloper.cm.dt.CmUtil;

/**
 * A model and controller for a synonym of a table in the connection browser.
 */
public class SynonymTableNode extends TableNode
{
  /**
   * Creates an empty synonym table node.
   * 
   * @see CBBaseNode#setURL(URL)
   */
  public SynonymTableNode()
  {
    // Leaves the URL unset; getSynonym needs the URL, so setURL must be called before the node is
    // used.
    super();
  }

  /**
   * Creates a new synonym table node with the given URL.
   * The URL is used by the content manager to identify,
   * configure and locate resources.
   * 
   * @param url The URL of the table
   * @see CBBaseNode#setURL(URL) getURL
   */
  public SynonymTableNode(URL url)
  {
    super(url);
  }

  /**
   * Returns the object name of the synonym reference.
   * 
   * @see #getTableSchema()
   * @see oracle.javatools.db.SchemaObject#getName()
   */
  public String getTableName()
  {
    // Overrides TableNode's name with the name of the object the synonym points to. Returns null
    // when the synonym or its target cannot be found.
    SchemaObject referent = getSynonymReference();
    return (referent != null) ? referent.getName() : null;
  }

  /**
   * Returns the schema name of the synonym reference.
   * 
   * @see #getTableName()
   * @see oracle.javatools.db.SchemaObject#getSchema()
   * @see oracle.javatools.db.Schema#getName()
   */
  public String getTableSchema()
  {
    SchemaObject referent = getSynonymReference();
    return (referent != null) ? referent.getSchema().getName() : null;
  }

  /**
   * Returns the model associated to this synonym node.
   * It creates a synonym object using the {@link CmUtil#getSchema CmUtil}
   * "schema" property and the node name.
   * You can override this method for creating the model in a different way.
   *
   * @see #closeImpl
   */
  public Synonym getSynonym()
  {
    // The synonym is looked up once and cached. A DBException leaves the cache null, so the next
    // call tries again.
    ensureOpen();
    if (_synModel==null)
    {
      try
      {
        Database db = getDatabase();
        // The schema comes from the URL's schema property and the name is the node name.
        _synModel = (Synonym)db.getObject("SYNONYM", db.getSchema(CmUtil.getSchema(getURL())), getName());
      }
      catch (DBException e)
      {
      }
    }
    
    return _synModel;
  }

  /**
   * Closes the synonym node, all its children nodes, and releases the model. 
   *
   * @see #getSynonym
   */
  protected void closeImpl() throws IOException
  {
    // The base close runs first, then the cache is cleared, so a reopened node reads the synonym
    // again.
    super.closeImpl();
    _synModel = null;
  }

  protected SchemaObject getSynonymReference()
  {
    // Returns null when there is no synonym or its reference fails to resolve; callers treat null
    // as "no target".
    SchemaObject referent = null;
    Synonym synonym = getSynonym();
    try
    {
      if (synonym!=null)
        referent = (SchemaObject)synonym.getReference().resolveID();
    }
    catch (DBException e)
    {
    }
    return referent;
  }
  
  private Synonym _synModel;
}
