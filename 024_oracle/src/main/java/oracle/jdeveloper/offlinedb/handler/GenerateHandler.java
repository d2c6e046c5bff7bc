package oracle.jdeveloper.offlinedb.handler;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.editor.EditorUtil;
import oracle.ide.log.LogManager;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.util.FilePath;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.db.Column;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectChange;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.DBReferenceID;
import oracle.javatools.db.Database;
import oracle.javatools.db.Ddl;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.Index;
import oracle.javatools.db.Relation;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.SchemaObjectManager;
import oracle.javatools.db.Synonym;
import oracle.javatools.db.Table;
import oracle.javatools.db.View;
import oracle.javatools.db.diff.ResultSet;
import oracle.javatools.db.ora.BaseOracleDatabase;
import oracle.javatools.db.ora.NameBasedRefID;
import oracle.javatools.db.ora.Oracle10g;
import oracle.javatools.db.ora.Oracle10gDDLGenerator;
import oracle.javatools.db.ora.Oracle9iR2;
import oracle.javatools.db.ora.Oracle9iR2DDLGenerator;
import oracle.javatools.db.ora.OracleDDLGenerator;
import oracle.javatools.db.sql.NonDeclarativeSQLQuery;
import oracle.javatools.db.sql.SQLQuery;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.cm.dt.dialog.DBExceptionDialog;
import oracle.jdeveloper.cm.dt.ui.DatabaseFinder;
import oracle.jdeveloper.cm.dt.ui.SchemaObjectDescriptor;
import oracle.jdeveloper.cm.dt.ui.reconcile.ReconcileUI;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.OfflineDBObjectID;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.browser.NodeCache;
import oracle.jdeveloper.offlinedb.marshal.GenericDBReferenceID;
import oracle.jdeveloper.offlinedb.marshal.IDConverter;
import oracle.jdeveloper.offlinedb.model.GenerateDescriptor;
import oracle.jdeveloper.offlinedb.panels.ReconcileSummaryPanel;
import oracle.jdevimpl.cm.dt.sqlplus.SqlNode;

/**
   Class for copying SchemaObject-s from one DBObjectProvider
   to another.
*/
public class GenerateHandler extends AbstractTransferHandler
{
    private boolean m_reconcile;
    private GenerateDescriptor m_descriptor;
    private List m_identical;
    private SqlNode m_newSQLNode;


    /**
     * Create a new GenerateHandler instance.
     */
    public GenerateHandler()
    {
        super();
    }


    protected void resetHandler()
    {
        super.resetHandler();
        // The identical list and the generated node are results of one run and must not carry over
        // to the next.
        m_identical = null;
        m_newSQLNode = null;
    }

  /**
   * Handle a request to generate objects from the Offline Database.
   * @param descriptor   The GenerateDescriptor returned from the
   *                     dialog displayed to the user only provided
   *                     in the case of generate to script.
   * @param pro
   * @throws oracle.jdeveloper.offlinedb.handler.HandlerFailedException
   */
  public SchemaObject[] handleGenerate(GenerateDescriptor descriptor,
                                       OfflineDBObjectProvider pro)
    throws HandlerFailedException
  {
    // We assume we're working within one connection when we're
    // generating to database

    m_descriptor = descriptor;
    // Read before the transfer starts, because getTitle and copySchemaObject use this flag during
    // it.
    m_reconcile = m_descriptor.isReconcile();

    DBObjectID[] ids = descriptor.getObjectIDs();
    NodeCache nc = pro.getNodeCache();
    SchemaObject[] objs = new SchemaObject[ids.length];
    for (int i = 0; i < ids.length; i++)
    {
      try
      {
        // IDs that do not resolve leave a null entry in objs, which is still passed to
        // handleTransfer.
        objs[i] = (SchemaObject) ids[i].resolveID();

        if (objs[i] != null)
        {
          Node node = nc.findNode(ids[i]);
          if (node.isDirty()) // save pending edits before generating
          {
            try
            {
              node.save();
            }
            catch (IOException ioe)
            {
              // if we don't manage to save the nodes, we
              // don't really care.
            }
          }
        }
      }
      catch (DBException dbe)
      {
        // We don't actually care if this doesn't resolve.
      }
    }

    Database targetDB = null;
    Schema targetSchema = null;
    // A connection is looked up only for database generation or reconcile; a missing connection
    // shows an error and aborts.
    if (m_descriptor.isGenerateToDatabase() || m_descriptor.isReconcile())
    {
        String connName = m_descriptor.getConnectionName();
        targetDB = DatabaseFinder.findDatabase(connName);
        if (targetDB == null)
        {
            MessageDialog.error(Ide.getMainWindow(),
                                OfflineDBArb.format(OfflineDBArb.GENERATE_OR_RECONCILE_DB_MISSING, connName),
                                OfflineDBArb.format(OfflineDBArb.GENERATE_OR_RECONCILE_TITLE, connName),
                                null);
            throw new HandlerFailedException();
        }

        // If the schema lookup fails, targetSchema stays null and getTargetSchema then chooses a
        // schema per object.
        try
        {
            // The schema will probably be the target schema
            targetSchema = targetDB.getSchema(m_descriptor.getSchemaName());
        }
        catch (DBException dbe)
        {
        }
    }

    // 3 = reconcile, 10 = generate
    int action = m_descriptor.isReconcile() ? 3 :
                                              10;

    return handleTransfer(objs, pro, targetDB, targetSchema, action);
  }


