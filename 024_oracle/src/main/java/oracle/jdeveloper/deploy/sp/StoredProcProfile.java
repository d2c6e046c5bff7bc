/*
 * Deployment profile for stored procedures: it keeps a default connection name, LoadjavaOptions
 * and FileGroups, and shows the schema icon. The two embedded objects are replaced only through
 * private Impl setters that unlink the old object and link the new one. The public setters add
 * markDirty(true) when the value differs. copyTo and equals chain to DeployFolder before handling
 * the three fields.
 */
package oracle.jdeveloper.deploy.sp;

import javax.swing.Icon;

import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.deploy.common.ConnectionDefault;
import oracle.jdeveloper.deploy.common.FileGroups;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;
import oracle.jdeveloper.deploy.dt.DeployFolder;
import oracle.jdeveloper.deploy.tools.LoadjavaOptions;

public class StoredProcProfile extends DeployFolder 
                               implements ConnectionDefault 
{
  /**
   * Action identifier strings, each the class name, a dot and the action name.
   */
  public static final String ACTION_ADD_STORED_PROCEDURE = "StoredProcProfile.addStoredProcedure";

  public static final String ACTION_ADD_PLSQL_PACKAGE = "StoredProcProfile.addPlsqlPackage";

  public static final String ACTION_DEPLOY_TO_MOST_RECENT = "StoredProcProfile.deployToMostRecent";

  public static final String ACTION_DEPLOY_TO_NEW_CONNECTION = "StoredProcProfile.deployToNewConnection";

  public static final String ACTION_PREVIEW = "StoredProcProfile.preview";

  public static final String ACTION_SETTINGS_DIALOG = "StoredProcProfile.settingsDialog";

  public StoredProcProfile()
  {
    // Sets an empty connection name and new LoadjavaOptions and FileGroups objects, attached
    // through the Impl setters, which make no markDirty call.
    _defaultConnection = "";
    setLoadjavaOptionsImpl(new LoadjavaOptions());
    setFileGroupsImpl(new FileGroups());
  }

  public static StoredProcProfile newDefaultStoredProcProfile()
  {
    // Beyond what the constructor sets up, adds the group from
    // PackagingFileGroup.newDefaultGroup() to the FileGroups the constructor created.
    StoredProcProfile ddProfile = new StoredProcProfile();
    FileGroups fileGroups = ddProfile.getFileGroups();
    fileGroups.addFileGroup(PackagingFileGroup.newDefaultGroup());
    return ddProfile;
  }

  public Object copyTo(Object clone_)
  {
    StoredProcProfile clone;
    if (clone_ != null)
      clone = (StoredProcProfile)clone_;
    else
      clone = new StoredProcProfile();

    copyToImpl(clone);

    return clone;
  }

  protected final void copyToImpl(StoredProcProfile clone)
  {
    super.copyToImpl(clone);

    clone._defaultConnection = _defaultConnection;
    // Either embedded object can be null after a public setter call, so each is copied only when
    // present. The copy is linked to the clone through the clone's Impl setter.
    clone.setLoadjavaOptionsImpl((_loadjavaOptions != null) ? (LoadjavaOptions)_loadjavaOptions.copyTo(null) : null);
    clone.setFileGroupsImpl((_fileGroups != null) ? (FileGroups)_fileGroups.copyTo(null) : null);
  }

  public String getDefaultConnection()
  {
    return _defaultConnection;
  }

  public void setDefaultConnection(String defaultConnection)
  {
    // Null is stored as an empty string. With the constructor and copyToImpl also writing non-null
    // values, the field is never null. Setting null over an empty name is therefore no change and
    // marks nothing dirty.
    if (defaultConnection == null)
      defaultConnection = "";

    if (ModelUtil.areDifferent(_defaultConnection, defaultConnection))
    {
      _defaultConnection = defaultConnection;
      markDirty(true);
    }
  }

  /**
   * Returns the loadjava options to use for deploying the files in this profile.
   * @return the loadjava options.
   */
  public LoadjavaOptions getLoadjavaOptions()
  {
    return _loadjavaOptions;
  }

  /**
   * Sets the loadjava options to use for deploying the files in this profile.
   * @param loadjavaOptions the loadjava options.
   */
  public void setLoadjavaOptions(LoadjavaOptions loadjavaOptions)
  {
    if (ModelUtil.areDifferent(_loadjavaOptions, loadjavaOptions))
    {
      setLoadjavaOptionsImpl(loadjavaOptions);
      markDirty(true);
    }
  }
  
  private void setLoadjavaOptionsImpl(LoadjavaOptions loadjavaOptions)
  {
    unlinkEmbeddedDirtyable(_loadjavaOptions);
    _loadjavaOptions = loadjavaOptions;
    linkEmbeddedDirtyable(_loadjavaOptions);
  }

  /**
   * Returns the file groups of this deployment descriptor.
   * @return the file groups of this deployment descriptor.
   */
  public FileGroups getFileGroups()
  {
    return _fileGroups;
  }

  /**
   * Sets the file groups for this deployment descriptor.
   * @param fileGroups the file groups for this deployment descriptor.
   */
  public void setFileGroups(FileGroups fileGroups)
  {
    if (ModelUtil.areDifferent(_fileGroups, fileGroups))
    {
      setFileGroupsImpl(fileGroups);
      markDirty(true);
    }
  }
  
  private void setFileGroupsImpl(FileGroups fileGroups)
  {
    // Unlinking after the assignment would act on the new groups instead of the old, so the order
    // here matters.
    unlinkEmbeddedDirtyable(_fileGroups);
    _fileGroups = fileGroups;
    linkEmbeddedDirtyable(_fileGroups);
  }

  public Icon getIcon()
  {
    return ConnectionArb.getIcon(ConnectionArb.SCHEMA_GIF);
  }


  /**
   * Only an object of exactly this class can be equal. The DeployFolder state, connection name,
   * loadjava options and file groups must then all match.
   */
  public boolean equals(Object o)
    {
      if ((o == null) || (o.getClass() != this.getClass()))
        return false;

      return equalsImpl((StoredProcProfile)o);
    }

    protected final boolean equalsImpl(StoredProcProfile rhs)
    {
      boolean result = super.equalsImpl(rhs);

      result = result && ModelUtil.areEqual(_defaultConnection, rhs._defaultConnection);
      result = result && ModelUtil.areEqual(_loadjavaOptions, rhs._loadjavaOptions);
      result = result && ModelUtil.areEqual(_fileGroups, rhs._fileGroups);
    
      return result;
    }

  private String _defaultConnection;
  private FileGroups _fileGroups;
  private LoadjavaOptions _loadjavaOptions;
}
