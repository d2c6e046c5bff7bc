package oracle.jdeveloper.offlinedb.model;

import java.net.URL;

import oracle.ide.Ide;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Locatable;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.PatternFilters;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.ListStructure;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.browser.ProjectObserver;

/**
 * The settings for offlinedb for a project, persisted as HashStructure: the
 * database content set, the data type mappings and the default schema name.
 */
public class OfflineDBProjectSettings extends HashStructureAdapter
{
  /** The key at which to store all database settings. */
  public static final String DATABASE_SETTINGS_KEY;
  /** The key at which to store all database settings (obsolete). */
  private static final String OLD_DATABASE_SETTINGS_KEY =
    "oracle.jdeveloper.offlinedb.OfflineDBProjectSettings";
  /** The key at which to store the URL path for the database. */
  public static final String CONTENT_SET_LOCAL_KEY = "offlineDBContentSet";
  /** The key at which to store the URL path for the database. */
  public static final String CONTENT_SET_KEY;
  /** The key at which the URL path for the database was stored (obsolete). */
  private static final String OLD_CONTENT_SET_KEY =
    "oracle.jdeveloper.offlinedb.OfflineDBProjectSettings/offlineDBContentSet";
  /** The key at which to store the data type mappings. */
  public static final String DATATYPE_SETTINGS_KEY =
    "offlineDBDataTypesSet";
  /** The key at which to store the default schema name. */
  public static final String SCHEMA_KEY = "offlineDBSchema";
  /** The default schema name to use. */
  public static final String DEFAULT_SCHEMA_NAME;
  /** The path of the database URL path within the settings. */
  public static final String DATABASE_PATH = CONTENT_SET_LOCAL_KEY + "/url-path";

  private static Class settingsClass;

  /**
   * The key is derived from the class name. It gives DATABASE_SETTINGS_KEY
   * "oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings", which differs from the old key
   * by the ".model" segment. CONTENT_SET_KEY is that key plus "/offlineDBContentSet".
   */
  static
  {
    Class cls = settingsClass;
    if (cls == null)
    {
      cls = settingsClass = loadClass(
        "oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings");
    }
    DATABASE_SETTINGS_KEY = cls.getName();
    CONTENT_SET_KEY = DATABASE_SETTINGS_KEY + "/" + CONTENT_SET_LOCAL_KEY;
    DEFAULT_SCHEMA_NAME = OfflineDBArb.getString(OfflineDBArb.DEFAULT_SCHEMA);
  }

  private OfflineDBProjectSettings(HashStructure hash)
  {
    super(hash);
  }

  /**
   * Creates a copy of the settings. Adds the copy to the settings of a new
   * HashStructure.
   * 
   * @return copy of settings, ie. a snapshot of the current settings.
   * @see oracle.javatools.data.HashStructure#newInstance()
   * @see oracle.javatools.data.HashStructure#copyTo(Object)
   * @see oracle.javatools.data.HashStructureAdapter#copyTo(Object)
   */
  public OfflineDBProjectSettings createCopy()
  {
    // The copy wraps a new HashStructure, so edits to the snapshot do not reach the project's
    // settings.
    return (OfflineDBProjectSettings)
      copyTo(new OfflineDBProjectSettings(HashStructure.newInstance()));
  }

  /** Gets the local content set. @return the local content set. */
  public ContentSet getContentSet()
  {
    // getOrCreate adds an empty content set entry to the settings if there is none. Each call
    // returns a new wrapper over the same structure.
    return new ContentSet(_hash.getOrCreateHashStructure(CONTENT_SET_LOCAL_KEY));
  }

  /**
   * Gets the data type settings used for conversion
   * 
   * @return data type mappings (never null).
   */
  public DataTypeSettings getDataTypeSettings()
  {
    return new DataTypeSettings(
        _hash.getOrCreateHashStructure(DATATYPE_SETTINGS_KEY));
  }

  /**
   * Gets the default schema name.
   * 
   * @param defaultIfNone
   *          Whether to return the default name (<code>true</code>) or
   *          <code>null</code> (<code>false</code>) if no name was
   *          established.
   * @return the default name or default.
   */
  public String getDefaultSchemaName(boolean defaultIfNone)
  {
    String retval = _hash.getString(SCHEMA_KEY);
    // An empty stored name is treated like a missing one when the default is wanted.
    if (!ModelUtil.hasLength(retval) && defaultIfNone)
      retval = DEFAULT_SCHEMA_NAME;
    return retval;
  }

