package oracle.jdeveloper.cm.dt.browser.jdbc;

import java.io.IOException;
import java.net.URL;

import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Synonym;
import oracle.jdeveloper.cm.dt.CmUtil;

/**
 * A model and controller for a synonym of a view in the connection browser.
 */
public class SynonymViewNode extends ViewNode
{
  /**
   * Creates an empty synonym view node.
   * 
   * @see CBBaseNode#setURL(URL)
   */
  public SynonymViewNode()
  {
    // Leaves the URL unset; getSynonym needs the URL, so setURL must be called before the node is
    // used.
    super();
  }

  /**
   * Creates a new synonym node with the given URL.
   * The URL is used by the content manager to identify,
   * configure and locate resources.
   * 
   * @param url The URL of the view
   * @see CBBaseNode#setURL(URL) getURL
   */
  public SynonymViewNode(URL url)
  {
    super(url);
  }

  /**
   * Returns the object name of the synonym reference.
   * 
   * @see #getViewSchema()
   * @see oracle.javatools.db.SchemaObject#getName()
   */
  public String getViewName()
  {
    // Overrides ViewNode's name with the name of the synonym's target. Returns null when the
    // synonym or its target is not found.
    SchemaObject referent = getSynonymReference();
    return (referent != null) ? referent.getName() : null;
  }

  /**
   * Returns the schema name of the synonym reference.
   * 
   * @see #getViewName()
   * @see oracle.javatools.db.SchemaObject#getSchema()
   * @see oracle.javatools.db.Schema#getName()
   */
  public String getViewSchema()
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
    // The lookup is cached in _synModel. A DBException leaves it null, so a later call retries.
    ensureOpen();
    if (_synModel==null)
    {
      try
      {
        Database db = getDatabase();
        // Looks up a SYNONYM in the schema named by the URL, using this node's name.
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
    // Clears the cached synonym after the base close, so a reopen fetches it fresh.
    super.closeImpl();
    _synModel = null;
  }

  protected SchemaObject getSynonymReference()
  {
    // Returns null when there is no synonym or resolving its reference throws a DBException.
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
