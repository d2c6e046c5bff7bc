/*
 * Decides whether objects can be created or edited on a connection and dispatches to the matching
 * wizard or editor. Creation accepts nine type strings and checks the schema's CREATE privilege.
 * Editing accepts four types and performs no privilege check. Both paths first require
 * isSupportedDB, and only creation reports an unsupported database to the user. Creation goes to
 * wizard launchers or static helpers, and editing goes to OracleDBObjectEditor.
 */
package oracle.jdevimpl.cm.dt.wizards;

import oracle.ide.Context;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Sequence;
import oracle.javatools.db.Synonym;
import oracle.javatools.db.Table;
import oracle.javatools.db.View;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdeveloper.cm.dt.wizard.DBWizardFactory;
import oracle.jdeveloper.cm.dt.wizard.DBWizardFactoryRegistry;
import oracle.jdeveloper.cm.dt.wizard.DBWizardLauncher;
import oracle.jdevimpl.cm.dt.newobj.plsql.PlSqlWizardHelper;
import oracle.jdevimpl.cm.dt.wizards.sequence.OracleSequenceWizardLauncher;
import oracle.jdevimpl.cm.dt.wizards.synonym.OracleSynonymWizardLauncher;
import oracle.jdevimpl.cm.dt.wizards.table.OracleTableWizardLauncher;
import oracle.jdevimpl.cm.dt.wizards.trigger.TriggerPanel;
import oracle.jdevimpl.cm.dt.wizards.type.OracleUserDefinedTypeWizardLauncher;
import oracle.jdevimpl.cm.dt.wizards.view.OracleViewWizardLauncher;

/**
 * Wizard factory for Oracle connections. It creates nine object types and edits four, and both
 * paths are gated by isSupportedDB.
 */
