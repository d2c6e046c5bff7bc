/*
 * Validates a trigger being created, throwing a TraversalException with a localized message and
 * title at the first rule that fails. The constructor routes through initializeVerifier, which
 * stores the provider and the trigger. verifyTrigger then checks the owner schema, the target
 * details for the trigger's base type, and that at least one event exists. verifyName asks the
 * provider whether the name is valid.
 */
package oracle.jdevimpl.cm.dt.wizards.trigger;

import java.util.List;

import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Trigger;
import oracle.jdeveloper.cm.dt.verifier.AbstractSchemaObjectVerifier;
import oracle.jdeveloper.cm.dt.verifier.trigger.TriggerVerifier;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

public class CreateTriggerVerifier extends AbstractSchemaObjectVerifier implements TriggerVerifier
{
  private DBObjectProvider _prov;
  private Trigger _trigger;

  public CreateTriggerVerifier(DBObjectProvider prov, Trigger trg)
  {
    // initializeVerifier is overridden here, so this sets _prov and _trigger without the
    // superclass version running; the original object is passed as null.
    initializeVerifier(prov, null, trg);
  }

  //TriggerVerifier Implementation

  public void verifyTrigger(boolean withReplace) throws TraversalException
  {
    // Checks run in a fixed order (owner, then target fields by base type, then events), and only
    // the first failure is reported; the withReplace flag is not consulted.
    Schema owner = _trigger.getSchema();
    if(owner == null)
    {
      throw new TraversalException(CmWizardsArb.getString(CmWizardsArb.TRIGGER_ERROR_NO_OWNER),
                                   CmWizardsArb.getString(CmWizardsArb.TRIGGER_ERROR_TITLE),
                                   null);
    }
    Schema tableOwner = _trigger.getTableOwner();
    switch(_trigger.getBaseType())
    {
      // Base types 0 and 1 need both a target owner and a non-empty target name; e.g. an owner set
      // with a name of "" fails on the name check.
      case 0:
      case 1:
        if(tableOwner == null)
        {
          throw new TraversalException(CmWizardsArb.getString(CmWizardsArb.TRIGGER_ERROR_NO_TARGET_OWNER),
                                       CmWizardsArb.getString(CmWizardsArb.TRIGGER_ERROR_TITLE),
                                       null);
        }
        String tableName = _trigger.getTableName();
        if(!ModelUtil.hasLength(tableName))
        {
          throw new TraversalException(CmWizardsArb.getString(CmWizardsArb.TRIGGER_ERROR_NO_TARGET),
                                       CmWizardsArb.getString(CmWizardsArb.TRIGGER_ERROR_TITLE),
                                       null);
        }
        break;
      // Base type 2 needs only the target owner; any other base type skips the target checks.
      case 2:
        if(tableOwner == null)
        {
          throw new TraversalException(CmWizardsArb.getString(CmWizardsArb.TRIGGER_ERROR_NO_SCHEMA),
                                       CmWizardsArb.getString(CmWizardsArb.TRIGGER_ERROR_TITLE),
                                       null);
        }
        break;
      default:
        break;
    }
    List events = _trigger.getEvents();
    // An empty event list fails even when all earlier checks passed.
    if(events.size() == 0)
    {
      throw new TraversalException(CmWizardsArb.getString(CmWizardsArb.TRIGGER_ERROR_NO_EVENTS),
                                   CmWizardsArb.getString(CmWizardsArb.TRIGGER_ERROR_TITLE),
                                   null);
    }
  }

  // AbstractSchemaObjectVerifier Implementation

   public void initializeVerifier(DBObjectProvider provider, SchemaObject originalObject, 
 		 					SchemaObject newObject)
  {
    _prov = provider;
    // The cast assumes newObject is a Trigger; anything else raises ClassCastException.
    _trigger = (Trigger)newObject;
  }

  public void verifyName(String name) throws TraversalException
  {
    // The rejected name is formatted into the error message.
    if(!_prov.isValidName(name))
    {
      throw new TraversalException(CmWizardsArb.format(CmWizardsArb.TRIGGER_ERROR_BAD_NAME, name),
                                   CmWizardsArb.getString(CmWizardsArb.TRIGGER_ERROR_TITLE),
                                   null);
    }
  }
}
