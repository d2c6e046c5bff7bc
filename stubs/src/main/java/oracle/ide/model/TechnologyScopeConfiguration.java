// Stand-in for the IDE host's technology-scope setting of a project: the keys of its technologies, under DATA_KEY in its properties.
package oracle.ide.model;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.javatools.data.PropertyStorage;

public class TechnologyScopeConfiguration
{
  public static final String DATA_KEY = "oracle.ide.model.TechnologyScopeConfiguration";

  private final HashStructure hash;

  private TechnologyScopeConfiguration(HashStructure hash)
  {
    this.hash = hash;
  }

  public static TechnologyScopeConfiguration getInstance(PropertyStorage storage)
  {
    return new TechnologyScopeConfiguration(storage.getProperties().getOrCreateHashStructure(DATA_KEY));
  }

  /** The technologies stored (keys no longer registered are left out). */
  public TechnologyScope getTechnologyScope()
  {
    TechnologyScope scope = new TechnologyScope();
    ListStructure keys = hash.getListStructure("technologyScope");
    if (keys != null)
      for (Object k : keys)
      {
        TechId id = TechnologyRegistry.getInstance().getTechId(k.toString());
        if (id != null)
          scope.add(id);
      }
    return scope;
  }

  public void setTechnologyScope(TechnologyScope scope)
  {
    ListStructure keys = hash.getOrCreateListStructure("technologyScope");
    keys.clear();
    if (scope != null)
      for (TechId id : scope.toArray())
        keys.add(id.getKey());
  }

  /** Adds the technologies of those keys (registered ones) to the scope. */
  public void updateTechnologyScope(String[] keys)
  {
    TechnologyScope scope = getTechnologyScope();
    for (int i = 0; i < keys.length; i++)
    {
      TechId id = TechnologyRegistry.getInstance().getTechId(keys[i]);
      if (id != null && !scope.contains(id))
        scope.add(id);
    }
    setTechnologyScope(scope);
  }
}
