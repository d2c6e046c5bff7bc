package oracle.jdeveloper.offlinedb.panels;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBReferenceID;
import oracle.javatools.db.SchemaObject;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.cm.dt.ui.SynonymPanel;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
   Overrides function to check for dangling references
   Handles the case where reference doesn't have a valid schema
*/
public class OfflineSynonymPanel extends SynonymPanel
{


  /**
     Check for a resolved reference for name collision and/or dangling reference
     @param refID reference to validate
  */
  protected void setForSchemaAndName(DBObjectID refID)
  {
    // Reference IDs are resolved here; every other ID goes to the parent logic.
    if (refID instanceof DBReferenceID)
    {
      DBReferenceID dbRefID = (DBReferenceID)refID;
      // A failed or null resolution leaves m_forSchema and m_savedName as they were. A resolved
      // object that is not a SchemaObject updates only the name.
      try
      {
        DBObject refOb = dbRefID.resolveReference(null);
        if (refOb != null)
        {
          if (refOb instanceof SchemaObject)
            m_forSchema = ((SchemaObject)refOb).getSchema();
          m_savedName = refOb.getName();
        }
      }
      catch (DBException dbe)
      {
        // ignored
      }
    }
    else
      super.setForSchemaAndName(refID);
  }


  /**
     Checks for dangling reference
     @param refID reference ID to check
     @return true if dangling, false otherwise
  */
  protected boolean isDangling(DBObjectID refID)
  { return DBUtil.isDangling(refID); }

  protected String getDanglingBlather()
  { return CmWizardsArb.getString(CmWizardsArb.SYNONYM_LABEL_DANGLING); }

}