    /** Handle a request to generate objects from the Offline Database.
    */
    public SchemaObject[] handleGenerate(SchemaObjectDescriptor[] chosenObjs,
                                         OfflineDBObjectProvider source,
                                         Database target,
                                         Schema      targetSchema)
             throws HandlerFailedException
    {
        // m_reconcile must be set before the transfer starts, because getTitle and
        // copySchemaObject read it during the transfer.
        m_reconcile = false;
        return handleTransfer(chosenObjs, source, target, targetSchema, 10);
    }


    /** Handle a request to replace objects in the target with those
        in the Offline Database.
    */
    public SchemaObject[] handleReplace(SchemaObjectDescriptor[] chosenObjs,
                                        OfflineDBObjectProvider source,
                                        Database target,
                                        Schema      targetSchema)
             throws HandlerFailedException
    {
        m_reconcile = false;
        // Action 1 is the replace action passed to handleTransfer.
        return handleTransfer(chosenObjs, source, target, targetSchema, 1);
    }


    /** Handle a request to reconcile objects in the Offline Database with those
        in the target.
    */
    public SchemaObject[] handleReconcile(SchemaObjectDescriptor[] chosenObjs,
                                          OfflineDBObjectProvider source,
                                          Database target,
                                          Schema      targetSchema)
             throws HandlerFailedException
    {
        m_reconcile = true;
        return handleTransfer(chosenObjs, source, target, targetSchema, 3);
    }




  protected SchemaObject findExistingObject(SchemaObject obj,
                                            SchemaObjectDescriptor desc)
  {
    SchemaObject existing = null;
    // The lookup is skipped only for scripts-only generation; the method then returns null, so no
    // existing object is compared. Without a descriptor the objects go to the target, so it is done.
    if (m_descriptor == null || !m_descriptor.isGenerateScripts() || m_descriptor.isReconcile() ||
        m_descriptor.isReplace() || m_descriptor.isGenerateToDatabase())
    {
      // If the object has no ID or only an offline one, fall back to the
      // stored generate target or import source ID.

      DBObjectID existingID = obj.getID();

      // An offline ID cannot locate anything in the target, so the stored generate target ID is
      // preferred, then the import source ID.
      if (existingID == null || existingID instanceof OfflineDBObjectID)
      {
        existingID = (DBObjectID)
          obj.getProperty("OfflineDBConstants.GENERATE_TARGET_ID");
        if (existingID == null)
        {
          existingID = (DBObjectID)
            obj.getProperty("OfflineDBConstants.IMPORT_SOURCE_ID");
        }
      }

      if (existingID != null)
      {
        try
        {
          // Reference IDs are resolved against the current target; other IDs resolve themselves.
          if (existingID instanceof DBReferenceID)
          {
            existing = (SchemaObject) ((DBReferenceID) existingID).
              resolveReference((Database) m_target);
          }
          else
          {
            existing = (SchemaObject) existingID.resolveID();
          }
        }
        catch (DBException dbe)
        {
          // We don't actually care if this doesn't resolve.
        }
      }

      // If no stored ID resolves, the superclass lookup is used.
      if (existing == null)
      {
        existing = super.findExistingObject(obj, desc);
      }
    }

    return existing;
  }


  protected String getTitle()
  {
    if (m_reconcile)
    {
      return OfflineDBArb.getString(OfflineDBArb.RECONCILE_TITLE);
    }
    else
    {
      return OfflineDBArb.getString(OfflineDBArb.GENERATE_PROGRESS_TITLE);
    }
  }


