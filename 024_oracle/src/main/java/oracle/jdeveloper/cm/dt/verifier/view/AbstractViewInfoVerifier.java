/*
 * Checks a view being created or edited. Every permission query follows the verifier's
 * editability. Verification passes the modified object to the provider's validator and turns any
 * validation failure into a traversal error that the wizard panel can report.
 */
package oracle.jdeveloper.cm.dt.verifier.view;

import oracle.ide.panels.TraversalException;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.ValidationException;
import oracle.jdeveloper.cm.dt.verifier.AbstractSchemaObjectVerifier;

public abstract class AbstractViewInfoVerifier 
  extends      AbstractSchemaObjectVerifier 
  implements   ViewInfoVerifier
{
  public boolean canChangeQueryRestriction() { return isEditable(); }
  
  public boolean canChangeName() { return isEditable(); }
  
  public boolean canChangeSchema() { return isEditable(); }
  
  public boolean canCreateSchema() { return isEditable(); }
  
  public boolean canChangeComment() { return isEditable(); }

  public void verifyRelation() throws TraversalException
  {
    DBObjectProvider prov = getProvider();

    try
    {
      // With no original object the view is new, so it is validated alone. Otherwise the provider
      // checks the modified version against the original.
      if (getOriginalObject() == null)
        prov.validateObject(getModifiedObject());
      else
        prov.validateObject(getOriginalObject(), getModifiedObject());
    }
    catch (ValidationException ve)
    {
      throw new TraversalException(ve.getMessage());
    }
  }

  /**
   * Performs user input validations.
   * @throws TraversalException if the panel has invalid values.
   */
  public void verifyObject() throws TraversalException
  {
    verifyRelation();
  }
}