  /**
   * Gets the default schema name.
   * 
   * @return the default name.
   */
  public String getDefaultSchemaName()
  {
    return getDefaultSchemaName(true);
  }

  /**
   * Sets the default schema name. Equivalent to
   * <code>setDefaultSchemaName(name, true)</code>. @param name The name of
   * the schema.
   */
  public void setDefaultSchemaName(String name)
  {
    setDefaultSchemaName(name, true);
  }

  /**
   * Sets the default schema name. The name is only set if it is not currently
   * set or overwrite is <code>true</code>.
   * 
   * @param name
   *          The name of the schema.
   * @param overwrite
   *          Whether to overwrite an existing schema name.
   */
  public void setDefaultSchemaName(String name, boolean overwrite)
  {
    // The existing name is read without the default, so only a name that is really stored blocks a
    // write when overwrite is false.
    String existing = getDefaultSchemaName(false);
    // The write is skipped when the name is unchanged, leaving the structure untouched.
    if ((existing == null || overwrite) &&
        ModelUtil.areDifferent(name, existing))
      _hash.putString(SCHEMA_KEY, name);
  }

  /**
   * Returns the file path to the database.
   * 
   * @return the url path to the database.
   * @see #getContentSet()
   * @see #getDefaultDatabasePath(Locatable)
   * @see oracle.ide.model.ContentSet#getAllRootDirs()
   */
  public URLPath getDatabasePath()
  {
    return getContentSet().getAllRootDirs();
  }

  /**
   * Sets the path to the database.
   * 
   * @param path
   *          the path to use.
   * @see #getDatabasePath()
   * @see #getContentSet()
   * @see oracle.ide.model.ContentSet#removeAllContentSets()
   * @see oracle.ide.net.URLPath#setEntries(java.util.List)
   */
  public void setDatabasePath(URLPath path)
  {
    // A null path is ignored. A non-null path replaces all existing entries and content sets
    // rather than adding to them.
    if (path != null)
    {
      ContentSet contentSet = getContentSet();
      contentSet.removeAllContentSets();
      // Now copy the path in.
      contentSet.getURLPath().setEntries(path.getEntries());
    }
  }

  /**
   * Gets the project settings for the given project, migrating settings
   * stored under the obsolete key.
   * 
   * @param project The project from which to get the settings.
   * @return The OfflineDBProjectSettings or null if not defined.
   */
  public static OfflineDBProjectSettings getDatabaseSettings(Project project)
  {
    HashStructure props = project.getProperties();
    return getDatabaseSettings(project, props);
  }

  /**
   * Gets the project settings for the given project contained in the given
   * attributes.
   * <p>
   * Settings stored under the obsolete key are moved to the current key and
   * the project's content set list is updated accordingly.
   * 
   * @param proj The project from which to get the content set.
   * @param props The HashStructure from which to get the settings.
   * @return The OfflineDBProjectSettings or null if not defined.
   */
  public static OfflineDBProjectSettings getDatabaseSettings(final Project proj,
    final HashStructure props)
  {
    HashStructure data = null;
    // Reading the settings can modify the project properties: data under the old key is moved to
    // the current key on first access.
    if (props.containsKey(OLD_DATABASE_SETTINGS_KEY))
    {
      // The project has content set settings stored under the old key, so
      // migrate them. The observer is suspended while the old settings are
      // removed and the new settings are filled in.
      ProjectObserver.getInstance().stopObserving();
      HashStructure olddata =
        props.getHashStructure(OLD_DATABASE_SETTINGS_KEY);
      // A detached copy is taken before the old entry is removed, so the data survives the
      // removal.
      olddata = olddata.copyTo(HashStructure.newInstance());
      // Remove the old settings
      props.remove(OLD_DATABASE_SETTINGS_KEY);
      // If the current key already exists, the old values are copied into that same structure.
      data = props.getOrCreateHashStructure(DATABASE_SETTINGS_KEY);
      olddata.copyTo(data);
      // Now deal with the content set list.
      ListStructure metaList = ProjectContent.getInstance(proj).getContentSetList();
      // The old content set key is renamed in the list. The current key is added only if absent,
      // so repeated migrations add no duplicate.
      metaList.remove(OLD_CONTENT_SET_KEY);
      if (!metaList.contains(CONTENT_SET_KEY))
        metaList.add(CONTENT_SET_KEY);
      // Now reset the observer.
      ProjectObserver.getInstance().startObserving();
    }
    else if (props.containsKey(DATABASE_SETTINGS_KEY))
    {
      data = props.getHashStructure(DATABASE_SETTINGS_KEY);
    }
    // Returns null when neither key is present. createDatabaseSettings is the way to create
    // settings.
    return (data == null ? null : new OfflineDBProjectSettings(data));
  }