public class OracleDBWizardFactory implements DBWizardFactory
  {

  /**
   * Returns true only for one of the nine listed types on a supported database whose schema grants
   * CREATE for that type. Any other type, such as "INDEX", returns false without touching the
   * schema.
   */
  public boolean canCreateDBObject(Context context, Database database, String dbObjectType)
    {
    boolean canCreateDBObject = false;
    if ("SEQUENCE".equals(dbObjectType) || "SYNONYM".equals(dbObjectType) ||
        "TABLE".equals(dbObjectType) || "VIEW".equals(dbObjectType) ||
        "TRIGGER".equals(dbObjectType) || "PROCEDURE".equals(dbObjectType) ||
        "FUNCTION".equals(dbObjectType) || "PACKAGE".equals(dbObjectType) ||
        "TYPE".equals(dbObjectType))
      {
      try
        {
        // The schema is determined before isSupportedDB is checked. If the database is
        // unsupported, the && skips the privilege query.
        Schema schema = DBWizardLauncher.determineSchema(context, database);
        canCreateDBObject = isSupportedDB(database) &&
                            database.hasPriviledge(dbObjectType, schema, "CREATE");
        }
      catch (DBException ex)
        {
        // Privileges could not be determined; creation is reported as unsupported.
        }
      }
    return canCreateDBObject;
    }

  /**
   * Runs the creation wizard for the type and returns its result. A supported database with an
   * unlisted type returns false with no message.
   */
  public boolean createDBObject(Context context, Database database, String dbObjectType)
    {
    boolean isOk = false;
    if (isSupportedDB(database))
      {
      // The cast assumes any database accepted by isSupportedDB is an OracleDatabase; an override
      // that accepts another type would make it throw ClassCastException.
      OracleDatabase oracleDatabase = (OracleDatabase)database;
      if ("SEQUENCE".equals(dbObjectType))
        {
        isOk = createSequence(context, oracleDatabase);
        }
      else if ("SYNONYM".equals(dbObjectType))
        {
        isOk = createSynonym(context, oracleDatabase);
        }
      else if ("TABLE".equals(dbObjectType))
        {
        isOk = createTable(context, oracleDatabase);
        }
      else if ("VIEW".equals(dbObjectType))
        {
        isOk = createView(context, oracleDatabase);
        }
      else if ("TRIGGER".equals(dbObjectType))
        {
        isOk = createTrigger(context, oracleDatabase);
        }
      else if ("PROCEDURE".equals(dbObjectType) || "FUNCTION".equals(dbObjectType) || 
               "PACKAGE".equals(dbObjectType) )
        {
        // All three PL/SQL types reach the same helper, and the type string is not passed on to
        // it.
        isOk = createPlSql(context, oracleDatabase);
        }
      else if ("TYPE".equals(dbObjectType))
        {
        isOk = createUserDefinedType(context, oracleDatabase);
        }
      }
    else
      {
      // On an unsupported database the user sees an error naming the object type and the
      // connection, and false is returned.
      ConnectionNode connNode = CmUtil.getConnectionNode(context);
      DBWizardFactoryRegistry.showUnsupportedDBError(DBUtil.getDisplayName(dbObjectType),
                                                     connNode.getShortLabel());
      }
    return isOk;
    }


  /**
   * The protected create and edit methods are per-type hooks that subclasses can override without
   * changing the dispatch.
   */
  protected boolean createPlSql(Context context, OracleDatabase oracleDatabase)
    {
    return PlSqlWizardHelper.createPlSql(context, oracleDatabase);
    }
  
  protected boolean createUserDefinedType(Context context, OracleDatabase oracleDatabase)
    {
    DBWizardLauncher wizard = new OracleUserDefinedTypeWizardLauncher(context, oracleDatabase);
    return wizard.runWizard();
    }

  protected boolean createTrigger(Context context, OracleDatabase oracleDatabase)
    {
    return TriggerPanel.createTrigger(context, oracleDatabase);
    }
  
  protected boolean createView(Context context, OracleDatabase oracleDatabase)
    {
    DBWizardLauncher wizard = new OracleViewWizardLauncher(context, oracleDatabase);
    return wizard.runWizard();
    }
  
  protected boolean createTable(Context context, OracleDatabase oracleDatabase)
    {
    DBWizardLauncher wizard = new OracleTableWizardLauncher(context, oracleDatabase);
    return wizard.runWizard();
    }
  
  protected boolean createSynonym(Context context, OracleDatabase oracleDatabase)
    {
    DBWizardLauncher wizard = new OracleSynonymWizardLauncher(context, oracleDatabase);
      return wizard.runWizard();
      }
  
  protected boolean createSequence(Context context, OracleDatabase oracleDatabase)
    {
    DBWizardLauncher wizard = new OracleSequenceWizardLauncher(context, oracleDatabase);
    return wizard.runWizard();
    }
    

  /**
   * Matches the exact type string "Oracle Database"; any other value, including a different case,
   * is unsupported.
   */
  protected boolean isSupportedDB(Database database)
    {
    return "Oracle Database".equals(database.getDatabaseType());
    }

  /**
   * Unlike canCreateDBObject, this answers from the database type and object type alone, without
   * querying privileges.
   */
  public boolean canEditDBObject(Context context, Database database, DBObject dbObject)
    {
    boolean canEdit = false;
    if (isSupportedDB(database))
      {
      String dbObjectType = dbObject.getType();
      if ("SEQUENCE".equals(dbObjectType) || "SYNONYM".equals(dbObjectType) ||
          "TABLE".equals(dbObjectType) || "VIEW".equals(dbObjectType))
        {
        canEdit = true;
        }
      }
    return canEdit;
    }

  /**
   * Returns false silently for unsupported databases or types, unlike createDBObject, which shows
   * an error.
   */
  public boolean editDBObject(Context context, Database database, DBObject dbObject)
    {
    boolean isOk = false;
    if (isSupportedDB(database))
      {
      String dbObjectType = dbObject.getType();
      if ("SEQUENCE".equals(dbObjectType))
        {
        isOk = editSequence(database, dbObject);
        }
      else if ("SYNONYM".equals(dbObjectType))
        {
        isOk = editSynonym(database, dbObject);
        }
      else if ("TABLE".equals(dbObjectType))
        {
        isOk = editTable(database, dbObject);
        }
      else if ("VIEW".equals(dbObjectType))
        {
        isOk = editView(database, dbObject);
        }
      }
    return isOk;
    }

  /**
   * The casts here and in the edit methods below rely on getType matching the object's actual
   * class.
   */
  protected boolean editView(Database database, DBObject dbObject)
    {
    return OracleDBObjectEditor.editView((OracleDatabase)database, (View)dbObject);
    }

  protected boolean editTable(Database database, DBObject dbObject)
    {
    return OracleDBObjectEditor.editTable((OracleDatabase)database, (Table)dbObject);
    }

  protected boolean editSynonym(Database database, DBObject dbObject)
    {
    return OracleDBObjectEditor.editSynonym((OracleDatabase)database, (Synonym)dbObject);
    }

  protected boolean editSequence(Database database, DBObject dbObject)
    {
    return OracleDBObjectEditor.editSequence((OracleDatabase)database, (Sequence)dbObject);
    }
  }
