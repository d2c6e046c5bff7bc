// What the new-bean wizards and the CMP generators settle about one bean to generate (its name, kind, EJB version, class and interface names, primary key, transaction and persistence settings, table), read by the EJB generators.
package oracle.jdeveloper.ejb;

import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * Holds the settings for one bean to be generated, which wizards and generators read and write
 * through plain getters and setters. The constructor seeds fixed defaults and, when the context
 * has a project, the source directory and the module's EJB version. The bean class, remote, home,
 * local and local home interfaces and the custom primary key have no stored value until set; their
 * getters derive a name from the EJB name and the project's default package. So the EJB name must
 * be set before those getters give anything but null. States sort by table, then by EJB name.
 */
public class NewEjbState implements Comparable
{
  /**
   * Kept exactly as passed and may be null; the project is read from it only once, so setProject
   * later leaves the context unchanged.
   */
  private final Context _context;
  /**
   * Null when the context is null; then the constructor derives no source directory or version,
   * and defaultClass uses no package.
   */
  private Project _project;
  private Namespace _namespace;
  private String _ejbName;
  private String _displayName;
  private int _ejbType;
  private String _ejbVersion;
  /**
   * Null means "use the derived name"; setting null again brings that derived default back.
   */
  private String _beanClass;
  private boolean _remote;
  private String _remoteInterface;
  private String _homeInterface;
  private boolean _local;
  private String _localInterface;
  private String _localHomeInterface;
  private boolean _webService;
  private String _webServiceInterface;
  /**
   * Chooses between the basic and the custom key class; both values are kept whichever this flag
   * selects.
   */
  private boolean _useBasicPrimaryKey;
  /**
   * Unlike the custom key, this has no derived default and stays null until set.
   */
  private String _basicPrimaryKey;
  private String _customPrimaryKey;
  /**
   * A platform file path string, not a URL.
   */
  private String _sourceDir;
  private String _sessionType;
  private String _sessionTransactionType;
  private boolean _sessSync;
  private boolean _timedObject;
  private String _entityPersistenceType;
  private String _persistenceManager;
  private String _messageTransactionType;
  private String _messageAcknowledgeMode;
  private String _messagingType;
  /**
   * Held by reference as given; null until set.
   */
  private List _envEntries;
  /**
   * Null until set; compareTo orders states by this value first.
   */
  private String _table;

  /**
   * A state for a bean of the context's project: generated into the first folder of the
   * project's source path (its source directory is a platform path), in the module's EJB version, a stateless session bean with
   * container-managed transactions until set otherwise.
   */
  public NewEjbState(Context context)
  {
    _context = context;
    _project = context == null ? null : context.getProject();
    _namespace = new Namespace();
    _ejbType = 1;  // session (1), entity (2), message-driven (4)
    _sessionType = "Stateless";
    _sessionTransactionType = "Container";
    _entityPersistenceType = "Container";
    _messageTransactionType = "Container";
    _messageAcknowledgeMode = "Auto-acknowledge";
    // With no project, the source directory and EJB version stay null until their setters are
    // called.
    if (_project != null)
    {
      URLPath srcPath = PathsConfiguration.getInstance(_project).getProjectSourcePath();
      // An empty source path leaves _sourceDir null.
      if (srcPath != null && srcPath.getFirstEntry() != null)
        _sourceDir = oracle.ide.net.URLFileSystem.getPlatformPathName(srcPath.getFirstEntry());
      // An unknown module version leaves _ejbVersion null, so callers must set it.
      int versionId = EjbAppManager.getEjbModuleContainer(_project).getEjbVersionId();
      if (versionId != EjbConstants.EJB_VERSION_UNKNOWN)
        _ejbVersion = EjbUtils.getEjbVersion(versionId);
    }
  }

  public Context getContext()
  {
    return _context;
  }

  public Project getProject()
  {
    return _project;
  }

  public void setProject(Project value)
  {
    _project = value;
  }

  public Namespace getNamespace()
  {
    return _namespace;
  }

  public void setNamespace(Namespace value)
  {
    _namespace = value;
  }

  public String getEjbName()
  {
    return _ejbName;
  }

  public void setEjbName(String value)
  {
    _ejbName = value;
  }

  public String getDisplayName()
  {
    return _displayName;
  }

  public void setDisplayName(String value)
  {
    _displayName = value;
  }

  public int getEjbType()
  {
    return _ejbType;
  }

  public void setEjbType(int value)
  {
    _ejbType = value;
  }

  public String getEjbVersion()
  {
    return _ejbVersion;
  }

  public void setEjbVersion(String value)
  {
    _ejbVersion = value;
  }

  public String getBeanClass()
  {
    // For example, EJB name "Dept" with default package "hr" gives "hr.DeptBean"; with no package
    // it gives "DeptBean".
    return _beanClass != null ? _beanClass : defaultClass("Bean");
  }

  public void setBeanClass(String value)
  {
    _beanClass = value;
  }

  public boolean isRemote()
  {
    return _remote;
  }

  public void setRemote(boolean value)
  {
    _remote = value;
  }

  public String getRemoteInterface()
  {
    // The remote interface takes the bare bean name with an empty suffix, for example "hr.Dept".
    return _remoteInterface != null ? _remoteInterface : defaultClass("");
  }

  public void setRemoteInterface(String value)
  {
    _remoteInterface = value;
  }

  public String getHomeInterface()
  {
    return _homeInterface != null ? _homeInterface : defaultClass("Home");
  }

