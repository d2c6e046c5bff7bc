// Stand-in for the IDE host's workspace: a container node at a URL holding its projects.
package oracle.ide.model;

import java.net.URL;

public class Workspace extends DefaultContainer
{
  public Workspace()
  {
  }

  public Workspace(URL url)
  {
    super(url);
  }
}
