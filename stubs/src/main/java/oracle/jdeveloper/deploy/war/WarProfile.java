// Stand-in for the IDE's deployment framework: a web module (WAR) deployment profile.
package oracle.jdeveloper.deploy.war;

import oracle.jdeveloper.deploy.j2ee.J2eeProfile;

public class WarProfile extends J2eeProfile
{

  private boolean appletDeployment;
  private String appletLocation;
  private oracle.jdeveloper.deploy.common.SelectedProjectFiles appletFiles;
  private oracle.jdeveloper.deploy.common.SelectedArchives appletArchives;
  private boolean appletDeployedAsArchive;
  private String appletArchiveName;

  /** Whether the war carries applets (their classes and archives, under the applet location). */
  public boolean isAppletDeployment()
  {
    return appletDeployment;
  }

  public void setAppletDeployment(boolean appletDeployment)
  {
    this.appletDeployment = appletDeployment;
  }

  public String getAppletLocation()
  {
    return appletLocation;
  }

  public oracle.jdeveloper.deploy.common.SelectedProjectFiles getAppletFiles()
  {
    return appletFiles;
  }

  public oracle.jdeveloper.deploy.common.SelectedArchives getAppletArchives()
  {
    return appletArchives;
  }

  public boolean isAppletDeployedAsArchive()
  {
    return appletDeployedAsArchive;
  }

  public String getAppletArchiveName()
  {
    return appletArchiveName;
  }
}
