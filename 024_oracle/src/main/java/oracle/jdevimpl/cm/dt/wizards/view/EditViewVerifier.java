/*
 * Verifier for editing an existing view, in which every verify method accepts any input. Name,
 * comment and schema cannot be changed, while query restriction and force-on-create follow the
 * inherited editable state.
 */
package oracle.jdevimpl.cm.dt.wizards.view;

import oracle.ide.panels.TraversalException;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.SchemaObject;
import oracle.jdeveloper.cm.dt.verifier.AbstractSchemaObjectVerifier;
import oracle.jdeveloper.cm.dt.verifier.view.ViewInfoVerifier;

public class EditViewVerifier extends AbstractSchemaObjectVerifier implements ViewInfoVerifier
{
   public EditViewVerifier() {}

  public void verifySchemaName(String name) throws TraversalException
  {
  }

  public void verifyRelation() throws TraversalException {}
  
  public void verifyObject() throws TraversalException
  {
     // Delegates to verifyRelation, which accepts everything.
     verifyRelation();
  }

  /**
   * Stores nothing, so the given provider and objects are ignored.
   */
  public void initializeVerifier(DBObjectProvider provider, 
                                 SchemaObject originalObject, 
                                 SchemaObject newObject) {}

  public String getInvalidNameMessage(String name)
  {
    return "";
  }
  public boolean canChangeSchema()
  {
    return false;
  }

    public boolean canCreateSchema()
    {
        return false;
    }

  public String getErrorTitle()
  {
    return "";
  }
  
  public void verifyName(String name) throws TraversalException {}

  public boolean canChangeComment()
  {
    return false;
  }

  public boolean canChangeName()
  {
    return false;
  }

  public boolean canChangeQueryRestriction()
  {
    return isEditable();
  }

  public boolean canChangeForceOnCreate()
  {
    return isEditable();
  }
}
