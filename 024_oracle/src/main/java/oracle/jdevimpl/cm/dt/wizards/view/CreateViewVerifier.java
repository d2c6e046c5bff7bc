/*
 * Checks a view being created. verifyView rejects a name already used by a view in the same schema
 * unless replace is set, and verifySchemaName rejects invalid schema names. initializeVerifier
 * passes the provider to the superclass and keeps the new object as the view to check. The
 * overridden hooks supply the error title and invalid-name text for the inherited checks.
 */
package oracle.jdevimpl.cm.dt.wizards.view;

import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.View;
import oracle.jdeveloper.cm.dt.verifier.view.AbstractViewInfoVerifier;
import oracle.jdeveloper.cm.dt.verifier.view.ViewVerifier;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

public class CreateViewVerifier extends AbstractViewInfoVerifier implements ViewVerifier
{
  private View _view;
  
  public CreateViewVerifier() {}
  
  public CreateViewVerifier(DBObjectProvider prov, View view)
  {
    initializeVerifier(prov, null, view);
  }

  /**
   * Verifies the view info.
   */
  public void verifyView(boolean replace) throws TraversalException
  {
    // A DBException from the lookup ends the check without an error.
    try
    {
      Schema schema = _view.getSchema();
      String name = _view.getName();
      // With replace true the lookup is skipped entirely; otherwise an existing view with this
      // schema and name fails.
      if(!replace && getProvider().getObject("VIEW", schema, name) != null)
      {
        throw new TraversalException(CmWizardsArb.format(CmWizardsArb.VIEW_ERROR_OBJECT_EXISTS, name),
                                     CmWizardsArb.getString(CmWizardsArb.VIEW_ERROR_TITLE), null);
      }
    }
    catch(DBException dbe) {}
  }

  /**
   * Initializes the verifier, setting the DB object provider.
   */
  public void initializeVerifier(DBObjectProvider prov, SchemaObject oldObj, SchemaObject newObj)
  {
    super.initializeVerifier(prov, oldObj, newObj);
    _view = (View)newObj;

  }

  public boolean canCreateSchema()
  {
    return false;
  }
  
  public void verifySchemaName(String newName) throws TraversalException
  {
    // Relies on the inherited isValidName check.
    if(!isValidName(newName))
    {
      throw new TraversalException(CmWizardsArb.format(CmWizardsArb.TABLE_INFO_ERROR_BAD_SCHEMA_NAME, newName),
                                   CmWizardsArb.getString(CmWizardsArb.VIEW_INFO_ERROR_TITLE), null);
    }
  }
  
  protected String getErrorTitle()
  {
    return CmWizardsArb.getString(CmWizardsArb.VIEW_INFO_ERROR_TITLE);
  }

  protected String getInvalidNameMessage(String name)
  {
    // Chooses message key 162 for a non-empty name and 165 for a null or empty one; e.g. "" gives
    // 165.
    return CmWizardsArb.format(ModelUtil.hasLength(name) ? 162 
                                                         : 165,
                               name);
  }
}
