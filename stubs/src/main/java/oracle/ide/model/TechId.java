// Stand-in for the IDE host's technology id: the key of a technology and the id of its parent technology.
package oracle.ide.model;

public final class TechId
{
  private final String key;
  private final TechId parent;

  TechId(String key, TechId parent)
  {
    this.key = key;
    this.parent = parent;
  }

  public String getKey()
  {
    return key;
  }

  public TechId getParent()
  {
    return parent;
  }

  public String toString()
  {
    return key;
  }
}
