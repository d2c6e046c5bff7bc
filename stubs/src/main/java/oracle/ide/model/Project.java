// Stand-in for the IDE host's project: a container node at a URL holding its nodes.
package oracle.ide.model;

import java.net.URL;

public class Project extends DefaultContainer
{
  public Project()
  {
  }

  public Project(URL url)
  {
    super(url);
  }
}