  protected String getProgressText()
  {
    String result = null;
    // Without a descriptor the objects go to the target only.
    boolean genScr = m_descriptor != null && m_descriptor.isGenerateScripts();
    boolean genDB = m_descriptor == null || m_descriptor.isGenerateToDatabase();

      if (genScr)
      {
        if (genDB)
        {
          result =
            OfflineDBArb.getString(OfflineDBArb.GENERATE_PROGRESS_TO_DB_AND_SCRIPT);
        }
        else
        {
          result = OfflineDBArb.getString(OfflineDBArb.GENERATE_PROGRESS_TO_SCRIPT);
        }
      }
      else
      {
        result = OfflineDBArb.getString(OfflineDBArb.GENERATE_PROGRESS_TO_DB);
      }

    return result;
  }


  protected String getFailMessage()
  {
    return OfflineDBArb.getString(OfflineDBArb.GENERATE_FAIL);
  }


  protected String getMissingObjectsMessage()
  {
    return OfflineDBArb.getString(OfflineDBArb.GENERATE_NO_SOURCE_OBJS);
  }


  protected String getSummaryMessage()
  {
    return OfflineDBArb.getString(OfflineDBArb.GENERATE_SUMMARY);
  }


  protected void finishUp()
  {
    super.finishUp();

    // A Set is used so each source schema gets its target schema and connection written, and one
    // event fired, however many of its objects were transferred.
    if (m_descriptor == null || m_descriptor.isGenerateToDatabase())
    {
      // Loop through the source schemas and set new properties.
      Set schemas = new HashSet();
      for (int i = 0;
           m_sourceObjs != null && i < m_sourceObjs.length;
           i++)
      {
        Schema schema =
          m_sourceObjs[i] == null ? null : m_sourceObjs[i].getSchema();
        if (schema != null)
        {
          schemas.add(schema);
        }
      }

      Iterator iter = schemas.iterator();
      while (iter.hasNext())
      {
        Schema schema = (Schema) iter.next();

        Map pces = new HashMap();
        if (m_targetSchema != null)
        {
          changeProperty(schema, // obj
                         "OfflineDBConstants.GENERATE_TARGET_SCHEMA", // key
                         m_targetSchema.getName(), // value
                         pces);
        }

        changeProperty(schema,
                       "OfflineDBConstants.GENERATE_TARGET_CONECTION",
                       ((Database) m_target).getConnectionName(),
                       pces);

        // An event is fired only when changeProperty collected at least one change.
        if (pces.size() > 0)
        {
          DBObjectChange.fireSchemaUpdated((OfflineDBObjectProvider) m_source,
                                           schema, pces);
        }
      }
    }

    // Both arrays are needed below and are indexed in step: entry i of one belongs to entry i of
    // the other.
    if (m_transferedObjs == null || m_sourceObjs == null)
    {
        // We won't have transferedObjs if we're not actually transfering anything
        // to a database.
        return;
    }

    for (int i = 0; i < m_transferedObjs.length; i++)
    {
      // Entries are skipped where the transfer produced nothing, or where reconcile found the
      // object identical, so unchanged objects keep their old target properties.
      if (m_transferedObjs[i] != null && m_sourceObjs[i] != null &&
          (m_identical == null || !m_identical.contains(m_sourceObjs[i])))
      {
        Map pces = new HashMap();

        DBObjectID transferID = m_transferedObjs[i].getID();
        try
        {
          // The lookup result replaces the transferred object only when the target really has it.
          if (transferID == null)
          {
            // No ID on the transfered object, so look it up in the target
            // by type, schema and name.
            SchemaObject t =
              m_target.getObject(m_transferedObjs[i].getType(),
                                 m_transferedObjs[i].getSchema(),
                                 m_transferedObjs[i].getName());
            if (t != null)
            {
              m_transferedObjs[i] = t;
            }
          }

        }
        catch (DBException dbe)
        {
        }

        // And now recursively set IDs of objects.
        setGenerateTargetID(m_sourceObjs[i], m_transferedObjs[i], pces);

        changeProperty(m_sourceObjs[i],
                       "OfflineDBConstants.GENERATE_TARGET_NAME",
                       m_transferedObjs[i].getName(), pces);

        if (m_transferedObjs[i].getSchema() != null)
        {
          changeProperty(m_sourceObjs[i],
                         "OfflineDBConstants.GENERATE_TARGET_SCHEMA",
                         m_transferedObjs[i].getSchema().getName(), pces);
        }

        changeProperty(m_sourceObjs[i],
                       "OfflineDBConstants.GENERATE_TARGET_CONECTION",
                       ((Database) m_target).getConnectionName(), pces);

        if (pces.size() > 0)
        {
          DBObjectChange.firePropertiesChanged(m_sourceObjs[i], pces);
        }
      }
    }
  }


