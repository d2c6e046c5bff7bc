// Stand-in for the IDE host's list of open workspaces: the root of the navigator tree.
package oracle.ide.model;

public class Workspaces extends DefaultContainer
{
  public String getShortLabel()
  {
    return "Applications";
  }

  private java.net.URL workDirectory;

  /** The directory new applications go to, or null for the IDE's default. */
  public java.net.URL getWorkDirectory()
  {
    return workDirectory;
  }

  public void setWorkDirectory(java.net.URL dir)
  {
    workDirectory = dir;
  }
}
