/*
 * Models the database schemas and schema objects of one IDE project offline, as files in the
 * project's content set, and answers the provider API from them. Static factory methods hand out
 * one provider per Project from s_cache; the constructor copies the project's settings and
 * registers validators chosen by the settings' data-type source class. Schemas load lazily into
 * m_schemas from SchemaNode files, and m_builtInSchemas holds file-less complex-type and PUBLIC
 * schemas. Objects are listed by scanning each content root's schema directory, then opened as
 * nodes and cached both in m_urlCache and in the base-class cache; create, update and delete
 * write, move or delete those files and fire provider events.
 */
package oracle.jdeveloper.offlinedb;

import java.awt.Component;
import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.ProgressBar;
import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.util.FastStringBuffer;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.javatools.db.AbstractDBObjectProvider;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBArb;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectChange;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBObjectValidator;
import oracle.javatools.db.DDLDiff;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.InvalidNameException;
import oracle.javatools.db.NameInUseException;
import oracle.javatools.db.Relation;
import oracle.javatools.db.SQLServer.SQLServerDatabaseImpl;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.SchemaObjectManager;
import oracle.javatools.db.SourceObject;
import oracle.javatools.db.Synonym;
import oracle.javatools.db.View;
import oracle.javatools.db.datatypes.ComplexType;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeID;
import oracle.javatools.db.db2.DB2IndexValidator;
import oracle.javatools.db.db2.DB2UniversalDatabaseImpl;
import oracle.javatools.db.informix.InformixConstraintValidator;
import oracle.javatools.db.informix.InformixDynamicServerImpl;
import oracle.javatools.db.informix.InformixIndexValidator;
import oracle.javatools.db.mysql.MySQLColumnValidator;
import oracle.javatools.db.mysql.MySQLDatabaseImpl;
import oracle.javatools.db.mysql.MySQLIndexValidator;
import oracle.javatools.db.ora.BaseOracleDatabase;
import oracle.javatools.db.ora.OracleColumnValidator;
import oracle.javatools.db.ora.OracleConstraintValidator;
import oracle.javatools.db.ora.OracleIndexValidator;
import oracle.javatools.db.ora.OracleTableValidator;
import oracle.javatools.db.sybase.AdaptiveServerAnywhereDatabaseImpl;
import oracle.javatools.db.sybase.AdaptiveServerDatabaseImpl;
import oracle.javatools.db.sybase.AdaptiveServerEnterpriseDatabaseImpl;
import oracle.javatools.db.timesten.TimesTenDatabaseImpl;
import oracle.javatools.db.validators.ColumnValidator;
import oracle.javatools.db.validators.ConstraintValidator;
import oracle.javatools.db.validators.IndexValidator;
import oracle.javatools.db.validators.ObjectTypeValidator;
import oracle.javatools.db.validators.PackageValidator;
import oracle.javatools.db.validators.PlSqlValidator;
import oracle.javatools.db.validators.SequenceValidator;
import oracle.javatools.db.validators.SynonymValidator;
import oracle.javatools.db.validators.TableValidator;
import oracle.javatools.db.validators.ViewValidator;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.offlinedb.browser.DBObjectFileFilter;
import oracle.jdeveloper.offlinedb.browser.NodeCache;
import oracle.jdeveloper.offlinedb.browser.SchemaNode;
import oracle.jdeveloper.offlinedb.browser.SchemaObjectNode;
import oracle.jdeveloper.offlinedb.marshal.IDConverter;
import oracle.jdeveloper.offlinedb.model.DataTypeSettings;
import oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings;
import oracle.jdeveloper.offlinedb.validators.OfflineSchemaValidator;