  protected void displaySummary()
  {
    if (m_descriptor != null)
    {
      if (m_descriptor.isReconcile())
      {
        StringBuffer failed = null;
        StringBuffer success = null;
        StringBuffer identical = null;

        for (int i = 0;
             m_transferedObjs != null && m_sourceObjs != null &&
             i < m_transferedObjs.length;
             i++)
        {
          if (m_transferedObjs[i] != null)
          {
            if (success == null)
            {
              success = new StringBuffer();
            }
            success.append(m_transferedObjs[i].getName() + "\n");
          }
          else if (m_descriptor.isGenerateToDatabase() &&
                   (m_identical == null || !m_identical.contains(m_sourceObjs[i])))
          {
            if (failed == null)
            {
              failed = new StringBuffer();
            }

            String name =
              (m_sourceDescs != null && m_sourceDescs[i] != null) ?
              m_sourceDescs[i].getName() : m_sourceObjs[i].getName();
            failed.append(name + "\n");
          }
        }


        if (m_identical != null)
        {
          identical = new StringBuffer();

          final Iterator sourceIter = m_identical.iterator();
          while (sourceIter.hasNext())
          {
            final SchemaObject obj = (SchemaObject) sourceIter.next();
            identical.append(obj.getName() + "\n");
          }
        }

        // No dialog is shown when there is nothing to report.
        if (success == null && identical == null && failed == null)
        {
          // there is nothing to present.
        }
        else
        {
          ReconcileSummaryPanel panel =
            new ReconcileSummaryPanel(success, identical, failed,
                                      m_descriptor.isManualReconcile());

          MessageDialog.information(Ide.getMainWindow(), panel,
                                    getTitle(), null);
        }
      }
      else if (m_descriptor.isGenerateToDatabase())
      {
        super.displaySummary();
      }

      // The generated script opens in an editor once; clearing the node keeps a later summary from
      // opening it again.
      if (m_descriptor.isGenerateScripts() && m_newSQLNode != null)
      {
        EditorUtil.openDefaultEditorInFrame(m_newSQLNode);
        m_newSQLNode = null;
      }
    }
    else
    {
      super.displaySummary();
    }
  }

  private void setGenerateTargetID(DBObject obj, DBObject target, Map pces)
  {
    DBObjectID targetID = target.getID();
    if (targetID != null)
    {
      changeProperty(obj,
                   "OfflineDBConstants.GENERATE_TARGET_ID",
                   IDConverter.createReferenceID(targetID), pces);
    }

    // And now recursively set IDs of children.
    DBObject[] sourceKids = obj.getOwnedObjects();
    for (int i = 0; i < sourceKids.length; i++)
    {
      String name = sourceKids[i].getName();
      String type = sourceKids[i].getType();
      DBObject targKid = target.findOwnedObject(type, name);
      if (targKid != null)
      {
        setGenerateTargetID(sourceKids[i], targKid, pces);
      }
    }
  }


