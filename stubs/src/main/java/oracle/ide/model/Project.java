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

  public boolean canAdd(Element child)
  {
    return child != null && !containsChild(child);
  }

  /** Adds child to the project's content set of that key (content sets are not kept apart here). */
  public void add(Element child, String contentSetKey)
  {
    add(child);
  }
}
