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

  public boolean canAdd(Element child)
  {
    return child != null && !containsChild(child);
  }

  /** Adds child; the flag asks to tell the workspace's observers, which this stand-in has none of. */
  public void add(Element child, boolean notify)
  {
    add(child);
  }
}