  protected SchemaObject copySchemaObject(SchemaObject obj,
                                          SchemaObjectDescriptor desc)
  {
    String viewSQLText = null;

    // The SQL text is taken from the source before copying, so the copy's query can be rebuilt
    // from it below.
    if (obj instanceof View)
    {
        // Keep the view's SQL text so it can be restored on the copy.
        SQLQuery query = ((View) obj).getSQLQuery();
        viewSQLText = query.getSQLText();
    }

    SchemaObject copy = super.copySchemaObject(obj, desc);

    if (m_target != null)
    {
      // IDs are mapped onto the target before offline-only children are removed, so removed
      // children never need an ID.
      setupIDs(copy, (Database) m_target);
    }

    // This will remove any objects which have the offline-only flag
    // set.
    removeOfflineOnlyObjects(copy);

    // And now, remove the Oracle storage properties.
    removeStorageProperties(copy);

    // Reconcile copies and non-relations return here, so a view copied for reconcile keeps the
    // query the superclass copy gave it, and its FK constraints are not pruned.
    if (m_reconcile || !(copy instanceof Relation))
    {
        // Fix up generic reference IDs used for Synonym.

        if (copy instanceof Synonym &&
            ((Synonym) copy).getReference() instanceof GenericDBReferenceID)
        {
            GenericDBReferenceID refID =
                (GenericDBReferenceID) ((Synonym) copy).getReference();

            DBObject refObj = null;
            try
            {
                refObj = refID.resolveID();
            }
            catch (DBException dbe)
            {
            }

            // The synonym's reference is replaced with a name-based one only when it cannot be
            // resolved, so the generated DDL can still name the referenced object.
            if (refObj == null)
            {
                // If we can't resolve the generic reference ID,
                // push a name-based reference ID instead.
                NameBasedRefID nameBasedReference =
                    new NameBasedRefID(refID.getSchemaName(), refID.getName());

                ((Synonym) copy).setReference(nameBasedReference);
            }
        }
        return copy;
    }

    // We have a relation: remove FK constraints that refer to unresolved
    // objects, and restore the view SQL text.

    SchemaObjectManager manager =
      ((OfflineDBObjectProvider) m_source).getObjectManager();

    Constraint[] cnts = ((Relation) copy).getConstraints();
    for (int i = 0; i < cnts.length; i++)
    {
      if (cnts[i] instanceof FKConstraint)
      {
        DBObjectID refID = ((FKConstraint) cnts[i]).getReferenceID();
        // Foreign keys to objects the offline database cannot resolve are dropped from the copy,
        // so its DDL never references a missing object.
        if (manager.isUnresolvedReference(refID))
        {
          ((Relation) copy).removeConstraint(cnts[i]);
        }
      }
    }

    if (copy instanceof View)
    {
        ((View) copy).setSQLQuery(new NonDeclarativeSQLQuery(viewSQLText));
    }

    return copy;
  }


  private void removeOfflineOnlyObjects(DBObject obj)
  {
    DBObject[] kids = obj.getOwnedObjects();
    for (int i = 0; i < kids.length; i++)
    {
      // defaults to false when the property is absent.
      Boolean boo = (Boolean)
        kids[i].getProperty("OfflineDBConstants.OFFLINE_ONLY", Boolean.FALSE);
      // A removed child is not descended into; every other child is searched recursively.
      if (boo.booleanValue())
      {
        // Columns and constraints are assumed to belong to a Relation and indexes to a Table; a
        // flagged child of any other type is left in place.
        if (kids[i] instanceof Column)
        {
          ((Relation) obj).removeColumn((Column) kids[i]);
        }
        else if (kids[i] instanceof Constraint)
        {
          ((Relation) obj).removeConstraint((Constraint) kids[i]);
        }
        else if (kids[i] instanceof Index)
        {
          ((Table) obj).removeIndex((Index) kids[i]);
        }
      }
      else
      {
        removeOfflineOnlyObjects(kids[i]);
      }
    }
  }


  private void removeStorageProperties(DBObject obj)
  {
    if (obj instanceof Table)
    {
      if (obj.getProperty("OracleStorageProperties") != null)
      {
        obj.setProperty("OracleStorageProperties", null);
      }
    }
  }


    protected void setupIDs(DBObject obj, Database target)
    {
    // getDBID returns null when no stored ID exists or it cannot be resolved in the target, which
    // clears the copy's ID.
    obj.setID(getDBID(obj, target));
    removeIgnoredProperties(obj);
    DBObject[] kids = obj.getOwnedObjects();
    for (int i = 0; i < kids.length; i++)
    {
      setupIDs(kids[i], target);
    }
    }


  protected DBObjectID getDBID(DBObject obj, Database target)
  {
    DBObjectID origID = (DBObjectID)
        obj.getProperty("OfflineDBConstants.GENERATE_TARGET_ID");

    if (origID == null)
    {
      // wasn't set before.
      origID = (DBObjectID)
        obj.getProperty("OfflineDBConstants.IMPORT_SOURCE_ID");
    }

    if (origID != null)
    {
      try
      {
        DBObject targ = null;

        if (origID instanceof DBReferenceID)
        {
          // A reference ID is resolved against the given target database; any other ID resolves
          // itself.
          targ = ((DBReferenceID) origID).resolveReference(target);
        }
        else
        {
          targ = origID.resolveID();
        }
        return targ == null ? null : targ.getID();
      } catch (DBException e)
      {
          // the ID can't be resolved in the target.
      }

    }
    return null;
  }


