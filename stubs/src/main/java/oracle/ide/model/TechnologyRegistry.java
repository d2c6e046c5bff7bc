// Stand-in for the IDE host's technology registry: the technologies (Java, JSP, JSF, ...) add-ins register, each with a name, a description and a parent.
package oracle.ide.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class TechnologyRegistry
{
  private static final TechnologyRegistry instance = new TechnologyRegistry();

  private final Map<String, TechId> ids = new LinkedHashMap<String, TechId>();
  private final Map<String, String[]> texts = new LinkedHashMap<String, String[]>();

  public static TechnologyRegistry getInstance()
  {
    return instance;
  }

  /** Registers the technology key under parent (null: top level) and returns its id. */
  public synchronized TechId registerTechnology(String key, String name, String description, TechId parent)
  {
    TechId id = new TechId(key, parent);
    ids.put(key, id);
    texts.put(key, new String[] { name, description });
    return id;
  }

  /** The id of a registered technology, or null. */
  public synchronized TechId getTechId(String key)
  {
    return ids.get(key);
  }

  /** The name a technology was registered with, or null. */
  public synchronized String getName(String key)
  {
    String[] t = texts.get(key);
    return t == null ? null : t[0];
  }

  /** The description a technology was registered with, or null. */
  public synchronized String getDescription(String key)
  {
    String[] t = texts.get(key);
    return t == null ? null : t[1];
  }

  public synchronized TechId[] getVisibleTechIds()
  {
    java.util.List<TechId> l = new java.util.ArrayList<TechId>();
    for (TechId id : ids.values())
      if (getName(id.getKey()) != null)
        l.add(id);
    return l.toArray(new TechId[l.size()]);
  }

  /** Registers a top-level technology. */
  public TechId registerTechnology(String key, String name, String description)
  {
    return registerTechnology(key, name, description, (TechId) null);
  }

  /** Registers a technology related to several others (the first, when there is one, is its parent). */
  public synchronized TechId registerTechnology(String key, String name, String description, TechId[] related)
  {
    return registerTechnology(key, name, description, related == null || related.length == 0 ? null : related[0]);
  }

  private final java.util.Map _pseudoTechnologies = new java.util.HashMap();

  /** Registers a technology whose presence in a scope the callback decides. */
  public synchronized void registerPseudoTechnology(String key, PseudoTechnologyCallback callback)
  {
    _pseudoTechnologies.put(key, callback);
  }

  /** The callback of that pseudo technology; null when none is registered. */
  public synchronized PseudoTechnologyCallback getPseudoTechnology(String key)
  {
    return (PseudoTechnologyCallback) _pseudoTechnologies.get(key);
  }
}
