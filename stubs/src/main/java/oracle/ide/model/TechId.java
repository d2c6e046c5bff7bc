// Stand-in for the IDE host's technology id: the key of a technology and the id of its parent technology.
package oracle.ide.model;

public final class TechId implements Comparable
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

  /** Orders by the technology's name, then key. */
  public int compareTo(Object o)
  {
    TechId other = (TechId) o;
    int c = String.valueOf(TechnologyRegistry.getInstance().getName(key)).compareTo(String.valueOf(TechnologyRegistry.getInstance().getName(other.key)));
    return c != 0 ? c : key.compareTo(other.key);
  }

  public String getDescription()
  {
    return TechnologyRegistry.getInstance().getDescription(key);
  }

  /** A technology with a name is shown to the user; one registered without is internal. */
  public boolean isVisible()
  {
    return TechnologyRegistry.getInstance().getName(key) != null;
  }
}