  protected void doTransfer(SchemaObject[] objs)
    throws HandlerFailedException
  {
    if (m_descriptor == null)
    {
      // no descriptor: use the default transfer.
      super.doTransfer(objs);
    }
    else
    {
      if (m_descriptor.isReconcile())
      {
        doReconcile(objs);
      }
      else
      {
        doGenerate(objs);
      }

      // And now that we've transfered the objects, we need to get their
      // new definitions from the target.

      try
      {
          if (m_target != null &&
              m_descriptor.isGenerateToDatabase())
          {
              // Definitions are re-read from the target so finishUp can record the real target IDs
              // and names. A failure is only reported and leaves m_transferedObjs unchanged.
              m_transferedObjs = DBUtil.getProviderDefinitions(objs, m_target);
          }
      }
      catch (DBException dbe)
      {
        DBException newE =
          new DBException(null,
                          OfflineDBArb.getString(OfflineDBArb.GENERATE_FETCH_ERROR),
                          dbe);
        DBExceptionDialog.showErrorDialog(Ide.getMainWindow(),
                                          getTitle(), newE);
      }
    }
  }


  protected void testReturnValue(SchemaObject[] retval)
    throws HandlerFailedException
  {
    // Return values are checked only when objects were really sent to a database (always so without
    // a descriptor); scripts-only runs have nothing to check.
    if (m_target != null && (m_descriptor == null || m_descriptor.isGenerateToDatabase()))
    {
      super.testReturnValue(retval);
    }
  }


  protected Schema getTargetSchema(SchemaObject sourceObj)
  {
    // An explicitly chosen target schema overrides any schema stored on the object.
    if (m_targetSchema != null)
    {
      return m_targetSchema;
    }

    // We first try the GENERATE_TARGET_SCHEMA; if that isn't
    // set, we instead try to resolve the IMPORT_SOURCE_SCHEMA.

    String schemaName = (String)
      sourceObj.getProperty("OfflineDBConstants.GENERATE_TARGET_SCHEMA");

    if (schemaName == null)
    {
      schemaName = (String)
        sourceObj.getProperty("OfflineDBConstants.IMPORT_SOURCE_SCHEMA");
    }

    // Now, we have a valid name (or we don't).
    if (schemaName != null)
    {
      try
      {
        Schema s = m_target.getSchema(schemaName);
        if (s != null)
        {
          return s; // We found one.
        }
      }
      catch (Exception e)
      {
        // We couldn't find it in the target, so fall through and return.
      }
    }

    // We couldn't find one, so we're just going to put in the same one from
    // the source.
    return sourceObj.getSchema();
  }


  protected void setupObjectForTransfer(SchemaObject source,
                                        SchemaObject transfer,
                                        SchemaObject existing)
    throws HandlerFailedException
  {
    if (!canGenerate(transfer))
    {
      // canGenerate has already logged the reason for the refusal.
      throw new HandlerFailedException();
    }
  }


  protected void doGenerate(SchemaObject[] objs) throws HandlerFailedException
  {
    boolean replace = m_descriptor.isReplace();
    boolean cascade = m_descriptor.isCascadeDelete();
    boolean sqlScripts = m_descriptor.isGenerateScripts();
    boolean generateDB = m_descriptor.isGenerateToDatabase();
    URL sqlFileURL = null;

    // we don't want to get the SQL file URL until we're actually going to
    // generate a file.
    if (sqlScripts)
    {
        sqlFileURL = m_descriptor.getSQLFileURL();
    }

    Ddl ddl = new Ddl();

    if (sqlScripts || generateDB)
    {
      boolean sqlPlus = m_descriptor.isGenerateSQLPlus();
      boolean prefixSchemaName = m_descriptor.isGenerateSchemaNames();

      OracleDDLGenerator ddlGen = createDDLGenerator();
      ddlGen.setCreatePrompts(sqlPlus);
      ddlGen.setPrefixSchemaName(prefixSchemaName);

      // Spool commands go only into a script: without one there is no file to name the spool
      // file after.
      if (sqlScripts && m_descriptor.isGenerateSpoolCommands())
      {
        // true is passed because the spool check has just been made, so only the SQL*Plus flag
        // decides whether a name is returned.
        ddlGen.setSpooling(getSpoolFilename(sqlFileURL, sqlPlus, true));
      }

      ddl.append(ddlGen.getCreateDDL(objs,
                                     replace, cascade));
    }

    if (sqlScripts)
    {
      createSQLNode(sqlFileURL, ddl.getDdl());
    }

    if (generateDB)
    {
      try
      {
        // Prompts are stripped only for execution. The script was already written from the
        // unstripped DDL above, so a database failure never loses the file.
        Ddl[] ddlArray = {ddl.stripPrompts()};
        ((BaseOracleDatabase) m_target).createObjects(objs, ddlArray, replace);
      }
      catch (DBException dbe)
      {
        DBExceptionDialog.showErrorDialog(Ide.getMainWindow(),
                                          getTitle(), dbe);
        // With scripts requested, the error is shown but not rethrown, so the transfer carries on
        // and the script still opens. Without scripts, the whole generate fails.
        if (!sqlScripts)
        {
          // If we're doing scripts, we'll do those, anyway, by falling
          // through.  If we're not, bail.
          throw new HandlerFailedException();
        }
      }
    }
  }


