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
}