public final class OfflineDBObjectProvider
    extends AbstractDBObjectProvider {
  private static final String SEPERATOR = "/";

  /**
   * Created on the first call to getObject2Dom and reused after that.
   */
  private Object2Dom m_o2d;
  /**
   * Registry obtained from SchemaObjectRegistry.getInstance; it supplies the builder for each
   * registered type, the node class used to create object files and the type order that
   * createObjects sorts by.
   */
  private SchemaObjectRegistry m_reg;
  private Project m_project;

  /**
   * Private copy of the project's settings, replaced after each checkProjectSettings; because it
   * is a copy, comparing it with the live settings shows whether the project changed since the
   * last check.
   */
  private OfflineDBProjectSettings m_settings;
  /**
   * Maps schemas and objects to the nodes and URLs they were read from or saved to; findByID
   * consults it before the base-class cache, and deleteObject and updateObject use it to find the
   * file to change.
   */
  private NodeCache m_urlCache;
  private OfflineDBObjectFactory m_factory;
  /**
   * Schema to SchemaNode, sorted by DBUtil's name comparator; null means the schemas have not been
   * loaded yet, so readers call initSchemas first when it is null.
   */
  private Map m_schemas;
  /**
   * Schemas named by the data-type settings that have no file yet; each is flagged BUILT_IN_SCHEMA
   * and leaves this set when a schema of the same name is registered, or is created through
   * checkBuiltinSchemas.
   */
  private Collection m_builtInSchemas;

  /**
   * One provider per Project, created on first use by getDBObjectProvider, which looks up and
   * inserts while holding a lock on this map.
   */
  private static Map s_cache;

  /**
   * Must run before registerDBSpecifics, since registerType asks m_reg for a builder and would
   * fail on a null registry.
   */
  void init() {
    m_reg = SchemaObjectRegistry.getInstance();
    m_urlCache = new NodeCache();
  }

  /**
   * Reached only through getDBObjectProvider. Creates the project's database settings when none
   * exist yet, then works on a copy of them.
   */
  private OfflineDBObjectProvider(Project project) {
    init();
    m_project = project;
    OfflineDBProjectSettings settings =
      OfflineDBProjectSettings.getDatabaseSettings(m_project);
    if (settings == null)
      settings = OfflineDBProjectSettings.createDatabaseSettings(m_project);
    m_settings = settings.createCopy();
    registerDBSpecifics(m_settings.getDataTypeSettings());
  }

  /**
   * Chooses validators from the settings' source class. Oracle-family sources get Oracle table,
   * column, constraint and index validators plus view, sequence, synonym, type, package, procedure
   * and function validators; any other source gets a generic table validator and column,
   * constraint and index validators picked per dialect. Afterwards it rebuilds the built-in schema
   * set from the complex-type schemas the settings list.
   */
  private void registerDBSpecifics(DataTypeSettings dts) {
    Class source = dts.getSource();
    destroyCache();
    registerType("SCHEMA", new OfflineSchemaValidator(this));

    // Each Class lookup is stored in a static field on first use and shared by all providers;
    // loadClass raises NoClassDefFoundError when a class is absent, so a missing dialect class
    // stops registration instead of falling back.
    Class baseOracle=baseOracleDatabaseClass;
    if(baseOracle==null)
    {
      baseOracle=loadClass("oracle.javatools.db.ora.BaseOracleDatabase");
      baseOracleDatabaseClass=baseOracle;
    }
    if (baseOracle.isAssignableFrom(source)) {
      registerType("VIEW", new ViewValidator(this));
      registerType("SEQUENCE", new SequenceValidator(this));
      registerType("SYNONYM", new SynonymValidator(this));
      registerType("TABLE", new OracleTableValidator(this));
      registerType("COLUMN", new OracleColumnValidator(this));
      registerType("CONSTRAINT", new OracleConstraintValidator(this));
      registerType("INDEX", new OracleIndexValidator(this));
      registerType("TYPE",new ObjectTypeValidator(this));
      registerType("PACKAGE",new PackageValidator(this));
      registerType("PROCEDURE",new PlSqlValidator(this));
      registerType("FUNCTION",new PlSqlValidator(this));
    } else {
      registerType("TABLE", new TableValidator(this));
      Class mySql=mySqlDatabaseClass;
      if(mySql==null)
      {
        mySql=loadClass("oracle.javatools.db.mysql.MySQLDatabase");
        mySqlDatabaseClass=mySql;
      }
      // Sources assignable to the MySQL database class get the MySQL column validator and every
      // other non-Oracle source the generic one; constraints follow the same pattern with the
      // Informix class just below.
      registerType("COLUMN", mySql.isAssignableFrom(source)?
        new MySQLColumnValidator(this) : new ColumnValidator(this));
      Class informix=informixDatabaseClass;
      if(informix==null)
      {
        informix=loadClass("oracle.javatools.db.informix.InformixDatabase");
        informixDatabaseClass=informix;
      }
      registerType("CONSTRAINT", informix.isAssignableFrom(source)?
        new InformixConstraintValidator(this) : new ConstraintValidator(this));

      // The index validator is the first match in the order Informix, DB2, MySQL, falling back to
      // the generic IndexValidator; a DB2 source, for example, fails the Informix check and gets
      // DB2IndexValidator.
      Class informixIndex=informixDatabaseClass;
      if(informixIndex==null)
      {
        informixIndex=loadClass("oracle.javatools.db.informix.InformixDatabase");
        informixDatabaseClass=informixIndex;
      }
      Object indexValidator;
      if(informixIndex.isAssignableFrom(source))
      {
        indexValidator=new InformixIndexValidator(this);
      }
      else
      {
        Class db2=db2DatabaseClass;
        if(db2==null)
        {
          db2=loadClass("oracle.javatools.db.db2.DB2UniversalDatabase");
          db2DatabaseClass=db2;
        }
        if(db2.isAssignableFrom(source))
        {
          indexValidator=new DB2IndexValidator(this);
        }
        else
        {
          Class mySqlIndex=mySqlDatabaseClass;
          if(mySqlIndex==null)
          {
            mySqlIndex=loadClass("oracle.javatools.db.mysql.MySQLDatabase");
            mySqlDatabaseClass=mySqlIndex;
          }
          if(mySqlIndex.isAssignableFrom(source))
          {
            indexValidator=new MySQLIndexValidator(this);
          }
          else
          {
            indexValidator=new IndexValidator(this);
          }
        }
      }
      registerType("INDEX", ( DBObjectValidator )indexValidator);
    }

    // Emptied before rebuilding so names from a previous source class do not survive a switch made
    // through checkProjectSettings.
    if (m_builtInSchemas != null)
      m_builtInSchemas.clear();
    String[] typeSchemas = dts.listComplexTypeSchemas();
    // PUBLIC is added only inside this block, so a source whose settings list no complex-type
    // schemas ends up with no built-in schemas at all.
    if (typeSchemas != null && typeSchemas.length > 0) {
      if (m_builtInSchemas == null)
        m_builtInSchemas = new TreeSet(DBUtil.getNameComparator());
      for (int i = 0; i < typeSchemas.length; i++) {
        // Once m_schemas is loaded the left operand is true and the name is added without a
        // lookup. While m_schemas is null, getSchemaImpl loads it through listSchemasImpl and
        // initSchemas, firing providerOpened even during construction, so only the first name is
        // checked against file-backed schemas. The TreeSet's name comparator keeps one entry per
        // name.
        if (m_schemas != null || getSchemaImpl(typeSchemas[i], false) == null) {
          Schema typeSchema = new Schema(typeSchemas[i]);
          typeSchema.setProperty("OfflineDBConstants.BUILT_IN_SCHEMA", Boolean.TRUE);
          m_builtInSchemas.add(typeSchema);
        }
      }
      // Within this method SYNONYM is registered only in the Oracle branch, so PUBLIC is offered
      // as a built-in schema only for Oracle-family sources.
      if (getValidatorForType("SYNONYM") != null) {
        final String PUBLIC = "PUBLIC";
        if (m_schemas != null || getSchemaImpl(PUBLIC, false) == null) {
          Schema publicS = new Schema(PUBLIC);
          publicS.setProperty("OfflineDBConstants.BUILT_IN_SCHEMA", Boolean.TRUE);
          m_builtInSchemas.add(publicS);
        }
      }
    }
  }

  /**
   * Pairs the validator with a builder that m_reg creates for the same type name and this
   * provider.
   */
  private void registerType(String type, DBObjectValidator validator) {
    registerType(type, m_reg.createBuilder(type, this), validator);
  }

  /**
   * Rejects null arguments and loads the schemas first if needed; initSchemas calls back here with
   * m_schemas already set, so this does not recurse. The schema then gets an ID and is mapped to
   * its folder in m_schemas and in the NodeCache, and any same-named built-in placeholder is
   * dropped because the schema now has a file.
   */
  private void registerSchema(Schema schema, SchemaNode folder) {
    if (schema == null || folder == null)
      throw new IllegalArgumentException("schema and/or folder was null");
    if (m_schemas == null) {
      initSchemas();
    }
    getObjectFactory().ensureID(schema);
    m_schemas.put(schema, folder);
    m_urlCache.cache(schema, folder);
    if (m_builtInSchemas != null && m_builtInSchemas.contains(schema))
      m_builtInSchemas.remove(schema);
  }

  /**
   * Only the folder map changes; deleteSchema deletes the file itself afterwards.
   */
  private void unregisterSchema(Schema schema) {
    if (m_schemas != null)
      m_schemas.remove(schema);
  }

  public boolean isOnline() {
    return false;
  }

  /**
   * Loads the schemas on first use; returns null for a schema with no registered folder, such as a
   * built-in or default placeholder.
   */
  public SchemaNode getSchemaFolder(Schema schema) {
      if(m_schemas==null){initSchemas();}
	  return m_schemas!=null?(SchemaNode)m_schemas.get(schema):null;
  }

  public OfflineDBProjectSettings getSettings() {
    return m_settings;
  }

  /**
   * Compares the kept copy with the live project settings. A changed content set triggers a full
   * restart, and a changed data-type source class re-registers validators and built-in schemas.
   * The copy is refreshed afterwards whether or not anything differed.
   */
  public void checkProjectSettings() {
    OfflineDBProjectSettings settings =
      OfflineDBProjectSettings.getDatabaseSettings(m_project);
    if (!m_settings.equals(settings)) {
      ContentSet oldContentSet = m_settings.getContentSet();
      if (!oldContentSet.equals(settings.getContentSet()))
        restart();
      Class oldClass = m_settings.getDataTypeSettings().getSource();
      DataTypeSettings newDts = settings.getDataTypeSettings();
      if (!oldClass.equals(newDts.getSource())) {
        registerDBSpecifics(newDts);
      }
    }
    m_settings = settings.createCopy();
  }

  /**
   * Because m_schemas is set to null first, initSchemas fires providerOpened, and providerReloaded
   * follows at the end. The loop registers each loaded folder once more; TreeMap.put on an
   * existing key only replaces the value, so putting while iterating values() does not throw
   * ConcurrentModificationException.
   */
  public void restart() {
    clearAllCaches();
    m_schemas = null;
    initSchemas();
    Iterator iter = m_schemas.values().iterator();
    while (iter.hasNext()) {
      SchemaNode fold = (SchemaNode) iter.next();
      registerSchema(fold.getSchema(), fold);
    }
    this.fireProviderReloaded();
  }

  /**
   * Synchronized so two threads cannot fill the map at the same time. The first call creates the
   * map and fires providerOpened; later calls empty it and fire providerReloaded. Every SchemaNode
   * with a schema found in the content set is registered, and then the project's default schema
   * name is reset to the first loaded schema.
   */
  public synchronized void initSchemas() {
    boolean opened = false;
    if (m_schemas == null) {
      m_schemas = new TreeMap(DBUtil.getNameComparator());
      opened = true;
    }
    else {
      m_schemas.clear();
    }
    OfflineDBProjectSettings settings =
      OfflineDBProjectSettings.getDatabaseSettings(m_project);
    ContentSet contentSet =
      settings == null ? null : settings.getContentSet();
    if (contentSet != null) {
      Iterator schemas = contentSet.nodeIterator(null, null,
        new URLFilter() {
        public boolean accept(URL url) {
          String ext = URLFileSystem.getSuffix(url);
          return ext.equals(".schema") ||
            URLFileSystem.isDirectory(url);
        }
      }
      );
      while (schemas.hasNext()) {
        SchemaNode fold = (SchemaNode) schemas.next();
        Schema schema = fold.getSchema();
        if (schema != null) {
          registerSchema(schema, fold);
        }
      }
    }
    // Runs on every load, so the default schema follows the first key in the comparator's order;
    // under alphabetical ordering, folders HR and SCOTT make HR the default.
    if (settings != null && m_schemas.size() > 0) {
      Schema newdef = (Schema)m_schemas.keySet().iterator().next();
      settings.setDefaultSchemaName(newdef.getName(), false);
    }
    if (opened)
      fireProviderOpened();
    else
      fireProviderReloaded();
  }

  private boolean checkName(String name, String startsWith, String contains) {
    boolean retval = true;
    if (startsWith != null)
      retval = name.startsWith(startsWith);
    if (contains != null)
      retval = retval && name.indexOf(contains) != -1;
    return retval;
  }

  public String getName() {
    // the project URL as a string
    return m_project == null ? null : m_project.getURL().toString();
  }

  public Project getProject() {
    return m_project;
  }

  /**
   * Never returns null. The settings' default name is resolved case-insensitively against
   * file-backed schemas only, falling back to an unregistered Schema of that name; without
   * settings the result is a Schema named DEFAULT_SCHEMA_NAME. Callers must not assume the result
   * has a folder.
   */
  public oracle.javatools.db.Schema getDefaultSchema() {
    Schema retval = null;
    OfflineDBProjectSettings settings =
      OfflineDBProjectSettings.getDatabaseSettings(m_project);
    if (settings != null) {
      String schemaName = settings.getDefaultSchemaName();
      retval = getSchemaImpl(schemaName, false);
      if (retval == null) {
        retval = new Schema(schemaName);
      }
    }
    if (retval == null)
      retval = new Schema(OfflineDBProjectSettings.DEFAULT_SCHEMA_NAME);
    return retval;
  }

  public Object2Dom getObject2Dom() {
    if (m_o2d == null) {
      m_o2d = Object2Dom.newInstance();
    }
    return m_o2d;
  }

  /**
   * Only file-backed schema names are passed as existing names; built-in placeholders are not
   * considered.
   */
  public String getUniqueSchemaName(String base) {
    Schema[] schemas = listSchemasImpl(false);
    ArrayList existing = new ArrayList();
    for (int i = 0; i < schemas.length; i++)
      existing.add(schemas[i].getName());
    return DBUtil.getUniqueName(existing, base);
  }

  /**
   * Always null for this provider.
   */
  public Object getConstraintManager() {
    return null;
  }

  public SchemaObjectManager getObjectManager() {
    return super.getObjectManager();
  }

  protected SchemaObjectManager createObjectManager() {
    return new OfflineDBObjectManager(this);
  }

  /**
   * Created lazily and reused; registerSchema, getObject and the create paths all go through this
   * accessor.
   */
  public OfflineDBObjectFactory getObjectFactory() {
    if (m_factory == null)
      m_factory = new OfflineDBObjectFactory(this);
    return m_factory;
  }

  /**
   * When ensureID is true, the ID is assigned before caching so the NodeCache and the base-class
   * cache both see the final ID; createObjects passes false because it assigns IDs to the whole
   * batch first.
   */
  private void cacheObjectWithNode(SchemaObject object,
                                   Node node, boolean ensureID) {
    if (ensureID)
      this.getObjectFactory().ensureID(object, true);
    m_urlCache.cache(object, node);
    super.cacheObject(object);
  }

  /**
   * Undoes cacheObjectWithNode: base-class cache first, then the NodeCache entry.
   */
  private void uncacheObjectWithNode(SchemaObject object) {
    super.uncacheObject(object);
    m_urlCache.removeFromCache(object);
  }

  /**
   * The argument must also be a SchemaObject, or the cast throws ClassCastException.
   */
  public void uncachePlSqlObjectWithNode(SourceObject object)
  {
    uncacheObjectWithNode((SchemaObject)object);
  }

  public NodeCache getNodeCache() {
    return m_urlCache;
  }

///
/// private stuff
///

  private Collection listAllObjects(Schema schema) {
    // All types, with no name filter.
    return listAllObjects(null, schema, null);
  }

  /**
   * Lists files of the given types and base name (null means no filter) in the schema's directory
   * under every content root, opens them and returns the objects sorted by name. The directory
   * name is the schema folder's parent, taken relative to its grandparent: a folder at
   * <root>/HR/HR.schema gives HR, so roots R1 and R2 are scanned at R1/HR and R2/HR. An unknown
   * schema or missing settings gives an empty collection.
   */
  private Collection listAllObjects(String[] types, Schema schema,
                                    String baseName) {
    if (m_schemas == null)
      initSchemas();

    Collection objs = new TreeSet(DBUtil.getNameComparator());
    String key = "OfflineDB.listImpl";
    try {
      SchemaNode sf = getSchemaFolder(schema);
      if (sf != null && m_settings != null) {
        ContentSet contentSet = m_settings.getContentSet();
        URL parentDir = URLFileSystem.getParent(sf.getURL());
        URL dbDir = URLFileSystem.getParent(parentDir);
        String dirName = URLFileSystem.toRelativeSpec(parentDir, dbDir);
        URLFilter urlFilter = new DBObjectFileFilter(types, baseName);
        Collection nodeURLs = new ArrayList();
        URL[] roots = contentSet.getAllRootDirs().getEntries();
        for (int i = 0; i < roots.length; i++) {
          URL schemaDir = URLFactory.newDirURL(roots[i], dirName);
          URL[] urls = URLFileSystem.list(schemaDir, urlFilter);
          if (urls != null)
            nodeURLs.addAll(Arrays.asList(urls));
        }
        // Only large listings on the Swing event thread get a progress dialog: 51 files on the
        // event thread show one, 50 do not, and any count off that thread is read directly. The
        // dialog's parent is the active modal window, or else the main window.
        int RANDOM_NUMBER_CHOSEN_TO_NEED_PROGRESS_BAR = 50;
        Component parent = null;
        if (nodeURLs.size() > RANDOM_NUMBER_CHOSEN_TO_NEED_PROGRESS_BAR &&
            SwingUtilities.isEventDispatchThread()) {
          parent = IdeUtil.findActiveModalWindow();
          if (parent == null)
            parent = Ide.getMainWindow();
        }
        if (parent == null) {
          openAndCacheNodes(nodeURLs, objs, null);
        }
        else {
          // Not cancelable, so the runnable reads every file; the final copies exist because an
          // anonymous class can capture only final locals. The progress total is the number of
          // URLs found.
          final ProgressBar pb = new ProgressBar(parent,
            OfflineDBArb.getString(OfflineDBArb.OFFLINE_DB)
            , null, false);
          pb.setCancelable(false);
          final Collection nodeURLs2 = nodeURLs;
          final Collection objs2 = objs;
          pb.setRunnable(new Runnable() {
            public void run() {
              openAndCacheNodes(nodeURLs2, objs2, pb);
              pb.setDoneStatus();
            }
          }
                         );
          pb.start(OfflineDBArb.getString(OfflineDBArb.OFFLINE_DB_LIST_PROGRESS),
                   null, 0, nodeURLs.size()
                   );
        }
      }
    }
    finally {
      FastStringBuffer msg = new FastStringBuffer();
      msg.append("OfflineDB.listObjects ").
        append(m_project.getShortLabel());
      if (types != null) {
        msg.append(" types: ");
        for (int i = 0; i < types.length; i++) {
          msg.append(types[i]).append(" ");
        }
      }
      if (baseName != null)
        msg.append("name: ").append(baseName).append(" ");
      msg.append("found: ").append(Integer.toString(objs.size()));
    }
    return objs;
  }

  /**
   * Opens each URL as a node and keeps only SchemaObjectNodes whose object getObject returns
   * without error; objects already in objs are neither added nor cached again. A DBException, such
   * as one for the same file in two roots, skips that file silently, and any other failure is
   * printed and skipped, so one bad file does not abort the listing. The progress index advances
   * for each node read without a DBException.
   */
  private void openAndCacheNodes(Collection nodeURLs, Collection objs,
                                 ProgressBar pb) {
    int i = 1;
    for (Iterator urls = nodeURLs.iterator(); urls.hasNext(); ) {
      URL url = (URL) urls.next();
      try {
        Node node = NodeFactory.findOrCreate(url);
        if (node instanceof SchemaObjectNode) {
          try {
            SchemaObject obj =
              getObject((SchemaObjectNode) node);
            if (obj != null && !objs.contains(obj)) {
              objs.add(obj);
              m_urlCache.cache(obj, node);
              if (pb != null) {
                pb.updateProgress(i, null,
                  new StringBuffer().append("  ...").append(obj.getType()).
                  append(" ").append(obj.getName()).
                  toString());
              }
            }
            i++;
          }
          catch (DBException dbe) {
            continue; /* allowable */
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
        continue; /* allowable */
      }
    }
  }

  /**
   * Walks importSourceID up to its top-level ancestor, then lists objects of that ancestor's type
   * in every file-backed schema. An object that carries an IMPORT_SOURCE_ID property and whose own
   * ID equals the ancestor (compared with false as second argument) is handed to IDConverter to
   * find the nested object, and the first non-null result wins. For a column ID whose parent is a
   * table ID, only TABLE files are scanned, but in every schema.
   */
  public DBObject findImportedObject(DBObjectID importSourceID) {
    DBObjectID par = importSourceID;
    DBObjectID par2 = par.getParent();
    while (par2 != null) {
      par = par2;
      par2 = par.getParent();
    }
    Schema[] schemas = listSchemasImpl(false);
    for (int i = 0; i < schemas.length; i++) {
      Collection listed = listAllObjects(new String[] {par.getType()},
                                         schemas[i], null);
      Iterator iter = listed.iterator();
      while (iter.hasNext()) {
        SchemaObject obj = (SchemaObject) iter.next();
        DBObjectID impID = (DBObjectID) obj.getProperty("OfflineDBConstants.IMPORT_SOURCE_ID");
        if (impID != null) {
          DBObjectID id = obj.getID();
          if (id != null && par.equals(id, false)) {
            DBObject found = IDConverter.findImportedObject(importSourceID, obj);
            if (found != null)
              return found;
          }
        }
      }
    }
    return null;
  }

  /**
   * These three delegate to the data-type settings of the kept copy, so they reflect the settings
   * as of the last checkProjectSettings.
   */
  public DataType getDataType(String typeName) {
    return m_settings.getDataTypeSettings().getDataType(typeName);
  }

  private ComplexType findBuiltInComplexType(String name, Schema schema) {
    return
        m_settings.getDataTypeSettings().findBuiltInComplexType(name, schema.getName());
  }

  public DataType[] listSupportedDataTypes() {
    return m_settings.getDataTypeSettings().listDataTypes();
  }

  /**
   * The NodeCache is checked first and only a SchemaObjectNode answers there; any other hit, or
   * none, falls through to the base-class lookup.
   */
  protected DBObject findByID(DBObjectID id) throws DBException {
    Node node = m_urlCache.findNode(id);
    if(node!=null && node instanceof SchemaObjectNode)
    {
      return ((SchemaObjectNode) node).getSchemaObject();
    }
    return super.findByID(id);
  }

  /**
   * Linear search: for each loaded schema it lists every file of the ID's type and returns the
   * first object whose ID equals id, so a miss reads all such files in every schema. A null id
   * returns null without loading anything.
   */
  protected SchemaObject createByIDImpl(DBObjectID id) throws DBException {
    if (id != null) {
      if (m_schemas == null)
        initSchemas();

      for (Iterator iter = m_schemas.values().iterator(); iter.hasNext(); ) {
        SchemaNode fold = (SchemaNode) iter.next();
        Schema schema = fold.getSchema();
        Collection allObjs = listAllObjects(new String[] { id.getType() },
          schema, null);
        for (Iterator objs = allObjs.iterator(); objs != null && objs.hasNext(); ) {
          SchemaObject schemaObject = (SchemaObject) objs.next();
          if (schemaObject != null) {
            if (ModelUtil.areEqual((Object)id, schemaObject.getID())) {
              return schemaObject;
            }
          }
        }
      }
    }
    return null;
  }

  // ************** PROVIDER METADATA ***********************

  public String getIdentifierQuoteString() {
    //if db is mysql they use single quotes
    // for id chars... most others use double quotes
    String retval;
    // Sources assignable to MySQLDatabaseImpl quote identifiers with a single quote; every other
    // dialect checked here, an unmatched class and a null source all give a double quote. The
    // chain still loads each dialect class in turn until one matches.
    Class source = m_settings.getDataTypeSettings().getSource();
    if (source != null) {
      Class mySqlImpl=mySqlDatabaseImplClass;
      if(mySqlImpl==null)
      {
        mySqlImpl=loadClass("oracle.javatools.db.mysql.MySQLDatabaseImpl");
        mySqlDatabaseImplClass=mySqlImpl;
      }
      if(mySqlImpl.isAssignableFrom(source))
      {
        retval= String.valueOf('\'');
      }
      else
      {
        Class sqlServerImpl=sqlServerDatabaseImplClass;
        if(sqlServerImpl==null)
        {
          sqlServerImpl=loadClass("oracle.javatools.db.SQLServer.SQLServerDatabaseImpl");
          sqlServerDatabaseImplClass=sqlServerImpl;
        }
        if(sqlServerImpl.isAssignableFrom(source))
        {
          retval= String.valueOf('"');
        }
        else
        {
          Class asaImpl=asaDatabaseImplClass;
          if(asaImpl==null)
          {
            asaImpl=loadClass("oracle.javatools.db.sybase.AdaptiveServerAnywhereDatabaseImpl");
            asaDatabaseImplClass=asaImpl;
          }
          if(asaImpl.isAssignableFrom(source))
          {
            retval= String.valueOf('"');
          }
          else
          {
            Class aseImpl=aseDatabaseImplClass;
            if(aseImpl==null)
            {
              aseImpl=loadClass("oracle.javatools.db.sybase.AdaptiveServerEnterpriseDatabaseImpl");
              aseDatabaseImplClass=aseImpl;
            }
            if(aseImpl.isAssignableFrom(source))
            {
              retval= String.valueOf('"');
            }
            else
            {
              Class db2Impl=db2DatabaseImplClass;
              if(db2Impl==null)
              {
                db2Impl=loadClass("oracle.javatools.db.db2.DB2UniversalDatabaseImpl");
                db2DatabaseImplClass=db2Impl;
              }
              if(db2Impl.isAssignableFrom(source))
              {
                retval= String.valueOf('"');
              }
              else
              {
                Class informixImpl=informixDatabaseImplClass;
                if(informixImpl==null)
                {
                  informixImpl=loadClass("oracle.javatools.db.informix.InformixDynamicServerImpl");
                  informixDatabaseImplClass=informixImpl;
                }
                if(informixImpl.isAssignableFrom(source))
                {
                  retval= String.valueOf('"');
                }
                else
                {
                  Class timesTenImpl=timesTenDatabaseImplClass;
                  if(timesTenImpl==null)
                  {
                    timesTenImpl=loadClass("oracle.javatools.db.timesten.TimesTenDatabaseImpl");
                    timesTenDatabaseImplClass=timesTenImpl;
                  }
                  if(timesTenImpl.isAssignableFrom(source))
                  {
                    retval= String.valueOf('"');
                  }
                  else
                  {
                    retval="\"";
                  }
                }
              }
            }
          }
        }
      }
    }
    else {
      retval="\"";
    }
    return retval;
  }

  /**
   * A null or empty name throws InvalidNameException. Otherwise the first class that the source
   * matches, in the order MySQLDatabaseImpl, SQLServerDatabaseImpl,
   * AdaptiveServerAnywhereDatabaseImpl, AdaptiveServerEnterpriseDatabaseImpl,
   * DB2UniversalDatabaseImpl, InformixDynamicServerImpl, TimesTenDatabaseImpl, validates the name.
   * Oracle's identifier rules apply when none match or the source is null, and each validator
   * reports a bad name by throwing.
   */
  public void validateName(String name) throws InvalidNameException {
    if (ModelUtil.hasLength(name)) {
      Class source = m_settings.getDataTypeSettings().getSource();
      if (source != null) {
        Class mySqlImpl=mySqlDatabaseImplClass;
        if(mySqlImpl==null)
        {
          mySqlImpl=loadClass("oracle.javatools.db.mysql.MySQLDatabaseImpl");
          mySqlDatabaseImplClass=mySqlImpl;
        }
        if(mySqlImpl.isAssignableFrom(source))
        {
          MySQLDatabaseImpl.validateMySQLIdentifier(name);
        }
        else
        {
          Class sqlServerImpl=sqlServerDatabaseImplClass;
          if(sqlServerImpl==null)
          {
            sqlServerImpl=loadClass("oracle.javatools.db.SQLServer.SQLServerDatabaseImpl");
            sqlServerDatabaseImplClass=sqlServerImpl;
          }
          if(sqlServerImpl.isAssignableFrom(source))
          {
            SQLServerDatabaseImpl.validateSQLServerIdentifier(name);
          }
          else
          {
            Class asaImpl=asaDatabaseImplClass;
            if(asaImpl==null)
            {
              asaImpl=loadClass("oracle.javatools.db.sybase.AdaptiveServerAnywhereDatabaseImpl");
              asaDatabaseImplClass=asaImpl;
            }
            if(asaImpl.isAssignableFrom(source))
            {
              AdaptiveServerAnywhereDatabaseImpl.validateAdaptiveServerIdentifier(name);
            }
            else
            {
              Class aseImpl=aseDatabaseImplClass;
              if(aseImpl==null)
              {
                aseImpl=loadClass("oracle.javatools.db.sybase.AdaptiveServerEnterpriseDatabaseImpl");
                aseDatabaseImplClass=aseImpl;
              }
              if(aseImpl.isAssignableFrom(source))
              {
                AdaptiveServerEnterpriseDatabaseImpl.validateAdaptiveServerIdentifier(name);
              }
              else
              {
                Class db2Impl=db2DatabaseImplClass;
                if(db2Impl==null)
                {
                  db2Impl=loadClass("oracle.javatools.db.db2.DB2UniversalDatabaseImpl");
                  db2DatabaseImplClass=db2Impl;
                }
                if(db2Impl.isAssignableFrom(source))
                {
                  DB2UniversalDatabaseImpl.validateDB2UniversalDatabaseIdentifier(name);
                }
                else
                {
                  Class informixImpl=informixDatabaseImplClass;
                  if(informixImpl==null)
                  {
                    informixImpl=loadClass("oracle.javatools.db.informix.InformixDynamicServerImpl");
                    informixDatabaseImplClass=informixImpl;
                  }
                  if(informixImpl.isAssignableFrom(source))
                  {
                    InformixDynamicServerImpl.validateInformixDatabaseIdentifier(name);
                  }
                  else
                  {
                    Class timesTenImpl=timesTenDatabaseImplClass;
                    if(timesTenImpl==null)
                    {
                      timesTenImpl=loadClass("oracle.javatools.db.timesten.TimesTenDatabaseImpl");
                      timesTenDatabaseImplClass=timesTenImpl;
                    }
                    if(timesTenImpl.isAssignableFrom(source))
                    {
                      TimesTenDatabaseImpl.validateTimesTenDatabaseIdentifier(name);
                    }
                    else
                    {
                      BaseOracleDatabase.validateOracleIdentifier(name);
                    }
                  }
                }
              }
            }
          }
        }
      }
      else {
        BaseOracleDatabase.validateOracleIdentifier(name);
      }
    }
    else {
      throw new InvalidNameException(null, DBArb.getString(0));
    }
  }

  /**
   * Returns 0 for MySQLDatabaseImpl sources and the value each dialect class supplies for the
   * others; both Adaptive Server classes use AdaptiveServerDatabaseImpl's policy. The result is 2
   * when nothing matches or the source is null.
   */
  protected int getCasePolicy() {
    Class source = m_settings.getDataTypeSettings().getSource();
    if (source != null) {
      Class mySqlImpl=mySqlDatabaseImplClass;
      if(mySqlImpl==null)
      {
        mySqlImpl=loadClass("oracle.javatools.db.mysql.MySQLDatabaseImpl");
        mySqlDatabaseImplClass=mySqlImpl;
      }
      if(mySqlImpl.isAssignableFrom(source))
      {
        return 0;
      }
      else
      {
        Class sqlServerImpl=sqlServerDatabaseImplClass;
        if(sqlServerImpl==null)
        {
          sqlServerImpl=loadClass("oracle.javatools.db.SQLServer.SQLServerDatabaseImpl");
          sqlServerDatabaseImplClass=sqlServerImpl;
        }
        if(sqlServerImpl.isAssignableFrom(source))
        {
          return SQLServerDatabaseImpl.getSQLServerCasePolicy();
        }
        else
        {
          Class asaImpl=asaDatabaseImplClass;
          if(asaImpl==null)
          {
            asaImpl=loadClass("oracle.javatools.db.sybase.AdaptiveServerAnywhereDatabaseImpl");
            asaDatabaseImplClass=asaImpl;
          }
          if(asaImpl.isAssignableFrom(source))
          {
            return AdaptiveServerDatabaseImpl.getAdaptiveServerCasePolicy();
          }
          else
          {
            Class aseImpl=aseDatabaseImplClass;
            if(aseImpl==null)
            {
              aseImpl=loadClass("oracle.javatools.db.sybase.AdaptiveServerEnterpriseDatabaseImpl");
              aseDatabaseImplClass=aseImpl;
            }
            if(aseImpl.isAssignableFrom(source))
            {
              return AdaptiveServerDatabaseImpl.getAdaptiveServerCasePolicy();
            }
            else
            {
              Class db2Impl=db2DatabaseImplClass;
              if(db2Impl==null)
              {
                db2Impl=loadClass("oracle.javatools.db.db2.DB2UniversalDatabaseImpl");
                db2DatabaseImplClass=db2Impl;
              }
              if(db2Impl.isAssignableFrom(source))
              {
                return DB2UniversalDatabaseImpl.getDB2UniversalDatabaseCasePolicy();
              }
              else
              {
                Class informixImpl=informixDatabaseImplClass;
                if(informixImpl==null)
                {
                  informixImpl=loadClass("oracle.javatools.db.informix.InformixDynamicServerImpl");
                  informixDatabaseImplClass=informixImpl;
                }
                if(informixImpl.isAssignableFrom(source))
                {
                  return InformixDynamicServerImpl.getInformixDatabaseCasePolicy();
                }
                else
                {
                  Class timesTenImpl=timesTenDatabaseImplClass;
                  if(timesTenImpl==null)
                  {
                    timesTenImpl=loadClass("oracle.javatools.db.timesten.TimesTenDatabaseImpl");
                    timesTenDatabaseImplClass=timesTenImpl;
                  }
                  if(timesTenImpl.isAssignableFrom(source))
                  {
                    return TimesTenDatabaseImpl.getTimesTenCasePolicy();
                  }
                  else
                  {
                    return 2;
                  }
                }
              }
            }
          }
        }
      }
    }
    else {
      return 2;
    }
  }

  /**
   * Only for TYPE lookups that the base class cannot answer, this falls back to the built-in
   * complex types the settings define for the schema's name; schema must be non-null on that path.
   */
  public SchemaObject getObject(String objectType, Schema schema, String name)
    throws DBException {
    Object object = super.getObject(objectType, schema, name);
    if (object == null && "TYPE".equals(objectType)) {
      object = findBuiltInComplexType(name, schema);
    }
    return (SchemaObject)object;
  }

  public SchemaObject getObject(SchemaObjectNode node)
    throws DBException {
    SchemaObject obj = node.getSchemaObject();
    if (obj != null) {
      Schema s = obj.getSchema();
      String schemaName = s.getName();

      URL url = node.getURL();


      ContentSet cs = m_settings.getContentSet();

      URL[] roots = cs.getAllRootDirs().getEntries();
      if (roots != null && roots.length > 1) {
        for (int i = 0; i < roots.length; ++i) {
          URL schemaURLForRoot = URLFactory.newDirURL(roots[i], schemaName);
          URL testfile = URLFactory.newURL(schemaURLForRoot,
            URLFileSystem.getFileName(url));
          if (URLFileSystem.exists(testfile)) {
            if (testfile.sameFile(url)) {
              break;
            }
            else {
              throw new DBException(obj,
                OfflineDBArb.format(
                36,
                new String[] { URLFileSystem.getName(url),
                URLFileSystem.toDisplayString(url),
                URLFileSystem.toDisplayString(testfile) }
                ));
            }
          }
        }
      }
      getObjectFactory().ensureID(obj, true);
      m_urlCache.cache(obj, url);
    }
    return obj;
  }

///
/// OBJECT MANIPULATION
///

  public boolean canCreate(SchemaObject object, boolean replace) {
    // True when the object validates and its file URL can be created. A NameInUseException counts
    // as creatable only when replace is set, it is the only validation problem (nothing chained)
    // and the existing object's file can be updated. Any other DBException, including one from
    // canUpdateFile, gives false.
    try {
      try {
        this.validateObject(object);
        URL url = OfflineDBUtil.createObjectURL(m_project, object);
        if (URLFileSystem.canCreate(url)) {
          return true;
        }
      }
      catch (NameInUseException nme) {
        if (replace && nme.getNextException() == null) {
          SchemaObject existing = getObject(object.getType(), object.getSchema(),
                                            object.getName());
          OfflineDBUtil.canUpdateFile(existing, this);
          return true;
        }
      }
    }
    catch (DBException ve) {}
    return false;
  }

  public void createObject(SchemaObject object, boolean replace) throws
    DBException {
    // A null node map makes doCreateObject cache and save the file immediately.
    createObjectImpl(object, replace, null);
  }

  /**
   * With replace set, a name clash becomes updateObject on the existing object; without replace,
   * or when no existing object is found, the clash is rethrown. Other DBExceptions propagate
   * unchanged.
   */
  private void createObjectImpl(SchemaObject object, boolean replace,
                                Map nodes) throws DBException {
    try {
      this.validateObject(object);
      doCreateObject(object, nodes);
    }
    catch (NameInUseException nme) {
      SchemaObject existing = replace ? getObject(object.getType(), object.getSchema(), object.getName()) : null;
      if (existing != null) {
        updateObject(existing, object);
      }
      else
        throw nme;
    }
  }

  /**
   * Creates a file for a schema that so far exists only as a placeholder: the default schema when
   * the name matches exactly, or else a matching built-in, which leaves the set and loses its
   * BUILT_IN_SCHEMA flag before being written. Returns null when neither matches. The comparison
   * is case-sensitive, unlike getSchemaImpl, so "hr" does not create a file for a built-in named
   * "HR".
   */
  private Schema checkBuiltinSchemas(String schemaName) throws DBException {
    Schema retval = null;
    Schema defaultSchema = this.getDefaultSchema();
    if (defaultSchema.getName().equals(schemaName)) {
      doCreateSchema(defaultSchema);
      retval = defaultSchema;
    }
    else if (m_builtInSchemas != null) {
      Iterator ts = m_builtInSchemas.iterator();
      while (ts.hasNext()) {
        Schema s = (Schema) ts.next();
        if (schemaName.equals(s.getName())) {
          retval = s;
          ts.remove();
          retval.setProperty("OfflineDBConstants.BUILT_IN_SCHEMA", null);
          doCreateSchema(retval);
          break;
        }
      }
    }
    return retval;
  }

  private void doCreateObject(SchemaObject object,
                              Map nodes) throws DBException {
    String schemaName = object.getSchema().getName();
    // PUBLIC is reserved for synonyms; the check uses the exact upper-case name.
    if (schemaName.equals("PUBLIC") && ! (object instanceof Synonym))
      throw new DBException(object, "PUBLIC schema is only for synonyms.");
    // The schema is resolved case-insensitively among file-backed schemas, created from a
    // placeholder if needed, and set on the object so the file lands under the real folder.
    Schema realSchema = getSchemaImpl(schemaName, false);
    if (realSchema == null) {
      realSchema = checkBuiltinSchemas(schemaName);
    }
    SchemaNode sf = null;
    if (realSchema != null) {
      object.setSchema(realSchema);
      sf = getSchemaFolder(realSchema);
    }
    if (sf == null) {
      String err = OfflineDBArb.getString(OfflineDBArb.CREATE_OBJ_SCHEMA_ERR);
      throw new DBException(object,
        MessageFormat.format(err, new Object[] { object.getName(), schemaName }));
    }
    // The node class registered for the type decides how the file is read and written; any failure
    // creating the node is wrapped in a DBException.
    Class cls = m_reg.getNodeClass(object.getType());
    SchemaObjectNode node = null;
    try {
      node =
        (SchemaObjectNode) NodeFactory.findOrCreate(cls,
        OfflineDBUtil.createObjectURL(m_project, object)
        );
    }
    catch (Exception e) {
      throw new DBException(e);
    }
    if (node != null) {
      node.setSchemaObject(object);
      // In batch mode the node is only collected under its schema folder, and createObjects caches
      // and saves it later; otherwise the object is cached with an ID and saved at once.
      if (nodes != null) {
        List newNodes = (List) nodes.get(sf);
        if (newNodes == null) {
          newNodes = new ArrayList();
          nodes.put(sf, newNodes);
        }
        newNodes.add(node);
      }
      else {
        // A non-declarative view is built before it is cached and saved.
        if (object instanceof View && ! ((View) object).isDeclarative()) {
          OfflineDBUtil.buildView((View) object,
                                  this);
        }
        cacheObjectWithNode(object, (Node) node, true);

        // If the save fails, the object is removed from the cache again and the error is thrown,
        // so nothing is announced.
        try {
          ((Node) node).save();
        }
        catch (IOException ioe) {
          uncacheObjectWithNode(object);
          throw new DBException(ioe);
        }
      }
      // Fired in both modes, so in batch mode listeners hear of the object before its file is
      // saved; a later save failure in createObjects does not retract the event.
      this.fireObjectsAdded(realSchema, new SchemaObject[] {object});
    }
  }

  public void createObjects(SchemaObject[] objects, boolean replace) throws
    DBException {
    // Sorting by the registry's type order fixes the order in which objects are validated and
    // collected. Errors from single objects are chained onto the first and thrown together at the
    // end, so the rest of the batch is still created.
    this.m_reg.sortByType(objects);
    Map nodes = new HashMap();
    FastStringBuffer msg = new FastStringBuffer();
    msg.append(this.getClass().getName()).append(".createObjects()");

    DBException error = null;
    for (int i = 0; i < objects.length; i++) {
      if (objects[i] != null) {
        try {
          this.createObjectImpl(objects[i], replace, nodes);
        }
        catch (DBException dbe) {
          if (error == null)
            error = dbe;
          else
            error.setNextException(dbe);
        }
      }
    }

    if (nodes.size() > 0) {
      // IDs for the whole array are assigned in one call before caching, which is why the cache
      // calls below pass false.
      this.getObjectFactory().ensureID(objects);
      Map viewNodes = new HashMap(); // these are the views we need to build
      for (Iterator keys = nodes.keySet().iterator(); keys.hasNext(); ) {
        SchemaNode sf = (SchemaNode) keys.next();
        List newNodes = (List) nodes.get(sf);
        for (Iterator newKids = newNodes.iterator(); newKids.hasNext(); ) {
          Node node = (Node) newKids.next();
          SchemaObject object = ( (SchemaObjectNode) node).getSchemaObject();
          if (object instanceof View && ! ( (View) object).isDeclarative()) {
            viewNodes.put(node, object);
          }
          cacheObjectWithNode(object, node, false);
          // A failed save removes the object from the caches and from the views still to be built,
          // and adds the error to the chain.
          try {
            node.save();
          }
          catch (IOException ioe) {
            uncacheObjectWithNode(object);
            viewNodes.remove(node);
            DBException dbe = new DBException(ioe);
            if (error == null)
              error = dbe;
            else
              error.setNextException(dbe);
          }
        }
      }
      // Views are built only after every node of the batch has been cached, then cached again with
      // an ID check and saved a second time; save errors in this pass are ignored.
      if (viewNodes.size() > 0) {
        for (Iterator fred = viewNodes.entrySet().iterator(); fred.hasNext(); ) {
          Map.Entry nodeObj = (Map.Entry) fred.next();
          Node node = (Node) nodeObj.getKey();
          SchemaObject object = (SchemaObject) nodeObj.getValue();
          if (object instanceof View && ! ( (View) object).isDeclarative()) {
            OfflineDBUtil.buildView( (View) object, this);

            cacheObjectWithNode(object, node, true);

            try {
              ( (SchemaObjectNode) node).setSchemaObject(object);
              node.save();
            }
            catch (IOException ioe) {}
          }
        }
      }
    }
    if (error != null)
      throw error;
  }

  /**
   * Deletable only if the object has an ID, resolves through findByID and has a file that can be
   * updated, and, without cascade, nothing refers to it. Any lookup or file-check failure gives
   * false instead of an exception.
   */
  public boolean canDelete(SchemaObject object, boolean cascade) {
    DBObjectID id = object.getID();
    if (id == null)
      return false;
    try {
      object = (SchemaObject) this.findByID(id);
    }
    catch (DBException dbe) {
      return false;
    }
    if (object == null)
      return false;
    try {
      OfflineDBUtil.canUpdateFile(object, this);
    }
    catch (DBException dbe) {
      return false;
    }
    if (! cascade) {
      DBObjectID[] refs = this.getObjectManager().getSchemaObjectReferers(
          object, false);
      if (refs.length > 0)
        return false;
    }

    return true;
  }

  public void deleteObject(SchemaObject object, boolean cascade) throws
    DBException {
    // A null object is ignored. The schema is looked up again by name, built-in placeholders
    // included, and the object is resolved by ID so the cached instance and its node are used
    // instead of the caller's copy.
    if (object == null) {
      return;
    }
    Schema schema = object.getSchema();
    String schemaName = schema.getName();
    schema = this.getSchema(schemaName);
    if (schema == null) {
      String err = OfflineDBArb.getString(OfflineDBArb.DELETE_OBJ_SCHEMA_ERR);
      throw new DBException(object,
        MessageFormat.format(err, new Object[] { object.getName(), schemaName }));
    }
    SchemaObject schemaObject = (SchemaObject) findByID(object.getID());
    if(schemaObject==null)
    {
      throw new DBException(object,"Cannot find object by id to delete");
    }
    SchemaObjectNode node = (SchemaObjectNode) m_urlCache.findNode(schemaObject);
    DBObjectID[] dependents = this.getObjectManager().getSchemaObjectReferers(
      schemaObject, false);
    // Referers block deletion unless cascade is set.
    if (dependents.length > 0) {
      if (! cascade) {
        String err = OfflineDBArb.getString(OfflineDBArb.DELETE_OBJ_CASC_ERR);
        throw new DBException(schemaObject,
          MessageFormat.format(err, new Object[] {schemaObject.getName()}));
      }
      DBObjectID id=schemaObject.getID();
      // Foreign keys on other relations that point at this relation's constraints are detached
      // first, each with a children-removed event. Deleting DEPT removes from EMP an FK that
      // refers to a DEPT constraint, while FKs on DEPT itself stay. Each referer is then
      // cascade-deleted through the object manager, and failures there are ignored.
      if(schemaObject instanceof Relation)
      {
        Constraint[] cons=((Relation)schemaObject).getConstraints();
        List fkrefs=null;
        for(int i=0;i<cons.length;i++)
        {
          DBObjectID refs[]=this.getObjectManager().getReferers(cons[i]);
          for(int j=0;j<refs.length;j++)
          {
            DBObject ref=refs[j].resolveID();
            if(ref instanceof FKConstraint)
            {
              Relation refrel=((FKConstraint)ref).getRelation();
              if(refrel!=schemaObject)
              {
                refrel.removeConstraint((FKConstraint)ref);
                List removed=new ArrayList();
                removed.add(ref);
                DBObjectChange.fireChildrenRemoved(refrel, removed);
              }
            }
          }
        }
      }
      for (int i = 0; i < dependents.length; i++) {
        try {
          SchemaObject referer = (SchemaObject) dependents[i].resolveID();
          this.getObjectManager().cascadeDelete(schemaObject, referer);
        }
        catch (DBException dbe) {
        }
      }
    }
    URL url = node.getURL();
    try {
      // The object is uncached and the removal event fired before the file is deleted; if the
      // delete throws, both have already happened and the IOException comes back wrapped in a
      // DBException.
      uncacheObjectWithNode(schemaObject);
      this.fireObjectsRemoved(schema, new SchemaObject[] {schemaObject});
      ( (Node) node).delete();
    }
    catch (IOException ioe) {
      String err = OfflineDBArb.getString(OfflineDBArb.DELETE_CLOSE_ERR);
      throw new DBException(schemaObject,
                            MessageFormat.format(err, new Object[] {schemaObject.getName()}), ioe);
    }
  }

  public void deleteObjects(SchemaObject[] objects, boolean cascade) throws
    DBException {
    // Deletes in array order and stops at the first failure, unlike createObjects and
    // updateObjects, which chain errors and go on.
    for (int i = 0; i < objects.length; i++) {
      if (objects[i] != null) {
        deleteObject(objects[i], cascade);
      }
    }
  }

  public void updateObject(SchemaObject oldObject, SchemaObject newObject) throws
    DBException {
    // A TYPE whose ID is a DataTypeID is a built-in complex type without a file, so the new
    // definition is validated and written as a new object, and the old one is left as it is.
    if("TYPE".equals(oldObject.getType())&&oldObject.getID() instanceof DataTypeID){
      validateObject(oldObject,newObject);
      doCreateObject(newObject,null);
    }
    else
    {
      // The file must be updatable before validation. IDs must agree: a null old ID adopts the new
      // one, and two different non-null IDs are rejected.
      OfflineDBUtil.canUpdateFile(oldObject, this);
      this.validateObject(oldObject, newObject);
      DBObjectID oldID = oldObject.getID();
      DBObjectID newID = newObject.getID();
      if (oldID == null) {
        if (newID != null)
          oldObject.setID(newID);
      }
      else if (newID != null && ! oldID.equals(newID))
        throw new DBException(oldObject,
          MessageFormat.format(OfflineDBArb.getString(OfflineDBArb.UPDATE_OBJ_ID_ERR),
            new Object[] {newObject.getName()}));
      String newName = newObject.getName();
      Schema newSchemaTemp = newObject.getSchema();
      Schema oldSchema = oldObject.getSchema();
      // A new object with no schema stays in the old one; the target schema is resolved as in
      // doCreateObject.
      if (newSchemaTemp == null)
        newSchemaTemp = oldSchema;
      String schemaName = newSchemaTemp.getName();
      Schema newSchema = this.getSchemaImpl(schemaName, false);
      if (newSchema == null) {
        newSchema = checkBuiltinSchemas(schemaName);
      }
      if (newSchema == null) {
        throw new DBException(newObject, "Schema " + schemaName + "doesn't exist in this provider");
      }
      newObject.setSchema(newSchema);
      // Moves compare schema names ignoring case, while renames compare object names exactly: HR
      // to hr is no move. Either change is rejected when an object of that type and name already
      // exists in the target schema.
      boolean move = ! oldSchema.getName().equalsIgnoreCase(schemaName);
      boolean rename=!oldObject.getName().equals(newName);
      if ( (rename || move) &&
          getObject(newObject.getType(), newSchema, newName) != null) {
        String err = OfflineDBArb.getString(OfflineDBArb.UPDATE_OBJ_NAME_ERR);
        throw new DBException(newObject, MessageFormat.format(err,
          new Object[] {newObject.getName(), newObject.getType()}));
      }
      // When both arguments are the same instance, nothing past the ID adoption happens: no file
      // change and no event.
      if (oldObject != newObject) {
        URL oldURL = m_urlCache.findURL(oldObject);
        Node node = null;
        try {
          node = NodeFactory.findOrCreate(oldURL);
        }
        catch (Exception e) {}
        if (node == null) {
          throw new DBException(oldObject,
                                "can't find " +
                                DBUtil.getDisplayName(oldObject.getType()) +
                                " " + oldObject.getName());
        }
        if (! (node instanceof SchemaObjectNode)) {
          throw new DBException(oldObject,
                "node found at " + oldURL + " is not a SchemaObject node");
        }
        else {
          try {
            uncacheObjectWithNode(oldObject);

            // The diff is taken before the wrapper renames or moves the file. The object is then
            // cached again under its new location before the update event, and a move also fires
            // removed from the old schema and added to the new one. Any failure in these steps
            // surfaces as a DBException.
            DDLDiff ddld = new DDLDiff(newObject, oldObject,
                                       12);
            if (rename) {
              ( (SchemaObjectNode) node).getWrapper().rename(newName);
            }
            if (move) {
              ( (SchemaObjectNode) node).getWrapper().move(oldSchema, newSchema);
            }
            cacheObjectWithNode(oldObject, node, true);
            ddld.fireObjectUpdated();
            if ( move) {
              SchemaObject[] soL = new SchemaObject[] {oldObject};
              this.fireObjectsRemoved(oldSchema, soL);
              this.fireObjectsAdded(newSchema, soL);
            }
          }
          catch (Exception e) {
            throw new DBException(e);
          }
        }
      }
    }
  }

  public void updateObjects(SchemaObject[] oldObjects, SchemaObject[] newObjects) throws
    DBException {
    // Arrays are paired by index; pairs with a null on either side are skipped.
    if (oldObjects.length != newObjects.length)
      throw new IllegalArgumentException(
        "New and old objects must have a 1:1 correspondance.");

    // collect errors and continue so the remaining objects still get updated
    DBException error = null;
    for (int i = 0; i < oldObjects.length; i++) {
      if (oldObjects[i] != null && newObjects[i] != null) {
        try {
          updateObject(oldObjects[i], newObjects[i]);
        }
        catch (DBException dbe) {
          if (error == null)
            error = dbe;
          else
            error.setNextException(dbe);
        }
      }
    }
    if (error != null)
      throw error;
  }

  public Schema[] listSchemas() throws DBException {
    // Includes built-in placeholders and the default schema.
    return listSchemasImpl(true);
  }

  public Schema[] listSchemas(boolean incBuiltInSchemas) throws DBException {
    return listSchemasImpl(incBuiltInSchemas);
  }

  /**
   * With built-ins, returns a name-sorted union of file-backed schemas, built-in placeholders and,
   * if it is absent, a fresh default schema flagged BUILT_IN_SCHEMA; that default instance is new
   * on each call. Without built-ins, only the loaded file-backed schemas, copied into the array.
   */
  private Schema[] listSchemasImpl(boolean incBuiltInSchemas) {
    if (m_schemas == null)
      initSchemas();
    Collection schemas = null;
    if (incBuiltInSchemas) {
      schemas = new TreeSet(DBUtil.getNameComparator());
      schemas.addAll(m_schemas.keySet());
      if (m_builtInSchemas != null)
        schemas.addAll(m_builtInSchemas);

      // Need to include the default even when there are no tables yet
      Schema defaultSchema = new Schema(m_settings.getDefaultSchemaName());
      if (!schemas.contains(defaultSchema)) {
        defaultSchema.setProperty("OfflineDBConstants.BUILT_IN_SCHEMA", Boolean.TRUE);
        schemas.add(defaultSchema);
      }
    }
    else {
      schemas = m_schemas.keySet();
    }
    Schema[] retval = new Schema[schemas.size()];
    return (Schema[]) schemas.toArray(retval);
  }

  public Schema getSchema(String name) throws DBException {
    return getSchemaImpl(name,true);
  }

  public Schema getSchema(String name,boolean incBuiltInSchemas) throws DBException {
    return getSchemaImpl(name,incBuiltInSchemas);
  }

  /**
   * Case-insensitive linear search in name order where the first match wins; a null name matches
   * nothing, since equalsIgnoreCase(null) is false.
   */
  private Schema getSchemaImpl(String name,boolean incBuiltInSchemas) {
    Schema retval = null;
    Schema[] schemas = listSchemasImpl(incBuiltInSchemas);
    for (int i = 0; i < schemas.length; i++) {
      if (schemas[i].getName().equalsIgnoreCase(name)) {
        retval = schemas[i];
        break;
      }
    }
    return retval;
  }

  /**
   * Same decision as canCreate for objects, except that for a replace the schema URL itself must
   * be updatable.
   */
  public boolean canCreate(Schema schema, boolean replace) {
    URL url = OfflineDBUtil.getSchemaURL(m_project, schema);
    try {
      try {
        validateObject(schema);
        if (URLFileSystem.canCreate(url)) {
          return true;
        }
      }
      catch (NameInUseException nme) {
        if (replace && nme.getNextException() == null) {
          OfflineDBUtil.canUpdateURL(url);
          return true;
        }
      }
    }
    catch (DBException ve) {}
    return false;
  }

  public void createSchema(Schema schema, boolean replace) throws DBException {
    try {
      validateObject(schema);
      doCreateSchema(schema);
    } catch( NameInUseException nme)
    {
      // A replace goes through updateSchema, which rejects renames; with the same name, it copies
      // the new schema's contents into the existing one.
      Schema existing = replace ? getSchema(schema.getName()) : null;
      if (existing != null) {
        updateSchema(existing,schema);
      }
      else
        throw nme;
    }
  }

  /**
   * Registers the schema with its new node before setting it on the node and saving. A failed save
   * is ignored, so the schema is registered and announced even when no file was written. The new
   * schema then becomes the project's default. A null URL does nothing, and any other failure is
   * wrapped in a DBException.
   */
  private void doCreateSchema(Schema schema) throws DBException {
    String schemaName = schema.getName();
    try {
      URL url = OfflineDBUtil.getSchemaURL(m_project, schema);
      if (url != null) {
        Class nodeClass=schemaNodeClass;
        if(nodeClass==null)
        {
          nodeClass=loadClass("oracle.jdeveloper.offlinedb.browser.SchemaNode");
          schemaNodeClass=nodeClass;
        }
        SchemaNode newNode = (SchemaNode) NodeFactory.findOrCreate(
          nodeClass, url);
        registerSchema(schema, newNode);
        newNode.setSchema(schema);
        try {
          newNode.save();
        }
        catch (IOException ioe) {}
        this.fireSchemaAdded(schema);
        OfflineDBProjectSettings settings =
          OfflineDBProjectSettings.getDatabaseSettings(m_project);
        if (settings != null)
          settings.setDefaultSchemaName(schema.getName(), false);
      }
    }
    catch (Exception e) {
      throw new DBException(e);
    }
  }

  /**
   * Requires a writable schema URL. Without cascade, the result is true only if every object type
   * lists no objects; with cascade, every object in the schema must pass canDelete for objects,
   * checked until the first false. Any DBException gives false.
   */
  public boolean canDelete(Schema schema, boolean cascade)
  {
    boolean retval = false;
    try {
      URL url = OfflineDBUtil.getSchemaURL(m_project, schema);
      if (URLFileSystem.canWrite(url)) {
        if (! cascade) {
          retval = true;
          String[] types = listObjectTypes();
          for (int i = 0; i < types.length; i++) {
            String[] objs = listObjects(types[i], schema);
            retval = retval && (objs == null || objs.length < 1);
          }
        }
        else {
          retval = true;
          String[] types = listObjectTypes();
          for (int i = 0; i < types.length && retval; i++) {
            String[] objs = listObjects(types[i], schema);
            for (int j = 0; j < objs.length && retval; j++) {
              SchemaObject obj = getObject(types[i], schema, objs[j]);
              retval = retval && canDelete(obj, cascade);
            }
          }
        }
      }
    }
    catch (DBException dbe) {
      retval = false;
    }
    return retval;
  }

  public void deleteSchema(Schema schema, boolean cascade) throws DBException {
    // Only file-backed schemas can be deleted, found by name ignoring case.
    Schema realSchema = getSchemaImpl(schema.getName(), false);
    SchemaNode sf = realSchema == null ? null : getSchemaFolder(realSchema);
    if (sf == null) {
      String err = OfflineDBArb.getString(OfflineDBArb.DELETE_SCHEMA_FIND_ERR);
      throw new DBException(schema,
        MessageFormat.format(err, new Object[] { schema.getName() }));
    }
    Iterator iter = listAllObjects(realSchema).iterator();
    // With cascade, objects are deleted one by one and the first failure stops the loop before the
    // schema itself is touched; without cascade, any remaining object aborts with an error.
    if (cascade) {
      while (iter.hasNext()) {
        deleteObject( (SchemaObject) iter.next(), cascade);
      }
    }
    else if (iter.hasNext()) {
      throw new DBException(schema,
        MessageFormat.format(OfflineDBArb.getString(OfflineDBArb.SCHEMA_DELETE_CASCADE), new Object[] { schema.getName() }));
    }
    URL url = sf.getURL();
    try {
      // As with objects, the schema is unregistered and its removal announced before its file is
      // deleted.
      unregisterSchema(schema);
      this.fireSchemaRemoved(schema);
      sf.delete();
    }
    catch (IOException ioe) {
      String err = OfflineDBArb.getString(OfflineDBArb.DELETE_CLOSE_ERR);
      throw new DBException(schema,
        MessageFormat.format(err, new Object[] { schema.getName() }), ioe);
    }
  }

  /**
   * Renames are never carried out: a new name already used by a file-backed schema, matched
   * ignoring case, is reported as taken, and any other rename is rejected as unsupported. Renaming
   * hr to HR fails on the first check because the lookup finds hr itself. Otherwise the new
   * schema's contents are copied into the old instance and an update event is fired.
   */
  public void updateSchema(Schema oldSchema, Schema newSchema) throws
    DBException {
    String oldName = oldSchema.getName();
    String newName = newSchema.getName();
    boolean rename = ! oldName.equals(newName);
    Schema existing = this.getSchemaImpl(newName, false);
    if (rename && existing != null) {
      throw new DBException(newSchema,
                            "another schema " + newName + " already exists");
    }
    if (oldSchema != newSchema) {
      URL url = OfflineDBUtil.getSchemaURL(m_project, oldSchema);
      SchemaNode sf = this.getSchemaFolder(oldSchema);
      if (rename) {
        throw new DBException(new UnsupportedOperationException(
          MessageFormat.format(OfflineDBArb.getString(OfflineDBArb.UPDATE_SCHEMA_NAME_ERR),
                               new Object[] {oldSchema.getName()})));
      }
      newSchema.copyTo(oldSchema);
      DBObjectChange.fireSchemaUpdated(this, oldSchema, null);
    }
  }

  /**
   * Handles schema change events by marking the schema's node dirty; the file itself is not
   * written here.
   */
  protected void schemaUpdated(DBObjectChange change) {
    Schema s = (Schema) change.getDBObject();
    Node node = this.m_urlCache.findNode(s);
    if (node != null && ! node.isDirty()) {
      node.markDirty(true);
    }
  }

  /**
   * File objects come first, in name order. When TYPE is among the requested types, the built-in
   * complex types defined for the schema's name follow. objectTypes must not be null here, since
   * it is passed to Arrays.asList.
   */
  protected SchemaObject[] listObjectsImpl(String[] objectTypes,
                                        Schema schema, String ref) throws
    DBException {
    ArrayList retval = new ArrayList();
    Collection allObjs = listAllObjects(objectTypes, schema, ref);
    Iterator iter = allObjs.iterator();
    while (iter.hasNext()) {
      retval.add(iter.next());
    }
    Collection requiredTypes = Arrays.asList(objectTypes);
    if(requiredTypes.contains("TYPE"))
    {
      ComplexType[] builtins=m_settings.getDataTypeSettings().listComplexTypes(schema.getName());
      for(int i=0;i<builtins.length;i++)
      {
        retval.add(builtins[i]);
      }
    }
    SchemaObject[] retvalL = new SchemaObject[retval.size()];
    return (SchemaObject[])retval.toArray(retvalL);
  }

  public Long getTimestamp(String objectType, Schema schema, String name) throws DBException
  {
      // No modification times are tracked; the result is always null.
      return null;
  }
  
///
/// PROVIDER CACHE
///
  
  public static OfflineDBObjectProvider
    getDBObjectProvider(Context c) {
    // Null when the context has no project.
    Project p = c.getProject();
    return p == null ? null : getDBObjectProvider(p);
  }
  
  /**
   * Returns the cached provider for this Project, or for another Project with the same URL, and
   * otherwise creates and caches one. Lookup and construction both happen while holding the map's
   * lock. A null project throws NullPointerException.
   */
  public static OfflineDBObjectProvider
    getDBObjectProvider(Project proj) {
    OfflineDBObjectProvider retval = null;
    if (proj == null)
    {
        throw new NullPointerException();
    }
    if (s_cache == null)
    {
        s_cache = new HashMap();
    }
    synchronized(s_cache)
    {
        retval = findProvider(proj);
        if(retval == null)
        {
            OfflineDBObjectProvider newPro = new OfflineDBObjectProvider(proj);
            s_cache.put(proj, newPro);
            retval = newPro;
        }
    }
    return retval;
  }
  
  public static OfflineDBObjectProvider[]
  getDBObjectProviders(oracle.ide.model.Node elem) {
    // Collects every cached provider whose content set could contain the node's URL; the array is
    // empty when the node has no URL or no provider exists yet.
    URL url = elem.getURL();
    Collection retval = new ArrayList();
    if (url != null && s_cache != null) {
      Iterator providers = s_cache.values().iterator();
      while (providers.hasNext()) {
        OfflineDBObjectProvider pro =
          (OfflineDBObjectProvider) providers.next();
        OfflineDBProjectSettings settings = pro.getSettings();
        if (settings.getContentSet().canHaveMember(url)) {
          retval.add(pro);
        }
      }
    }
    return (OfflineDBObjectProvider[]) retval.
      toArray(new OfflineDBObjectProvider[retval.size()]);
  }
  
  /**
   * Tries the exact Project key first, then any cached project whose URL equals this one, so a
   * second Project instance for the same file shares its provider. hasDBObjectProvider calls this
   * without taking the lock.
   */
  private static OfflineDBObjectProvider findProvider(Project proj) {
    OfflineDBObjectProvider retval = null;
    if (s_cache != null) {
      retval = (OfflineDBObjectProvider) s_cache.get(proj);
      if (retval == null) { // look for another project instance with the same URL
        Iterator projs = s_cache.keySet().iterator();
        while (projs.hasNext()) {
          Project next = (Project) projs.next();
          if (next.getURL().equals(proj.getURL())) {
            retval = (OfflineDBObjectProvider) s_cache.get(next);
            if (retval != null) {
              break;
            }
          }
        }
      }
    }
    return retval;
  }
  
  public static boolean hasDBObjectProvider(Project proj) {
    return findProvider(proj) != null;
  }
  
  public static boolean removeDBObjectProvider(Project proj) {
    // Removes by exact Project key only, so a provider reached through the URL match in
    // findProvider stays cached when a different Project instance is passed.
    return s_cache != null ? s_cache.remove(proj) != null : false;
  }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, which is an Error, so catch blocks for
     * Exception do not intercept it.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Lazily filled class lookups shared by all providers; each is set the first time a method
     * needs that class.
     */
    private static Class schemaNodeClass;
    private static Class mySqlDatabaseImplClass;
    private static Class sqlServerDatabaseImplClass;
    private static Class asaDatabaseImplClass;
    private static Class aseDatabaseImplClass;
    private static Class db2DatabaseImplClass;
    private static Class informixDatabaseImplClass;
    private static Class timesTenDatabaseImplClass;
    private static Class baseOracleDatabaseClass;
    private static Class mySqlDatabaseClass;
    private static Class informixDatabaseClass;
    private static Class db2DatabaseClass;
}