  protected void doReconcile(SchemaObject[] objs) throws HandlerFailedException
  {
    OracleDDLGenerator ddlGen = createDDLGenerator();
    URL sqlFileURL = m_descriptor.getSQLFileURL();

    if (m_descriptor.isGenerateScripts())
    {
      boolean sqlPlus = m_descriptor.isGenerateSQLPlus();
      ddlGen.setCreatePrompts(sqlPlus);
      ddlGen.setSpooling(getSpoolFilename(sqlFileURL, sqlPlus,
                                          m_descriptor.isGenerateSpoolCommands()));
    }

    Ddl[] ddl = null;
    if (m_descriptor.isManualReconcile())
    {
      ReconcileUI reconcileUI = new ReconcileUI();
      // Manual reconcile builds the DDL from the differences the user selected, not from a full
      // comparison of existing and source objects.
      ResultSet rs = reconcileUI.manualReconcile(m_existingObjs, objs);
      ddl = ddlGen.getUpdateDDL(rs);
    }
    else
    {
      ddl = ddlGen.getUpdateDDL(m_existingObjs, objs);
    }

    // An empty update DDL means the target already matches every source object.
    if (isEmptyDDL(ddl))
    {
      // nothing to change: the source objects are identical to the target.
      if (m_descriptor.isManualReconcile())
      {
        // manual reconcile must have canceled.  we need to exit.
        throw new HandlerFailedException();
      }

      // Every source object is recorded as identical. finishUp then skips writing target
      // properties for them, and displaySummary lists them apart from successes and failures.
      m_identical = new ArrayList();
      for (int i = 0; i < m_sourceObjs.length; i++)
      {
        m_identical.add(m_sourceObjs[i]);
      }
    }
    else
    {
      if (m_descriptor.isGenerateScripts())
      {
        // create file.
        Ddl uberDDL = null;

        // The pieces are merged into a new Ddl, so ddl still holds each piece once when
        // updateObjects receives it below.
        for (int i = 0; i < ddl.length ; i++)
        {
          if (uberDDL == null)
          {
            uberDDL = new Ddl();
            uberDDL.append(ddl[i]);
          }
          else
          {
            uberDDL.append(ddl[i]);
          }
        }

        createSQLNode(sqlFileURL, uberDDL.getDdl());
      }

      if (m_descriptor.isGenerateToDatabase())
      {
        try
        {
          ((BaseOracleDatabase) m_target).updateObjects(m_existingObjs, objs, ddl);
        }
        catch (DBException dbe)
        {
          DBExceptionDialog.showErrorDialog(Ide.getMainWindow(),
                                            getTitle(), dbe);
          // As in doGenerate, a database failure only aborts when no script was requested.
          if (!m_descriptor.isGenerateScripts())
          {
            // We were only targeting the connection, so bail.
            throw new HandlerFailedException();
          }
        }

      }
    }
  }


