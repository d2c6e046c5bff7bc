// Stand-in for the IDE host's technology scope: the set of technologies a project uses.
package oracle.ide.model;

import java.util.LinkedHashSet;
import java.util.Set;

public class TechnologyScope
{
  private final Set<TechId> ids = new LinkedHashSet<TechId>();

  public TechnologyScope()
  {
  }

  public TechnologyScope(TechnologyScope other)
  {
    if (other != null)
      ids.addAll(other.ids);
  }

  public void add(TechId id)
  {
    ids.add(id);
  }

  public void remove(TechId id)
  {
    ids.remove(id);
  }

  public boolean contains(TechId id)
  {
    return ids.contains(id);
  }

  public void clear()
  {
    ids.clear();
  }

  public TechId[] toArray()
  {
    return ids.toArray(new TechId[ids.size()]);
  }

  public boolean isEmpty()
  {
    return ids.isEmpty();
  }

  /** The scope becomes exactly the technologies of these keys (keys the registry does not know are left out). */
  public void setTechnologyKeys(String[] keys)
  {
    ids.clear();
    for (String key : keys)
    {
      TechId id = TechnologyRegistry.getInstance().getTechId(key);
      if (id != null)
        ids.add(id);
    }
  }
}
