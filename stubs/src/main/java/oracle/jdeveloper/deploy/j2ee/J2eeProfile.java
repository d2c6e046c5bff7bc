// Stand-in for the IDE's deployment framework: a J2EE module profile (its archive, the EAR it is assembled into, its default connection).
package oracle.jdeveloper.deploy.j2ee;

import java.io.PrintWriter;
import java.net.URL;

import oracle.jdeveloper.deploy.common.ConnectionDefault;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;

public class J2eeProfile extends ArchiveProfile implements J2eePackaging, ConnectionDefault
{
  private URL _earURL;
  private String _defaultConnection;
  private boolean _transientProfile;

  public URL getEarURL()
  {
    return _earURL;
  }

  public void setEarURL(URL earURL)
  {
    _earURL = earURL;
  }

  public String getDefaultConnection()
  {
    return _defaultConnection;
  }

  public void setDefaultConnection(String connectionName)
  {
    _defaultConnection = connectionName;
  }

  /** Whether the profile was made for one deployment of a built archive (not a project's profile). */
  public boolean isTransientProfile()
  {
    return _transientProfile;
  }

  /** Makes this a transient profile deploying the built archive at archiveURL (the name and log are unused here). */
  public void initTransientProfile(URL archiveURL, String applicationName, PrintWriter log)
  {
    _transientProfile = true;
    setJarURL(archiveURL);
    setEarURL(archiveURL);
  }

  private String _enterpriseAppName;

  /** The name of the application the archive is deployed as. */
  public void setEnterpriseAppName(String name)
  {
    _enterpriseAppName = name;
  }

  /** The packaging file group of that name; null when the profile has none. */
  public oracle.jdeveloper.deploy.common.PackagingFileGroup findPackagingFileGroup(String name)
  {
    return (oracle.jdeveloper.deploy.common.PackagingFileGroup) findGroup(oracle.jdeveloper.deploy.common.PackagingFileGroup.class, name);
  }

  /** The library file group of that name; null when the profile has none. */
  public oracle.jdeveloper.deploy.common.LibraryFileGroup findLibraryFileGroup(String name)
  {
    return (oracle.jdeveloper.deploy.common.LibraryFileGroup) findGroup(oracle.jdeveloper.deploy.common.LibraryFileGroup.class, name);
  }

  public void addFileGroup(oracle.jdeveloper.deploy.common.PackagingFileGroup group)
  {
    getFileGroups().addFileGroup(group);
  }

  private Object findGroup(Class kind, String name)
  {
    oracle.jdeveloper.deploy.common.FileGroup[] groups = getFileGroups().getGroups();
    for (int i = 0; groups != null && i < groups.length; i++)
      if (kind.isInstance(groups[i]) && name.equals(groups[i].getName()))
        return groups[i];
    return null;
  }

  public String getEnterpriseAppName()
  {
    return _enterpriseAppName;
  }

  private final java.util.Map _properties = new java.util.HashMap();
  private Integer _deployClientMaxHeapSize;

  public Object getProperty(String key)
  {
    return _properties.get(key);
  }

  public Integer getDeployClientMaxHeapSize()
  {
    return _deployClientMaxHeapSize;
  }

  /** The module kind (see J2eePackaging); each profile kind gives its own. */
  public int getPackagingType()
  {
    return 0;
  }

  public void setDeployClientMaxHeapSize(Integer size)
  {
    _deployClientMaxHeapSize = size;
  }

  public void putProperty(String key, Object value)
  {
    _properties.put(key, value);
  }

  public void removeProperty(String key)
  {
    _properties.remove(key);
  }
}
