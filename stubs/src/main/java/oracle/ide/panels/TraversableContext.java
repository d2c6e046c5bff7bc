// Stand-in for the IDE host's settings-page context: the named values the pages of a dialog share.
package oracle.ide.panels;

import oracle.ide.util.Namespace;

public class TraversableContext
{
  private final Namespace namespace;

  public TraversableContext(Namespace namespace)
  {
    this.namespace = namespace;
  }

  public Object find(String name)
  {
    return namespace.find(name);
  }

  public void put(String name, Object value)
  {
    namespace.put(name, value);
  }
}