  /**
   * Gets the default database path for the given Project.
   * 
   * @param proj
   *          The project for which to get the location.
   * @return the full URL to the default read location.
   * @see oracle.ide.model.Project#getURL()
   */
  public static URL getDefaultDatabasePath(Locatable proj)
  {
    URL retval = null;
    URL baseURL = proj.getURL();
    if (baseURL != null)
    {
      String pathName = getDefaultDatabasePath();
      // The database directory is resolved next to the project file. For a project at
      // .../app/proj.jpr with the name "database", this gives .../app/database/.
      retval = URLFactory.newDirURL(URLFileSystem.getParent(baseURL),
        pathName);
    }
    // Null when the project has no URL.
    return retval;
  }

  /**
   * Gets the default database path of the default project.
   * 
   * @return the default read location.
   * @see oracle.ide.Ide#getDefaultProject()
   * @see #getDefaultDatabasePath(Locatable)
   */
  public static String getDefaultDatabasePath()
  {
    // The name comes from the default project's first content set entry, relative to that
    // project's URL. "database" is used when there is no such entry.
    Project proj = Ide.getDefaultProject();
    URL baseURL = proj.getURL();
    OfflineDBProjectSettings settings = getDatabaseSettings(proj);
    if (settings != null)
    {
      URLPath path = settings.getContentSet().getURLPath();
      if (path != null)
      {
        URL defaultPath = path.getFirstEntry();
        if (defaultPath != null)
          return URLFileSystem.toRelativeSpec(defaultPath, baseURL);
      }
    }
    return "database";
  }

  /**
   * Loads the named class, turning a missing class into an error.
   * 
   * @return the loaded class.
   */
  static Class loadClass(final String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // A static initializer cannot throw a checked exception, so a missing class becomes an Error
      // and fails class initialization.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /** Creates default settings in the given project. Shared settings used. */
  public static OfflineDBProjectSettings createDatabaseSettings(Project proj)
  {
    return createDatabaseSettings(proj, false, false);
  }

  /**
   * Creates the settings in the project: unless user settings or the default
   * project are requested, the content set defaults are ensured.
   * @param proj the project in which to create settings.
   */
  public static OfflineDBProjectSettings createDatabaseSettings(Project proj,
    boolean userSettings, boolean defaultProject)
  {
    // Only one layer is written, the user layer or the shared layer, never both.
    HashStructure commonData = userSettings ?
      proj.getUserPropertiesOnly() : proj.getSharedPropertiesOnly();
    HashStructure data =
      commonData.getOrCreateHashStructure(DATABASE_SETTINGS_KEY);
    OfflineDBProjectSettings retval = new OfflineDBProjectSettings(data);
    ContentSet contentSet = retval.getContentSet();
    // Defaults are added only to the shared settings of a non-default project.
    if (!defaultProject && !userSettings)
      ensureContentSetDefaults(contentSet, proj);
    return retval;
  }

  /**
   * Adds the default database path and an include-all filter to the content
   * set where it has none.
   */
  public static void ensureContentSetDefaults(ContentSet contentSet, Project proj)
  {
    // The default path is added only when the content set has no root directory, so existing paths
    // are never extended.
    if (contentSet.getAllRootDirs().size() == 0)
    {
      contentSet.getURLPath().add(getDefaultDatabasePath(proj));
    }
    PatternFilters filters =
      contentSet.getPatternFilters();
    // The include-all pattern is added only when there are no filters at all, include or exclude.
    if (!filters.containsFilters())
      filters.addInclude("**");
  }
}