  public void setHomeInterface(String value)
  {
    _homeInterface = value;
  }

  public boolean isLocal()
  {
    return _local;
  }

  public void setLocal(boolean value)
  {
    _local = value;
  }

  public String getLocalInterface()
  {
    return _localInterface != null ? _localInterface : defaultClass("Local");
  }

  public void setLocalInterface(String value)
  {
    _localInterface = value;
  }

  public String getLocalHomeInterface()
  {
    return _localHomeInterface != null ? _localHomeInterface : defaultClass("LocalHome");
  }

  public void setLocalHomeInterface(String value)
  {
    _localHomeInterface = value;
  }

  public boolean isWebService()
  {
    return _webService;
  }

  public void setWebService(boolean value)
  {
    _webService = value;
  }

  public String getWebServiceInterface()
  {
    // Unlike the other interfaces, this one has no derived default and returns null until set.
    return _webServiceInterface;
  }

  public void setWebServiceInterface(String value)
  {
    _webServiceInterface = value;
  }

  public boolean getUseBasicPrimaryKey()
  {
    return _useBasicPrimaryKey;
  }

  public void setUseBasicPrimaryKey(boolean value)
  {
    _useBasicPrimaryKey = value;
  }

  public String getBasicPrimaryKey()
  {
    return _basicPrimaryKey;
  }

  public void setBasicPrimaryKey(String value)
  {
    _basicPrimaryKey = value;
  }

  public String getCustomPrimaryKey()
  {
    // Derived even while getUseBasicPrimaryKey is true, for example "hr.DeptPK"; the flag decides
    // which key class applies.
    return _customPrimaryKey != null ? _customPrimaryKey : defaultClass("PK");
  }

  public void setCustomPrimaryKey(String value)
  {
    _customPrimaryKey = value;
  }

  public String getSourceDir()
  {
    return _sourceDir;
  }

  public void setSourceDir(String value)
  {
    _sourceDir = value;
  }

  public String getSessionType()
  {
    return _sessionType;
  }

  public void setSessionType(String value)
  {
    _sessionType = value;
  }

  public String getSessionTransactionType()
  {
    return _sessionTransactionType;
  }

  public void setSessionTransactionType(String value)
  {
    _sessionTransactionType = value;
  }

  public boolean isSessSync()
  {
    return _sessSync;
  }

  public void setSessSync(boolean value)
  {
    _sessSync = value;
  }

  public boolean isTimedObject()
  {
    return _timedObject;
  }

  public void setTimedObject(boolean value)
  {
    _timedObject = value;
  }

  public String getEntityPersistenceType()
  {
    return _entityPersistenceType;
  }

  public void setEntityPersistenceType(String value)
  {
    _entityPersistenceType = value;
  }

  public String getPersistenceManager()
  {
    return _persistenceManager;
  }

  public void setPersistenceManager(String value)
  {
    _persistenceManager = value;
  }

  public String getMessageTransactionType()
  {
    return _messageTransactionType;
  }

  public void setMessageTransactionType(String value)
  {
    _messageTransactionType = value;
  }

  public String getMessageAcknowledgeMode()
  {
    return _messageAcknowledgeMode;
  }

  public void setMessageAcknowledgeMode(String value)
  {
    _messageAcknowledgeMode = value;
  }

  public String getMessagingType()
  {
    return _messagingType;
  }

  public void setMessagingType(String value)
  {
    _messagingType = value;
  }

  public List getEnvEntries()
  {
    return _envEntries;
  }

  public void setEnvEntries(List value)
  {
    _envEntries = value;
  }

  public String getTable()
  {
    return _table;
  }

  public void setTable(String value)
  {
    _table = value;
  }

  /**
   * Until a class or interface is named, it is named after the bean with suffix, in the project's
   * default package (null while the bean has no name).
   */
  private String defaultClass(String suffix)
  {
    if (_ejbName == null)
      return null;
    // The default package is read on every call, so unset names follow a later setProject or a
    // change to the package.
    String pkg = (_project == null) ? null : JavaProject.getInstance(_project).getDefaultPackage();
    // An empty package is treated like no package, so the name never starts with a dot.
    return (pkg == null || pkg.length() == 0) ? _ejbName + suffix : pkg + '.' + _ejbName + suffix;
  }

  /**
   * The source file a class of this bean goes to: the class name's path under sourceDir.
   */
  public String renderClass(String className, String sourceDir)
  {
    // For example, "hr.DeptBean" becomes "hr/DeptBean.java" with a Unix-style separator, and under
    // "/src" it becomes "/src/hr/DeptBean.java". A null sourceDir keeps the relative path.
    String path = className.replace('.', java.io.File.separatorChar) + ".java";
    return (sourceDir == null) ? path : new java.io.File(sourceDir, path).getPath();
  }

  // the tables page lists the states of the chosen tables sorted, each by its bean name
  public int compareTo(Object o)
  {
    // The argument must be a NewEjbState; any other type throws ClassCastException.
    NewEjbState other = (NewEjbState) o;
    // String.valueOf turns a null table or name into the text "null", so null values sort as that
    // word instead of throwing. For example, tables "DEPT" and null compare as "DEPT" against
    // "null".
    int c = String.valueOf(_table).compareTo(String.valueOf(other._table));
    return c != 0 ? c : String.valueOf(_ejbName).compareTo(String.valueOf(other._ejbName));
  }

  public String toString()
  {
    // Null while the bean has no name.
    return _ejbName;
  }
}
