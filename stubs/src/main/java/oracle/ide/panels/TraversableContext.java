// Stand-in for the IDE host's traversal context: the named values that the pages of a wizard or preferences dialog share.
package oracle.ide.panels;

import oracle.ide.util.Namespace;

public class TraversableContext
{
  private final Namespace namespace;

  public TraversableContext()
  {
    this(new Namespace());
  }

  public TraversableContext(Namespace namespace)
  {
    this.namespace = namespace;
  }

  public Object get(String key)
  {
    return namespace.find(key);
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
