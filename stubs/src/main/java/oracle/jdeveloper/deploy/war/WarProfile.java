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
  public int getPackagingType()
  {
    return 3;
  }

  private String _contextRoot;

  /** A profile packing the project's output under WEB-INF/classes and its HTML root at the archive root. */
  public static WarProfile newDefaultWarProfile()
  {
    WarProfile profile = new WarProfile();
    oracle.jdeveloper.deploy.common.PackagingFileGroup classes =
      oracle.jdeveloper.deploy.common.PackagingFileGroup.newEmptyGroup("WEB-INF/classes", "WEB-INF/classes");
    classes.setContributors(new oracle.jdeveloper.deploy.common.Contributor[] {
      new oracle.jdeveloper.deploy.common.Contributor(2, null) });
    oracle.jdeveloper.deploy.common.PackagingFileGroup webFiles =
      oracle.jdeveloper.deploy.common.PackagingFileGroup.newEmptyGroup("web-files", "");
    webFiles.setContributors(new oracle.jdeveloper.deploy.common.Contributor[] {
      new oracle.jdeveloper.deploy.common.Contributor(5, null) });
    profile.getFileGroups().setGroups(new oracle.jdeveloper.deploy.common.FileGroup[] { webFiles, classes });
    return profile;
  }

  /** The context root the web module is deployed at; null: the server's default. */
  public String getContextRoot()
  {
    return _contextRoot;
  }

  public void setContextRoot(String contextRoot)
  {
    _contextRoot = contextRoot;
  }

  public void setAppletFiles(oracle.jdeveloper.deploy.common.SelectedProjectFiles files)
  {
    appletFiles = files;
  }

  public void setAppletArchives(oracle.jdeveloper.deploy.common.SelectedArchives archives)
  {
    appletArchives = archives;
  }
}
