// Stand-in for the IDE host's list of open workspaces: the root of the navigator tree.
package oracle.ide.model;

public class Workspaces extends DefaultContainer
{
  public String getShortLabel()
  {
    return "Applications";
  }
}