  private OracleDDLGenerator createDDLGenerator()
  {
    DBObjectProvider pro = null;

    // When nothing goes to a database (scripts only, or no descriptor), the DDL is built over the
    // offline source; otherwise the target connection generates it, so the script matches what the
    // database will run.
    if (m_descriptor == null || !m_descriptor.isGenerateToDatabase())
    {
        // Not generating to a database, so we use our source
        // to generate DDL.
        pro = m_source;
    }
    else
    {
        // Generating to a database, so the target generates the DDL.
        pro = m_target;
    }

    Object o = null;

    boolean oracle9iR2 = (pro instanceof Oracle9iR2);
    boolean oracle10g = (pro instanceof Oracle10g);

    // For an offline provider, the Oracle version comes from the data type settings' source class
    // rather than from the provider's own type, which never matches Oracle9iR2 or Oracle10g.
    if (pro instanceof OfflineDBObjectProvider)
    {
        Class sourceClass =
            ((OfflineDBObjectProvider) pro).getSettings().getDataTypeSettings().getSource();

        // Class.isAssignableFrom checks whether sourceClass is (a subclass
        // of) the given Oracle version.
        Class oracle9iR2Class = cachedOracle9iR2Class;
        if (oracle9iR2Class == null)
        {
            oracle9iR2Class = loadClass("oracle.javatools.db.ora.Oracle9iR2");
            cachedOracle9iR2Class = oracle9iR2Class;
        }
        oracle9iR2 = oracle9iR2Class.isAssignableFrom(sourceClass);

        Class oracle10gClass = cachedOracle10gClass;
        if (oracle10gClass == null)
        {
            oracle10gClass = loadClass("oracle.javatools.db.ora.Oracle10g");
            cachedOracle10gClass = oracle10gClass;
        }
        oracle10g = oracle10gClass.isAssignableFrom(sourceClass);

    }

    // 10g is tested before 9iR2, so a provider or source class that matches both gets the 10g
    // generator.
    if (oracle10g)
    {
        o = new Oracle10gDDLGenerator(pro);
    }
    else if (oracle9iR2)
    {
        o = new Oracle9iR2DDLGenerator(pro);
    }
    else
    {
        o = new OracleDDLGenerator(pro);
    }

    return (OracleDDLGenerator) o;
  }


    /** Loads a class by name, turning ClassNotFoundException into
        a NoClassDefFoundError.
    */
  static Class loadClass(String className)
  {
      try
      {
          return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
          // only called for classes expected to be present.
          throw new NoClassDefFoundError(e.getMessage());
      }
  }





    /** class for reflective access of a new SqlNode */
    private static Class cachedSqlNodeClass;
    /**
     * Each class is loaded on first use and reused afterwards.
     */
    private static Class cachedOracle9iR2Class;
    private static Class cachedOracle10gClass;

  private void createSQLNode(URL   sqlFileURL,
                             String ddlString)
  {
    try
    {
        Class sqlNodeClass = cachedSqlNodeClass;
        if (sqlNodeClass == null)
        {
            sqlNodeClass = loadClass("oracle.jdevimpl.cm.dt.sqlplus.SqlNode");
            cachedSqlNodeClass = sqlNodeClass;
        }

        // findOrCreate can return a node already open for this URL, so the buffer is emptied from
        // offset 0 before the new DDL goes in; otherwise old text would remain.
        SqlNode sqlNode = (SqlNode) NodeFactory.findOrCreate(sqlNodeClass, sqlFileURL);
        TextBuffer tb = sqlNode.acquireTextBuffer();
        tb.removeToEnd(0);
        tb.append(ddlString.toCharArray());
        sqlNode.releaseTextBuffer();

        try
        {
            sqlNode.save();
        }
        catch (IOException ioe)
        {
            MessageDialog.error(Ide.getMainWindow(),
                                OfflineDBArb.format(OfflineDBArb.RECONCILE_FILE_ERR,
                                                    ioe.getMessage()),
                                OfflineDBArb.getString(OfflineDBArb.RECONCILE_TITLE),
                                null);
        }

        // Set even when the save failed, so displaySummary still opens the editor with the
        // generated text.
        m_newSQLNode = sqlNode;
    }
    catch (Exception ex)
    {
      // Any other failure is only reported, and m_newSQLNode keeps its previous value.
      ExceptionDialog.showExceptionDialog(Context.newIdeContext(), ex, ex.getMessage());
    }
  }


  private String getSpoolFilename(URL sqlFileURL, boolean sqlPlusExt,
                                  boolean spooling)
  {
    String spoolFilename = null;
    // A spool file name is produced only for SQL*Plus output with spooling on; otherwise null is
    // returned.
    if (sqlPlusExt && spooling)
    {
      // Spool to a log file named after the script.
      spoolFilename = FilePath.getName(sqlFileURL.getPath()) + ".log";

    }

    return spoolFilename;
  }


  private boolean canGenerate(SchemaObject obj)
  {
    // Tables without columns can't be generated; log and fail.

    if (obj instanceof Table)
    {
        // A table with no columns is refused, since it cannot be created.
        if (((Table) obj).getColumns().length < 1)
        {
            LogManager.getIdeLogWindow().log(OfflineDBArb.format(OfflineDBArb.GENERATE_TABLE_NO_COLS, obj.getName()) +"\n");
            return false;
        }
    }

    return true;
  }

}
